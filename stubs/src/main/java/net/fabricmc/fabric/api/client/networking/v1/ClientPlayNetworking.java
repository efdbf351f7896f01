// Stand-in for Fabric API's ClientPlayNetworking: client and server share one JVM, so a packet goes straight to the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ClientPlayNetworking {
    /** host: the player this client is connected as. */
    public static class_3222 player;

    public static void send(class_2960 channel, class_2540 buf) {
        ServerPlayNetworking.PlayChannelHandler receiver = ServerPlayNetworking.RECEIVERS.get(channel);
        if (receiver != null) receiver.receive(player.server, player, null, buf, null);
    }
}
