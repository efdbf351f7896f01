// Stand-in for Minecraft 1.19.2's PlayerInventory (intermediary class_1661): 0-8 hotbar, 9-35 main, 36-39 armour, 40 offhand.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_1657 field_7546;
    public int field_7545;

    public class_1661(class_1657 player) {
        super(41);
        this.field_7546 = player;
    }

    public class_1799 method_7391() { return method_5438(field_7545); }

    /** insertStack: into a matching stack with room, else the first empty hotbar or main slot; false when it does not fit. */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < 36; i++) {
            class_1799 present = method_5438(i);
            if (!stack.method_7963() && class_1799.method_31577(present, stack)
                    && present.method_7947() + stack.method_7947() <= 64) {
                present.method_7939(present.method_7947() + stack.method_7947());
                stack.method_7939(0);
                return true;
            }
        }
        for (int i = 0; i < 36; i++) {
            if (method_5438(i).method_7960()) {
                method_5447(i, stack.method_7972());
                stack.method_7939(0);
                return true;
            }
        }
        return false;
    }
}
