// Stand-in for Minecraft 1.19.2's PlayerEntity (intermediary class_1657).
package net.minecraft;

public class class_1657 {
    public final class_1937 field_6002;
    public class_1703 field_7512;
    /** host: the player's permission level and game mode, and the screen its client shows (null when none). */
    public int permissionLevel;
    public boolean creative;
    public class_437 screen;
    private final class_1661 inventory = new class_1661(this);

    public class_1657(class_1937 world) { this.field_6002 = world; }

    public boolean method_7337() { return creative; }

    public class_1661 method_31548() { return inventory; }

    public void method_7328(class_1799 stack, boolean retainOwnership) { field_6002.droppedItems.add(stack); }

    public class_2338 method_24515() { return new class_2338(0, 64, 0); }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.method_5438(40);
    }

    /** closeHandledScreen: the open handler's close runs, then the client's screen closes. */
    public void method_7346() {
        if (field_7512 != null) field_7512.method_7595(this);
        field_7512 = null;
        screen = null;
    }
}
