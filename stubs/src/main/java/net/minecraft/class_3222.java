// Stand-in for Minecraft 1.19.2's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    /** host: the server the player joined. */
    public final MinecraftServer server;
    private int syncId;

    public class_3222(MinecraftServer server, class_1937 world) {
        super(world);
        this.server = server;
    }

    /** openHandledScreen: closes an open screen, then the client opens the screen registered for the new handler's type. */
    public void method_17355(class_3908 factory) {
        if (field_7512 != null) method_7346();
        field_7512 = factory.createMenu(++syncId, method_31548(), this);
        screen = class_3929.open(field_7512, method_31548(), factory.method_5476());
    }
}
