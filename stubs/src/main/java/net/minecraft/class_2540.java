// Stand-in for Minecraft 1.19.2's PacketByteBuf (intermediary class_2540) over a netty ByteBuf: length-prefixed UTF-8 strings.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) { this.buf = buf; }

    public class_2540 method_10788(String string, int maxLength) {
        if (string.length() > maxLength) {
            throw new IllegalArgumentException("String too big (was " + string.length() + " characters, max " + maxLength + ")");
        }
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        // The length goes out as a four-byte int here, where the game writes a VarInt, so the
        // bytes differ.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    public String method_10800(int maxLength) {
        String string = buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
        if (string.length() > maxLength) {
            throw new IllegalArgumentException("The received string is longer than allowed (" + string.length() + " > " + maxLength + ")");
        }
        return string;
    }
}
