/*
 * Draws a 176 by 166 panel for the screen handler and places a text field over it at fixed offsets
 * from the centred panel's corner. Each change the field reports is written into a buffer, capped
 * at the configured label length, and sent to the server as a rename packet. The nameFieldActive
 * flag gates keyboard input and picks, each frame, between drawing the field and drawing the
 * slot-0 stack's name in grey. A click inside the field sets the flag and any other click clears
 * it. A change in the slot-0 stack also clears it and restarts the scroll timer.
 */
package it.selmeria.labelingtool.client;

import com.mojang.blaze3d.systems.RenderSystem;

import it.selmeria.labelingtool.LabelingScreenHandler;
import it.selmeria.labelingtool.LabelingTool;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_156;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_342;
import net.minecraft.class_4587;
import net.minecraft.class_465;
import net.minecraft.class_757;

import org.lwjgl.glfw.GLFW;

/**
 * Screen for renaming the item in the input slot. Until the name field is clicked, the item's
 * current name is shown as a scrolling placeholder.
 */
@Environment(EnvType.CLIENT)
public class LabelingScreen extends class_465<LabelingScreenHandler> {

    private static final class_2960 TEXTURE = new class_2960(LabelingTool.MOD_ID, "textures/gui/archivist_wand.png");

    /**
     * Offsets are from the panel's top-left corner, where left = (screen width - 176) / 2. The
     * mouse handler tests clicks against the same rectangle, so changing these moves both the
     * drawn field and its click area.
     */
    private static final int NAME_FIELD_X = 62;
    private static final int NAME_FIELD_Y = 23;
    private static final int NAME_FIELD_WIDTH = 103;
    private static final int NAME_FIELD_HEIGHT = 12;

    private static final int PLACEHOLDER_COLOR = 0xC8C8C8;
    private static final int PLACEHOLDER_SCROLL_DELAY_MS = 1000;
    private static final int PLACEHOLDER_SCROLL_INTERVAL_MS = 350;
    private static final String PLACEHOLDER_SCROLL_GAP = "   ";

    private class_342 nameField;
    private boolean nameFieldActive;
    private class_1799 lastInputStack = class_1799.field_8037;
    private long placeholderStartTimeMs;

