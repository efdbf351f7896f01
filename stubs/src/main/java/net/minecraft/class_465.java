// Stand-in for Minecraft 1.19.2's HandledScreen (intermediary class_465): a screen over a screen handler.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    public int field_2792 = 176;
    public int field_2779 = 166;
    protected int field_25270;
    protected int field_25267;
    protected final T field_2797;
    private final class_1657 player;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.player = inventory.field_7546;
    }

    protected abstract void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY);

    protected void method_2380(class_4587 matrices, int x, int y) { }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_2389(matrices, delta, mouseX, mouseY);
    }

    /** mouseClicked: a click on a slot's 16x16 square becomes the handler's onSlotClick PICKUP. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int left = (field_22789 - field_2792) / 2;
        int top = (field_22790 - field_2779) / 2;
        for (class_1735 slot : field_2797.field_7761) {
            if (mouseX >= left + slot.x && mouseX < left + slot.x + 16 && mouseY >= top + slot.y && mouseY < top + slot.y + 16) {
                field_2797.method_7593(slot.id, button, class_1713.field_7790, player);
                return true;
            }
        }
        return false;
    }

    /** keyPressed: Escape closes the screen through the player's closeHandledScreen. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 256) return false;
        player.method_7346();
        return true;
    }
}
