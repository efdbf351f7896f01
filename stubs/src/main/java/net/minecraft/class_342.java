// Stand-in for Minecraft 1.19.2's TextFieldWidget (intermediary class_342): editable text with a change listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 {
    private final class_327 textRenderer;
    /** host: the field's bounds on the screen. */
    public final int x;
    public final int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private int color = 0xE0E0E0;
    private Consumer<String> changedListener = text -> { };

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        this.textRenderer = textRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** setDrawsBackground: backgrounds are not drawn. */
    public void method_1858(boolean drawsBackground) { }

    public void method_1868(int color) { this.color = color; }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) method_1852(text);
    }

    public void method_1863(Consumer<String> listener) { this.changedListener = listener; }

    /** setText: cut to the maximum length; the listener hears the change. */
    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        changedListener.accept(this.text);
    }

    /** host: getText. */
    public String method_1882() { return text; }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public boolean method_25400(char chr, int modifiers) {
        if (text.length() >= maxLength) return false;
        method_1852(text + chr);
        return true;
    }

    /** keyPressed: Backspace removes the last character. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 259 || text.isEmpty()) return false;
        method_1852(text.substring(0, text.length() - 1));
        return true;
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        textRenderer.method_1729(matrices, text, x + 4, y + (height - 8) / 2, color);
    }
}
