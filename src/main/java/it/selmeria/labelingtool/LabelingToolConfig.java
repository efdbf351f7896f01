/*
 * Reads labelingtool.json from the loader's config directory once and turns it into immutable,
 * range-checked settings. When the file is absent, defaults are written there and used. Parsed
 * data first passes fillMissingDefaults, which repairs nulls and non-positive values; the
 * constructor then clamps every number and converts strings into a sound, an id set and a tag set.
 * Any read or parse error falls back to defaults and leaves the file untouched. isBlockedInput is
 * the only method with logic; the rest are plain getters.
 */
package it.selmeria.labelingtool;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_6862;

public class LabelingToolConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final int DEFAULT_WAND_DURABILITY = 10;
    private static final int DEFAULT_MAX_LABEL_LENGTH = 50;
    private static final int DEFAULT_WAND_DAMAGE_PER_RENAME = 1;
    private static final int DEFAULT_COMMAND_PERMISSION_LEVEL = 2;

    private final int wandDurability;
    private final int maxLabelLength;
    private final int wandDamagePerRename;
    private final boolean damageWandInCreative;
    private final boolean closeScreenWhenWandBreaks;
    private final int commandPermissionLevel;
    private final boolean allowCreativePlayersToUseCommand;
    private final boolean playWorkSound;
    private final class_3414 workSound;
    private final float workSoundVolume;
    private final float workSoundPitch;
    private final Set<String> blockedItemIds;
    private final Set<class_6862<class_1792>> blockedItemTags;

    private LabelingToolConfig(ConfigData data) {
        // Clamping runs after fillMissingDefaults; for example, max_label_length 500 becomes 128,
        // while 0 was already reset to 50.
        this.wandDurability = clamp(data.wand_durability, 1, 10000);
        this.maxLabelLength = clamp(data.max_label_length, 1, 128);
        // A value of 0 is kept and disables wand damage entirely.
        this.wandDamagePerRename = clamp(data.wand_damage_per_rename, 0, 10000);
        this.damageWandInCreative = data.damage_wand_in_creative;
        this.closeScreenWhenWandBreaks = data.close_screen_when_wand_breaks;
        this.commandPermissionLevel = clamp(data.command_permission_level, 0, 4);
        this.allowCreativePlayersToUseCommand = data.allow_creative_players_to_use_command;
        this.playWorkSound = data.play_work_sound;
        // An unparsable or unregistered sound id silently becomes field_17484.
        this.workSound = parseSoundEvent(data.work_sound, class_3417.field_17484);
        this.workSoundVolume = clamp(data.work_sound_volume, 0.0f, 10.0f);
        this.workSoundPitch = clamp(data.work_sound_pitch, 0.01f, 10.0f);
        // Ids are lowercased here to match the form isBlockedInput compares against.
        this.blockedItemIds = normalizedSet(data.blocked_item_ids);
        this.blockedItemTags = parseItemTags(data.blocked_item_tags);
    }

    public static LabelingToolConfig load() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve(LabelingTool.MOD_ID + ".json");
        if (Files.notExists(configPath)) {
            ConfigData defaults = ConfigData.defaults();
            // The defaults are used even when writing fails; the failure is only logged.
            writeDefaults(configPath, defaults);
            return new LabelingToolConfig(defaults);
        }

        try (Reader reader = Files.newBufferedReader(configPath)) {
            ConfigData data = GSON.fromJson(reader, ConfigData.class);
            // Gson returns null for an empty file, which is treated as all defaults.
            if (data == null) data = ConfigData.defaults();
            // Keys absent from the JSON keep ConfigData's field initialisers; this pass repairs
            // explicit nulls and out-of-range values.
            data.fillMissingDefaults();
            return new LabelingToolConfig(data);
        } catch (IOException | RuntimeException exception) {
            LabelingTool.LOGGER.error("Unable to read {}. Using default values without overwriting the file.", configPath, exception);
            return new LabelingToolConfig(ConfigData.defaults());
        }
    }

    public int getWandDurability() {
        return wandDurability;
    }

    public int getMaxLabelLength() {
        return maxLabelLength;
    }

    public int getWandDamagePerRename() {
        return wandDamagePerRename;
    }

    public boolean shouldDamageWandInCreative() {
        return damageWandInCreative;
    }

    public boolean shouldCloseScreenWhenWandBreaks() {
        return closeScreenWhenWandBreaks;
    }

    public int getCommandPermissionLevel() {
        return commandPermissionLevel;
    }

    public boolean shouldAllowCreativePlayersToUseCommand() {
        return allowCreativePlayersToUseCommand;
    }

    public boolean shouldPlayWorkSound() {
        return playWorkSound;
    }

    public class_3414 getWorkSound() {
        return workSound;
    }

    public float getWorkSoundVolume() {
        return workSoundVolume;
    }

    public float getWorkSoundPitch() {
        return workSoundPitch;
    }

    public boolean isBlockedInput(class_1799 stack) {
        // An empty stack is never blocked.
        if (stack.method_7960()) return false;

        class_2960 id = class_2378.field_11142.method_10221(stack.method_7909());
        // Entries must be full "namespace:path" ids; a bare path never matches.
        if (blockedItemIds.contains(id.toString())) return true;

        for (class_6862<class_1792> tag : blockedItemTags) {
            // A single matching tag is enough to block the stack.
            if (stack.method_31573(tag)) return true;
        }
        return false;
    }

    private static int clamp(int value, int min, int max) {
        // For example, clamp(0, 1, 10000) gives 1 and clamp(20000, 1, 10000) gives 10000.
        return Math.max(min, Math.min(max, value));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static class_3414 parseSoundEvent(String value, class_3414 fallback) {
        // A null value becomes an empty string so trim is never called on null; any id that fails
        // to parse yields the fallback.
        class_2960 id = class_2960.method_12829(value == null ? "" : value.trim());
        if (id != null && class_2378.field_11156.method_10250(id)) { // SOUND_EVENT
            return class_2378.field_11156.method_10223(id); // SOUND_EVENT
        }
        return fallback;
    }

    private static Set<String> normalizedSet(List<String> values) {
        Set<String> result = new LinkedHashSet<>();
        if (values == null) return result;
        for (String value : values) {
            // Null and blank entries are skipped, and duplicates collapse after trimming and
            // lowercasing.
            if (value != null && !value.isBlank()) {
                result.add(value.trim().toLowerCase());
            }
        }
        return result;
    }

    private static Set<class_6862<class_1792>> parseItemTags(List<String> values) {
        Set<class_6862<class_1792>> result = new LinkedHashSet<>();
        if (values == null) return result;
        for (String value : values) {
            // Entries that fail to parse are dropped without a message; each valid entry becomes a
            // tag key in registry field_25108.
            class_2960 id = class_2960.method_12829(value == null ? "" : value.trim().toLowerCase());
            if (id != null) result.add(class_6862.method_40092(class_2378.field_25108, id));
        }
        return result;
    }

    private static void writeDefaults(Path configPath, ConfigData defaults) {
        try {
            // Creates the config directory if needed; any I/O error here is logged, not thrown.
            Files.createDirectories(configPath.getParent());
            try (Writer writer = Files.newBufferedWriter(configPath)) {
                GSON.toJson(defaults, writer);
            }
        } catch (IOException exception) {
            LabelingTool.LOGGER.error("Unable to create default config at {}.", configPath, exception);
        }
    }

    /**
     * Field names are the JSON keys, so renaming a field changes the file format.
     */
    private static class ConfigData {
        int wand_durability = DEFAULT_WAND_DURABILITY;
        int max_label_length = DEFAULT_MAX_LABEL_LENGTH;
        int wand_damage_per_rename = DEFAULT_WAND_DAMAGE_PER_RENAME;
        boolean damage_wand_in_creative = false;
        boolean close_screen_when_wand_breaks = true;
        int command_permission_level = DEFAULT_COMMAND_PERMISSION_LEVEL;
        boolean allow_creative_players_to_use_command = true;
        boolean play_work_sound = true;
        String work_sound = "minecraft:ui.cartography_table.take_result";
        float work_sound_volume = 1.0f;
        float work_sound_pitch = 1.0f;
        List<String> blocked_item_ids = List.of("supplementaries:key");
        List<String> blocked_item_tags = defaultBlockedItemTags();

        static ConfigData defaults() {
            return new ConfigData();
        }

        void fillMissingDefaults() {
            // Zero durability and zero label length are reset here; a zero damage per rename is
            // kept.
            if (wand_durability <= 0) wand_durability = DEFAULT_WAND_DURABILITY;
            if (max_label_length <= 0) max_label_length = DEFAULT_MAX_LABEL_LENGTH;
            if (wand_damage_per_rename < 0) wand_damage_per_rename = DEFAULT_WAND_DAMAGE_PER_RENAME;
            if (command_permission_level < 0) command_permission_level = DEFAULT_COMMAND_PERMISSION_LEVEL;
            if (work_sound == null || work_sound.isBlank()) work_sound = "minecraft:ui.cartography_table.take_result";
            if (work_sound_volume < 0.0f) work_sound_volume = 1.0f;
            // Zero volume is kept as silence, but zero pitch is reset to 1.0.
            if (work_sound_pitch <= 0.0f) work_sound_pitch = 1.0f;
            if (blocked_item_ids == null) blocked_item_ids = List.of("supplementaries:key");
            if (blocked_item_tags == null) blocked_item_tags = defaultBlockedItemTags();
        }

        private static List<String> defaultBlockedItemTags() {
            return List.of("c:armor", "c:elytra", "c:swords", "c:bows", "c:crossbows", "c:tridents", "c:shields", "c:tools", "c:shears");
        }
    }
}
