// Stand-in for Fabric API's PacketSender: a plain type.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
