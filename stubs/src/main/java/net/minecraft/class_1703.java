// Stand-in for Minecraft 1.19.2's ScreenHandler (intermediary class_1703): slots, a cursor stack and slot clicks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    final class_3917<?> type;
    /** host: the stack on the mouse cursor. */
    public class_1799 cursor = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) { this.type = type; }

    protected class_1735 method_7621(class_1735 slot) {
        slot.id = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    protected static void method_17359(class_1263 inventory, int size) {
        if (inventory.method_5439() < size) {
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + size);
        }
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int index);

    /** close: the cursor stack goes back to the player, or is dropped when it does not fit. */
    public void method_7595(class_1657 player) {
        if (!cursor.method_7960() && !player.method_31548().method_7394(cursor)) player.method_7328(cursor, false);
        cursor = class_1799.field_8037;
    }

    /** onSlotClick: PICKUP takes a slot's stack or puts the cursor in, QUICK_MOVE calls transferSlot, SWAP swaps with a hotbar slot or the offhand. */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        class_1735 slot = field_7761.get(slotIndex);
        class_1799 stack = slot.method_7677();
        if (actionType == class_1713.field_7794) {
            method_7601(player, slotIndex);
        } else if (actionType == class_1713.field_7791) {
            swap(slot, player.method_31548(), button, player);
        } else if (cursor.method_7960()) {
            if (stack.method_7960()) return;
            cursor = stack;
            slot.method_7673(class_1799.field_8037);
            slot.method_7667(player, stack);
        } else if (slot.method_7680(cursor) && (stack.method_7960() || class_1799.method_31577(stack, cursor))) {
            int moved = Math.min(cursor.method_7947(), slot.method_7675() - stack.method_7947());
            if (moved <= 0) return;
            class_1799 placed = cursor.method_7972();
            placed.method_7939(stack.method_7947() + moved);
            cursor.method_7934(moved);
            if (cursor.method_7960()) cursor = class_1799.field_8037;
            slot.method_7673(placed);
        }
    }

    private void swap(class_1735 slot, class_1661 inventory, int button, class_1657 player) {
        class_1799 other = inventory.method_5438(button);
        class_1799 stack = slot.method_7677();
        if (!other.method_7960() && !slot.method_7680(other)) return;
        if (other.method_7947() > slot.method_7675()) {
            // Only as many as the slot holds go in, and only into an empty slot.
            if (!stack.method_7960()) return;
            class_1799 part = other.method_7972();
            part.method_7939(slot.method_7675());
            other.method_7934(slot.method_7675());
            slot.method_7673(part);
            return;
        }
        inventory.method_5447(button, stack);
        slot.method_7673(other);
        if (!stack.method_7960()) slot.method_7667(player, stack);
    }
}
