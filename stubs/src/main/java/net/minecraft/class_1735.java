// Stand-in for Minecraft 1.19.2's Slot (intermediary class_1735): one inventory index shown on a screen.
package net.minecraft;

public class class_1735 {
    private final class_1263 inventory;
    private final int index;
    /** host: the slot's position on the screen, and its index in the handler. */
    public final int x;
    public final int y;
    public int id;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public class_1799 method_7677() { return inventory.method_5438(index); }

    public void method_7673(class_1799 stack) {
        inventory.method_5447(index, stack);
        method_7668();
    }

    public boolean method_7681() { return !method_7677().method_7960(); }

    public boolean method_7680(class_1799 stack) { return true; }

    public int method_7675() { return 64; }

    public void method_7668() { }

    public void method_7667(class_1657 player, class_1799 stack) { method_7668(); }
}
