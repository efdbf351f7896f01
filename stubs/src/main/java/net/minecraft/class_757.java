// Stand-in for Minecraft 1.19.2's GameRenderer (intermediary class_757): no shaders exist.
package net.minecraft;

public class class_757 {
    public static Object method_34542() { return null; }
}
