/*
 * A two-slot relabelling menu: one item placed in the input slot is copied into the output slot
 * under the label text the client sends, and taking that copy consumes the input, damages a wand
 * and plays a sound. updateOutput keeps the output in step with the input and the label; it runs
 * after the input slot changes, after setLabelName and after each take. The wand's inventory index
 * is recorded once at construction, and that slot then refuses clicks. If that slot no longer
 * holds a wand, the first wand in the inventory is damaged instead. On close the input goes back
 * to the player or is dropped, and both slots are emptied.
 */
package it.selmeria.labelingtool;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class LabelingScreenHandler extends class_1703 {
    private static final int INPUT_SLOT = 0;
    private static final int OUTPUT_SLOT = 1;
    /**
     * Menu index of the first of the 27 main-inventory slots, which occupy indices 2 to 28; the
     * hotbar follows at 29 to 37, in the order the constructor adds them.
     */
    private static final int PLAYER_INVENTORY_START = 2;
    private static final int HOTBAR_END = 38;

    private final class_1263 inventory;
    private final class_1657 player;
    /**
     * Player-inventory index of the wand found when the menu opened, or -1; it is never refreshed,
     * so click locking and damage keep targeting that index.
     */
    private final int wandSlot;
    /**
     * Always stored trimmed; an empty value means no output is offered.
     */
    private String labelName = "";

    public LabelingScreenHandler(int syncId, class_1661 playerInventory) {
        // Both the registered menu type and openLabelingScreen use this constructor, so each menu
        // gets its own fresh two-slot inventory.
        this(syncId, playerInventory, new class_1277(2));
    }

    public LabelingScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(LabelingTool.LABELING_SCREEN_HANDLER, syncId);
        method_17359(inventory, 2);
        this.inventory = inventory;
        this.player = playerInventory.field_7546;
        inventory.method_5435(player);
        // Computed once, before any slot exists; isActionOnWand and damageSpecificWand both rely
        // on this value.
        this.wandSlot = findUsedWandSlot(playerInventory);

        method_7621(new class_1735(inventory, INPUT_SLOT, 77, 42) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Refusing a stack while the slot is occupied, together with the limit of 1 below,
                // keeps exactly one item in the input.
                return !isBlockedInput(stack) && !method_7681();
            }

            @Override
            public int method_7675() {
                return 1;
            }

            @Override
            public void method_7668() {
                super.method_7668();
                // Rebuilding here lets the output appear when an item arrives and clear when it
                // leaves.
                updateOutput();
            }
        });

        method_7621(new class_1735(inventory, OUTPUT_SLOT, 135, 42) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                // The input is consumed before updateOutput runs, so the rebuild sees the emptied
                // input and clears the output.
                consumeInput();
                damageSpecificWand(player);
                playWorkSound(player);
                updateOutput();
                super.method_7667(player, stack);
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Maps inventory indices 9 to 35 onto a 3x9 grid; for example, row 1, col 0 is
                // inventory 18, drawn at x 8, y 102.
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            // Inventory indices 0 to 8 form the bottom row and become menu slots 29 to 37.
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    private int findUsedWandSlot(class_1661 inv) {
        // The stack from method_7391 is checked first, with field_7545 as its index; otherwise the
        // first wand found by a scan of every slot wins.
        if (isArchivistWand(inv.method_7391())) return inv.field_7545;
        for (int i = 0; i < inv.method_5439(); i++) {
            if (isArchivistWand(inv.method_5438(i))) return i;
        }
        return -1;
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Any click that isActionOnWand matches is dropped entirely, so the wand cannot be moved
        // while the menu is open.
        if (isActionOnWand(slotIndex, button, actionType)) return;
        super.method_7593(slotIndex, button, actionType, player);
    }

    private boolean isActionOnWand(int slotIndex, int button, class_1713 actionType) {
        int actualWandSlotInGui = -1;
        if (wandSlot >= 0 && wandSlot < 9) {
            // Hotbar index to menu index; for example, wand at 3 gives menu slot 32, and a
            // main-inventory wand at 20 gives 2 + 11 = 13.
            actualWandSlotInGui = 29 + wandSlot;
        } else if (wandSlot >= 9 && wandSlot < 36) {
            actualWandSlotInGui = PLAYER_INVENTORY_START + (wandSlot - 9);
        }

        if (slotIndex == actualWandSlotInGui) return true;
        // For action type field_7791, a button equal to the wand index or to 40 is also refused,
        // even when the clicked slot is elsewhere.
        if (actionType == class_1713.field_7791 && (button == wandSlot || button == 40)) return true;
        return false;
    }

    private void damageSpecificWand(class_1657 player) {
        // Nothing is damaged when creative damage is off and method_7337 holds, when no wand was
        // recorded, or when damage per rename is 0.
        if ((!LabelingTool.CONFIG.shouldDamageWandInCreative() && player.method_7337())
                || this.wandSlot == -1 || LabelingTool.CONFIG.getWandDamagePerRename() == 0) return;

        class_1799 wand = player.method_31548().method_5438(this.wandSlot);
        if (isArchivistWand(wand) && wand.method_7963()) {
            int newDamage = wand.method_7919() + LabelingTool.CONFIG.getWandDamagePerRename();
            // The wand breaks once the damage reaches the maximum; for example, durability 10 with
            // damage 9 plus 1 gives 10, so the slot is emptied.
            if (newDamage >= wand.method_7936()) {
                player.method_31548().method_5447(this.wandSlot, class_1799.field_8037);
                player.field_6002.method_8396(null, player.method_24515(), class_3417.field_15075, class_3419.field_15248, 0.8F, 1.0F);
                if (LabelingTool.CONFIG.shouldCloseScreenWhenWandBreaks() && player instanceof class_3222 serverPlayer) serverPlayer.method_7346();
            } else {
                wand.method_7974(newDamage);
            }
        } else if (damageFallbackWand(player) && LabelingTool.CONFIG.shouldCloseScreenWhenWandBreaks() && player instanceof class_3222 serverPlayer) {
            serverPlayer.method_7346();
        }
    }

    private boolean damageFallbackWand(class_1657 player) {
        class_1661 inv = player.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            // Only the first wand found is damaged. Returns true only when it broke.
            if (isArchivistWand(stack)) {
                int newDamage = stack.method_7919() + LabelingTool.CONFIG.getWandDamagePerRename();
                if (newDamage >= stack.method_7936()) {
                    inv.method_5447(i, class_1799.field_8037);
                    player.field_6002.method_8396(null, player.method_24515(), class_3417.field_15075, class_3419.field_15248, 0.8F, 1.0F);
                    return true;
                } else {
                    stack.method_7974(newDamage);
                    return false;
                }
            }
        }
        return false;
    }

    private boolean isArchivistWand(class_1799 stack) {
        if (stack.method_7960()) return false;
        // The wand is recognised by its registry id alone, the same id LabelingTool registers.
        class_2960 id = class_2378.field_11142.method_10221(stack.method_7909());
        return id.method_12836().equals(LabelingTool.MOD_ID) && id.method_12832().equals("archivist_wand");
    }

    @Override
    public boolean method_7597(class_1657 player) { return true; }

    public void setLabelName(String labelName) {
        this.labelName = labelName.trim();
        updateOutput();
    }

    private void updateOutput() {
        class_1799 input = inventory.method_5438(INPUT_SLOT);
        if (input.method_7960() || labelName.isEmpty()) {
            inventory.method_5447(OUTPUT_SLOT, class_1799.field_8037);
            return;
        }
        // The output is a one-item copy of the input renamed with a literal text; for example,
        // label "Ores" yields a copy named "Ores".
        class_1799 output = input.method_7972();
        output.method_7939(1);
        output.method_7977(class_2561.method_43470(labelName));
        inventory.method_5447(OUTPUT_SLOT, output);
    }

    private void consumeInput() {
        class_1799 input = inventory.method_5438(INPUT_SLOT);
        if (!input.method_7960()) input.method_7934(1);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) { // quickMove
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot); // slots
        if (slot != null && slot.method_7681()) { // hasStack
            class_1799 originalStack = slot.method_7677(); // getStack
            newStack = originalStack.method_7972(); // copy

            // Neither tool slot supports shift-moving out.
            if (invSlot == OUTPUT_SLOT || invSlot == INPUT_SLOT) {
                return class_1799.field_8037;
            } else if (invSlot >= PLAYER_INVENTORY_START && invSlot <= HOTBAR_END) {
                if (isBlockedInput(originalStack)) return class_1799.field_8037;
                class_1735 inputSlot = this.field_7761.get(INPUT_SLOT);
                // An occupied input blocks the move, so shift-clicking never stacks onto it.
                if (inputSlot.method_7681()) return class_1799.field_8037; // hasStack

                // Move 1 item to the input slot
                class_1799 oneItem = originalStack.method_7972();
                oneItem.method_7939(1);
                inputSlot.method_7673(oneItem); // setStack
                originalStack.method_7934(1); // decrement

                // When the last item has moved, the source slot is emptied; otherwise it is only
                // marked changed.
                if (originalStack.method_7960()) slot.method_7673(class_1799.field_8037); // setStack
                else slot.method_7668(); // markDirty

                // Returns the snapshot copied before the move, not the reduced stack.
                return newStack;
            }
        }
        return class_1799.field_8037;
    }

    @Override
    public void method_7595(class_1657 player) { // onClosed
        super.method_7595(player);
        this.inventory.method_5432(player); // onClose
        class_1799 input = this.inventory.method_5438(INPUT_SLOT);
        // When insertion reports failure, the input is dropped instead.
        if (!input.method_7960() && !player.method_31548().method_7394(input)) { // insertStack
            player.method_7328(input, false); // dropItem
        }
        this.inventory.method_5447(INPUT_SLOT, class_1799.field_8037); // setStack
        // The output is only a preview of the input, so it is discarded rather than handed back.
        this.inventory.method_5447(OUTPUT_SLOT, class_1799.field_8037); // setStack
    }

    private void playWorkSound(class_1657 player) {
        if (!LabelingTool.CONFIG.shouldPlayWorkSound()) return;
        player.field_6002.method_8396(null, player.method_24515(), LabelingTool.CONFIG.getWorkSound(), class_3419.field_15245,
                LabelingTool.CONFIG.getWorkSoundVolume(), LabelingTool.CONFIG.getWorkSoundPitch());
    }

    private boolean isBlockedInput(class_1799 stack) {
        // The wand itself can never be relabelled, whatever the config lists.
        if (isArchivistWand(stack)) return true;
        return LabelingTool.CONFIG.isBlockedInput(stack);
    }
}
