// Stand-in for Minecraft 1.19.2's SimpleNamedScreenHandlerFactory (intermediary class_747).
package net.minecraft;

public class class_747 implements class_3908 {
    private final class_1270 factory;
    private final class_2561 title;

    public class_747(class_1270 factory, class_2561 title) {
        this.factory = factory;
        this.title = title;
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
        return factory.createMenu(syncId, inventory, player);
    }

    @Override
    public class_2561 method_5476() { return title; }
}
