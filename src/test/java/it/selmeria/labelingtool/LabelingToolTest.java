/*
 * Drives the archivist wand through the example host's text actions. Using the wand opens the
 * screen, a stack placed in input slot 0 gets a labeled copy in output slot 1, and taking that
 * copy uses up the input, wears the wand and plays a sound. The helpers read the open handler's
 * slots and cursor, the player's inventory and the strings the name field drew, so each test can
 * check the outcome after a series of actions.
 */
package it.selmeria.labelingtool;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import it.selmeria.labelingtool.client.LabelingScreen;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_156;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test acts as the player of a new example host; the mod is loaded once, from fabric.mod.json. */
class LabelingToolTest {
    private ExampleHost host;

    @BeforeEach
    void join() throws Exception {
        host = new ExampleHost();
    }

    private LabelingScreenHandler handler() {
        return (LabelingScreenHandler) host.player.field_7512;
    }

    private class_1799 slot(int index) {
        // Screen indexes as the tests use them: 0 is the input and 1 the output. 29 is the wand's
        // hotbar slot 0, and 30 onward are the hotbar slots that gives fill.
        return handler().method_7611(index).method_7677();
    }

    private class_1799 inventory(int index) {
        return host.player.method_31548().method_5438(index);
    }

    private List<String> drawn() {
        // host.run clears this list and redraws the screen after every action, so it holds only
        // the last frame.
        return host.player.screen.field_22793.drawn;
    }

    /** Opens the screen with the wand and puts one of a new stack (screen slot 30) in the input. */
    private void input(String item) {
        host.run("use");
        host.run("give " + item);
        host.run("click 30");
        host.run("click 0");
    }

    private void send(String name, int maxLength) {
        class_2540 buf = PacketByteBufs.create();
        // maxLength is the writer's limit, separate from the server's label limit. The too-long
        // test writes 51 characters with a limit of 100 and expects send itself to throw.
        buf.method_10788(name, maxLength);
        ClientPlayNetworking.send(LabelingTool.RENAME_PACKET, buf);
    }

    /** Shift-click, then a click and a click on the input: the stack stays out of the input. */
    private void assertRefused(int slot) {
        // Both ways in are tried: the shift-click quick move, and a pick-up followed by a place on
        // slot 0. The last click returns the stack to its slot, so the next give lands in the next
        // slot (30, then 31, then 32).
        host.run("shift " + slot);
        host.run("click " + slot);
        host.run("click 0");
        assertTrue(slot(0).method_7960());
        host.run("click " + slot);
    }

