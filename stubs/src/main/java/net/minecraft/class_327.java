// Stand-in for Minecraft 1.19.2's TextRenderer (intermediary class_327): six pixels a character; records what it draws.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    private static final int CHARACTER_WIDTH = 6;
    /** host: the strings drawn, in order. */
    public final List<String> drawn = new ArrayList<>();

    public int method_27525(class_2561 text) { return method_1727(text.getString()); }

    public int method_1727(String text) { return text.length() * CHARACTER_WIDTH; }

    public String method_27523(String text, int maxWidth) {
        return text.substring(0, Math.min(text.length(), maxWidth / CHARACTER_WIDTH));
    }

    public int method_1729(class_4587 matrices, String text, float x, float y, int color) {
        drawn.add(text);
        return (int) x + method_1727(text);
    }
}
