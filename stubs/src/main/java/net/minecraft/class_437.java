// Stand-in for Minecraft 1.19.2's Screen (intermediary class_437): size, title, children and input; draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public class_327 field_22793;
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    /** host: the widgets added with addSelectableChild. */
    public final List<Object> children = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    protected void method_25426() { }

    protected <T> T method_25429(T child) {
        children.add(child);
        return child;
    }

    /** setFocused: focus is not modelled. */
    public void method_25395(Object focused) { }

    public void method_25420(class_4587 matrices) { }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) { }

    public boolean method_25400(char chr, int modifiers) { return false; }

    public static void method_25290(class_4587 matrices, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { }
}