    @Test
    void modLoadsItsWandScreenTypeAndReceiver() {
        assertEquals(new class_2960("labelingtool", "archivist_wand"), class_2378.field_11142.method_10221(inventory(0).method_7909()));
        assertEquals(10, inventory(0).method_7936());
        assertTrue(class_2378.field_17429.method_10250(new class_2960("labelingtool", "labeling_menu")));
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(LabelingTool.RENAME_PACKET));
    }

    @Test
    void usingTheWandOpensTheLabelingScreen() {
        host.run("use");
        assertInstanceOf(LabelingScreen.class, host.player.screen);
        assertInstanceOf(LabelingScreenHandler.class, host.player.field_7512);
    }

    @Test
    void commandNeedsThePermissionLevelOrCreativeAndDoesNothingForTheConsole() {
        // At level 0 in survival the command is refused. Creative alone, or op 2 alone, is enough
        // to open the screen, and key 256 closes it between tries.
        host.run("/labelingtool open");
        assertNull(host.player.screen);
        host.run("creative on");
        host.run("/labelingtool open");
        assertNotNull(host.player.screen);
        host.run("key 256");
        host.run("creative off");
        host.run("op 2");
        host.run("/labelingtool open");
        assertNotNull(host.player.screen);
        host.run("key 256");
        assertEquals("ran console labelingtool open", host.run("console labelingtool open"));
        assertNull(host.player.screen);
    }

    @Test
    void typedNameLabelsTheOutputUntilANewInput() {
        input("minecraft:book");
        // Before any typing, the field shows a 16-character window over item.minecraft.book as its
        // placeholder.
        assertEquals(List.of("item.minecraft.b"), drawn());
        host.run("type Recipes");
        assertEquals("1 minecraft:book named \"Recipes\"", slot(1).toString());
        // Taking the book out and putting it back counts as a new input, so the output empties and
        // the placeholder returns.
        host.run("click 0");
        host.run("click 0");
        assertTrue(slot(1).method_7960());
        assertEquals(List.of("item.minecraft.b"), drawn());
    }

    @Test
    void placeholderScrollsAfterTheDelay() {
        input("minecraft:book");
        // The offset is static, so the added 1350 ms stays on the clock for later tests in the
        // same JVM. After it, the window has moved on by one character.
        class_156.clockOffsetMs += 1000 + 350;
        host.run("show");
        assertEquals(List.of("tem.minecraft.bo"), drawn());
    }

    @Test
    void fieldDropsCharactersUntilClickedAndOnlyAFirstClickClearsIt() {
        input("minecraft:book");
        // method_25400 sends a character without the click that the type action makes first, so
        // the unfocused field drops it.
        host.player.screen.method_25400('x', 0);
        assertTrue(slot(1).method_7960());
        host.run("type ab");
        host.run("type c");
        assertEquals("abc", slot(1).method_7964().getString());
        // Clicking slot 37 takes focus from the field. The type action's click then counts as a
        // first click again and clears "abc" before "d" goes in.
        host.run("click 37");
        host.run("type d");
        assertEquals("d", slot(1).method_7964().getString());
    }

    @Test
    void renamePacketSetsTheLabelUnlessTooLongAndIsIgnoredWithoutALabelingScreen() {
        input("minecraft:book");
        send("Atlas", 50);
        assertEquals("Atlas", slot(1).method_7964().getString());
        assertThrows(IllegalArgumentException.class, () -> send("x".repeat(51), 100));
        send("   ", 50);
        assertTrue(slot(1).method_7960());
        host.run("key 256");
        // The screen is closed, so the receiver gets the packet with no labeling screen open and
        // must ignore it without throwing.
        assertDoesNotThrow(() -> send("Atlas", 50));
    }

    @Test
    void takingTheOutputUsesTheInputWearsTheWandAndPlaysTheSound() {
        input("minecraft:book");
        host.run("type Recipes");
        host.run("click 1");
        assertEquals("1 minecraft:book named \"Recipes\"", handler().cursor.toString());
        assertTrue(slot(0).method_7960());
        assertEquals(1, inventory(0).method_7919());
        assertEquals(List.of(class_3417.field_17484), host.world.sounds);
    }

    @Test
    void creativePlayersWandIsNotWorn() {
        host.run("creative on");
        input("minecraft:book");
        host.run("type Recipes");
        host.run("click 1");
        assertEquals(0, inventory(0).method_7919());
    }

    @Test
    void wornOutWandBreaksAndClosesTheScreen() {
        // Damage 9 of the wand's 10 means the single point that taking the output adds uses it up.
        inventory(0).method_7974(9);
        input("minecraft:book");
        host.run("type Recipes");
        host.run("click 1");
        // The wand is gone, and closing put the taken book from the cursor into its slot.
        assertEquals("1 minecraft:book named \"Recipes\"", inventory(0).toString());
        assertTrue(host.world.sounds.contains(class_3417.field_15075));
        assertNull(host.player.screen);
    }

    @Test
    void renameWithTheWandGoneBreaksNoneAndLeavesTheScreenOpen() {
        input("minecraft:book");
        host.player.method_31548().method_5447(0, class_1799.field_8037);
        host.run("type Recipes");
        host.run("click 1");
        assertNotNull(host.player.screen);
    }

    @Test
    void blockedIdsTagsAndTheWandStayOutOfTheInput() {
        host.run("use");
        host.run("give supplementaries:key");
        assertRefused(30);
        host.run("tag c:swords minecraft:iron_sword");
        host.run("give minecraft:iron_sword");
        assertRefused(31);
        host.run("give labelingtool:archivist_wand");
        assertRefused(32);
    }

    @Test
    void occupiedInputRefusesMore() {
        input("minecraft:book");
        host.run("give minecraft:paper 2");
        host.run("shift 30");
        host.run("click 30");
        host.run("click 0");
        assertEquals("1 minecraft:book", slot(0).toString());
        assertEquals("2 minecraft:paper", handler().cursor.toString());
    }

    @Test
    void shiftClickMovesOneItem() {
        host.run("use");
        host.run("give minecraft:book 5");
        host.run("shift 30");
        assertEquals("1 minecraft:book", slot(0).toString());
        assertEquals(4, inventory(1).method_7947());
    }

    @Test
    void wandSlotItsHotbarKeyAndTheOffhandAreLocked() {
        host.run("use");
        host.run("give minecraft:book");
        // The three attempts are picking up the wand, swapping the book with hotbar 0 where the
        // wand sits, and swapping the book with the offhand (40). All three must change nothing.
        host.run("click 29");
        host.run("swap 30 0");
        host.run("swap 30 40");
        assertTrue(handler().cursor.method_7960());
        assertEquals("1 labelingtool:archivist_wand", inventory(0).toString());
        assertEquals("1 minecraft:book", inventory(1).toString());
        assertTrue(inventory(40).method_7960());
    }

    @Test
    void closingGivesTheInputBackOrDropsItWhenTheInventoryIsFull() {
        input("minecraft:book");
        host.run("type Recipes");
        host.run("key 256");
        assertNull(host.player.screen);
        assertEquals("1 minecraft:book", inventory(1).toString());
        assertTrue(inventory(2).method_7960());
        host.run("use");
        host.run("click 30");
        host.run("click 0");
        // After 35 full stacks of stone, the test expects no room left for the book, so closing
        // drops it into world.droppedItems.
        for (int i = 0; i < 35; i++) host.run("give minecraft:stone 64");
        host.run("key 256");
        assertEquals("[1 minecraft:book]", host.world.droppedItems.toString());
    }
}
