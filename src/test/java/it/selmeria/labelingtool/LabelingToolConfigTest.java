/*
 * Checks how LabelingToolConfig reads labelingtool.json from the loader's config folder. Each test
 * writes the file's text, loads it, and checks the getters and isBlockedInput against stacks that
 * the example host gives. A new host is made before each test, and the file is deleted after each
 * one.
 */
package it.selmeria.labelingtool;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LabelingToolConfigTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("labelingtool.json");
    private ExampleHost host;

    @BeforeEach
    void join() throws Exception {
        host = new ExampleHost();
    }

    @AfterEach
    void removeFile() throws IOException {
        Files.deleteIfExists(FILE);
    }

    private static LabelingToolConfig load(String json) throws IOException {
        Files.writeString(FILE, json);
        return LabelingToolConfig.load();
    }

    /** A stack the host gives into the first free slot, slot 1. */
    private class_1799 give(String item) {
        // Slot 1 is emptied first so that a second give in the same test lands there again instead
        // of in slot 2. Slot 0 holds the wand.
        host.player.method_31548().method_5447(1, class_1799.field_8037);
        host.run("give " + item);
        return host.player.method_31548().method_5438(1);
    }

    @Test
    void missingFileIsWrittenWithDefaults() throws IOException {
        // The file is removed just before loading so that the missing-file path is taken whatever
        // earlier steps left on disk.
        Files.deleteIfExists(FILE);
        assertEquals(10, LabelingToolConfig.load().getWandDurability());
        assertTrue(Files.readString(FILE).contains("\"wand_durability\": 10"));
    }

    @Test
    void outOfRangeValuesAreClampedAndBadOnesRepaired() throws IOException {
        LabelingToolConfig config = load("{\"wand_durability\": 50000, \"command_permission_level\": 7, \"max_label_length\": -5,"
                + " \"blocked_item_ids\": null, \"blocked_item_tags\": null, \"work_sound\": \"minecraft:no.such.sound\"}");
        // Each number is expected back in range: 50000 becomes 10000 and 7 becomes 4, while -5
        // gives 50, the same value an unreadable file gives.
        assertEquals(10000, config.getWandDurability());
        assertEquals(4, config.getCommandPermissionLevel());
        assertEquals(50, config.getMaxLabelLength());
        assertSame(class_3417.field_17484, config.getWorkSound());
        // With both lists null, the test expects two items to count as blocked: shears, once they
        // are put in tag c:shears, and supplementaries:key.
        host.run("tag c:shears minecraft:shears");
        assertTrue(config.isBlockedInput(give("minecraft:shears")));
        assertTrue(config.isBlockedInput(give("supplementaries:key")));
    }

    @Test
    void unreadableFileGivesDefaultsAndIsLeftAsItIs() throws IOException {
        // A parse failure is expected to give defaults and leave the file unwritten, so its broken
        // text stays on disk unchanged.
        assertEquals(50, load("{not json").getMaxLabelLength());
        assertEquals("{not json", Files.readString(FILE));
    }

    @Test
    void blockedIdsAreTrimmedAndLowercased() throws IOException {
        assertTrue(load("{\"blocked_item_ids\": [\"  Minecraft:Apple \"]}").isBlockedInput(give("minecraft:apple")));
    }
}