    public LabelingScreen(LabelingScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2792 = 176;
        this.field_2779 = 166;
        // Derived from the panel height: 166 - 94 = 72.
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centres a text across the panel: with width 176 and a text 60 pixels wide, (176 - 60) /
        // 2 = 58.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;

        int left = (this.field_22789 - this.field_2792) / 2;
        int top = (this.field_22790 - this.field_2779) / 2;

        this.nameField = new class_342(this.field_22793, left + NAME_FIELD_X, top + NAME_FIELD_Y, NAME_FIELD_WIDTH, NAME_FIELD_HEIGHT, class_2561.method_43470(""));
        this.nameField.method_1858(false);
        this.nameField.method_1868(0xFFFFFF);
        this.nameField.method_1880(LabelingTool.CONFIG.getMaxLabelLength());
        // Runs for each change the field reports, so each one sends its own packet. The string is
        // written with the same length limit the field is given above.
        this.nameField.method_1863(newName -> {
            class_2540 buf = PacketByteBufs.create();
            buf.method_10788(newName, LabelingTool.CONFIG.getMaxLabelLength());
            ClientPlayNetworking.send(LabelingTool.RENAME_PACKET, buf);
        });
        this.method_25429(this.nameField);
        // Starts with nothing focused and the flag cleared, so keys and characters reach the field
        // only after a click on it.
        this.method_25395(null);
        this.nameFieldActive = false;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int left = (this.field_22789 - this.field_2792) / 2;
        int top = (this.field_22790 - this.field_2779) / 2;
        boolean clickedNameField = mouseX >= left + NAME_FIELD_X && mouseX < left + NAME_FIELD_X + NAME_FIELD_WIDTH
                && mouseY >= top + NAME_FIELD_Y && mouseY < top + NAME_FIELD_Y + NAME_FIELD_HEIGHT;
        if (clickedNameField) {
            // The field is emptied only on the click that activates it, so clicks while it is
            // already active keep the typed text.
            if (!this.nameFieldActive) {
                this.nameField.method_1852("");
            }
            this.nameFieldActive = true;
            this.method_25395(this.nameField);
            return this.nameField.method_25402(mouseX, mouseY, button);
        }
        // Any click outside the field drops focus and the flag, then goes to the default handling.
        this.nameFieldActive = false;
        this.method_25395(null);
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Characters are consumed only while the field is active; otherwise this returns false.
        return this.nameFieldActive && this.nameField.method_25400(chr, modifiers);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // While active, every key except Escape goes to the field and is reported handled, so the
        // parent screen never sees it. Escape always reaches the parent.
        if (this.nameFieldActive && keyCode != GLFW.GLFW_KEY_ESCAPE) {
            this.nameField.method_25404(keyCode, scanCode, modifiers);
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.setShaderTexture(0, TEXTURE);
        int left = (this.field_22789 - this.field_2792) / 2;
        int top = (this.field_22790 - this.field_2779) / 2;
        method_25290(matrices, left, top, 0.0f, 0.0f, this.field_2792, this.field_2779, 256, 256);
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        this.method_25420(matrices);
        // Runs before any drawing, so a changed input stack resets the field in the same frame.
        updateNameFieldForInputChange();
        super.method_25394(matrices, mouseX, mouseY, delta);
        if (this.nameFieldActive) {
            this.nameField.method_25394(matrices, mouseX, mouseY, delta);
        } else {
            renderInputNamePlaceholder(matrices);
        }
        this.method_2380(matrices, mouseX, mouseY);
    }

    private void updateNameFieldForInputChange() {
        class_1799 inputStack = this.field_2797.method_7611(0).method_7677();
        if (class_1799.method_31577(inputStack, this.lastInputStack)) {
            return;
        }
        this.lastInputStack = inputStack.method_7972();
        this.placeholderStartTimeMs = class_156.method_658();
        this.nameField.method_1852("");
        this.nameFieldActive = false;
        this.method_25395(null);
    }

    private void renderInputNamePlaceholder(class_4587 matrices) {
        class_1799 inputStack = this.field_2797.method_7611(0).method_7677();
        if (inputStack.method_7960()) {
            return;
        }
        int left = (this.field_22789 - this.field_2792) / 2;
        int top = (this.field_22790 - this.field_2779) / 2;
        String name = getScrollingPlaceholderText(inputStack.method_7964().getString());
        this.field_22793.method_1729(matrices, name, left + NAME_FIELD_X + 2, top + NAME_FIELD_Y + 2, PLACEHOLDER_COLOR);
    }

    private String getScrollingPlaceholderText(String name) {
        // Leaves 2 pixels on each side, matching the +2 offset where the placeholder is drawn: 103
        // - 4 = 99 pixels.
        int availableWidth = NAME_FIELD_WIDTH - 4;
        if (this.field_22793.method_1727(name) <= availableWidth) {
            return name;
        }
        long elapsedMs = class_156.method_658() - this.placeholderStartTimeMs;
        // For the first second after the input changed, a long name is only cut to the width,
        // without scrolling.
        if (elapsedMs < PLACEHOLDER_SCROLL_DELAY_MS) {
            return this.field_22793.method_27523(name, availableWidth);
        }
        String scrollingText = name + PLACEHOLDER_SCROLL_GAP;
        // Rotates by one character every 350 ms after the delay, wrapping over the name plus three
        // spaces. For a 10-character name there are 13 positions. At 2050 ms elapsed, (2050 -
        // 1000) / 350 = 3 and 3 % 13 = 3, so the text starts at the fourth character, followed by
        // the gap and the name's start.
        int offset = (int) ((elapsedMs - PLACEHOLDER_SCROLL_DELAY_MS) / PLACEHOLDER_SCROLL_INTERVAL_MS % scrollingText.length());
        String shiftedText = scrollingText.substring(offset) + scrollingText.substring(0, offset);
        return this.field_22793.method_27523(shiftedText, availableWidth);
    }
}
