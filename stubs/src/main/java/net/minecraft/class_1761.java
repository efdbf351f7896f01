// Stand-in for Minecraft 1.19.2's ItemGroup (intermediary class_1761): a creative tab.
package net.minecraft;

public class class_1761 {
    public static final class_1761 field_7930 = new class_1761();
}
