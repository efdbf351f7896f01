// Stand-in for Minecraft 1.19.2's Inventory (intermediary class_1263).
package net.minecraft;

public interface class_1263 {
    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    int method_5439();

    default void method_5435(class_1657 player) { }

    default void method_5432(class_1657 player) { }
}
