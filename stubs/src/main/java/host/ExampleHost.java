// The example host: stands in for the game and Fabric Loader. It loads the mod from fabric.mod.json, starts the
// server, lets one player join with the archivist wand and reads the player's actions from standard input, one a
// line, printing what changed.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class ExampleHost {
    private static final String USAGE = "actions: /<command> | console <command> | give <item id> [count] | tag <tag id> <item id> | op <level>"
            + " | creative on|off | use | click <slot> | shift <slot> | swap <slot> <0-8|40> | type <text> | key <code> | show";
    private static boolean modLoaded;
    public final class_1937 world = new class_1937();
    public final MinecraftServer server;
    public final class_3222 player;

    /** Loads the mod once, starts a server and lets a survival player at permission level 0 join, the wand in hotbar slot 0. */
    public ExampleHost() throws Exception {
        loadMod();
        server = new MinecraftServer();
        player = new class_3222(server, world);
        ClientPlayNetworking.player = player;
        player.method_31548().method_5447(0, new class_1799(item("labelingtool:archivist_wand"), 1));
    }

    /** As the loader does: the main entrypoints named in fabric.mod.json, then the client ones. */
    private static synchronized void loadMod() throws Exception {
        if (modLoaded) return;
        modLoaded = true;
        try (InputStream in = ExampleHost.class.getResourceAsStream("/fabric.mod.json")) {
            JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
            // Each entrypoint is read as a plain class name and built with its no-argument
            // constructor. Fabric Loader also accepts entrypoint objects naming a language
            // adapter, which getAsString cannot read here.
            for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
            for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost();
        System.out.println("A player joined with the archivist wand in hotbar slot 0. " + USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) System.out.println("> " + line.trim() + "\n" + host.run(line.trim()));
        }
    }

    /** Performs one action, draws a frame of the open screen and tells what changed. */
    public String run(String line) {
        int sounds = world.sounds.size(), drops = world.droppedItems.size();
        boolean screenWasOpen = player.screen != null;
        StringBuilder out = new StringBuilder();
        try {
            out.append(act(line, line.split(" +")));
        } catch (IllegalStateException exception) {
            out.append(exception.getMessage());
        } catch (IllegalArgumentException | IndexOutOfBoundsException exception) {
            out.append("? ").append(USAGE);
        }
        if (player.screen != null) {
            player.screen.field_22793.drawn.clear();
            player.screen.method_25394(new class_4587(), 0, 0, 0);
            out.append("\nscreen: input ").append(player.field_7512.method_7611(0).method_7677()).append(", output ")
                    .append(player.field_7512.method_7611(1).method_7677()).append(", cursor ").append(player.field_7512.cursor)
                    .append(", name field shows ").append(player.screen.field_22793.drawn);
        } else if (screenWasOpen) {
            out.append("\nscreen closed");
        }
        world.sounds.subList(sounds, world.sounds.size()).forEach(sound -> out.append("\nsound: ").append(sound));
        world.droppedItems.subList(drops, world.droppedItems.size()).forEach(stack -> out.append("\ndropped: ").append(stack));
        return out.toString();
    }

    private String act(String line, String[] words) {
        class_1661 inventory = player.method_31548();
        switch (words[0]) {
            case "console":
                server.runCommand(line.substring(8), new class_2168(null, 4));
                return "ran " + line;
            case "give":
                class_1799 stack = new class_1799(item(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                String given = stack.toString();
                if (stack.method_7960()) throw new IllegalArgumentException(line);
                return inventory.method_7394(stack) ? "given " + given : "the inventory is full";
            case "tag":
                class_6862.<class_1792>method_40092(class_2378.field_25108, id(words[1])).add(item(words[2]));
                return words[2] + " is in tag " + words[1];
            case "op":
                player.permissionLevel = Integer.parseInt(words[1]);
                return "permission level " + words[1];
            case "creative":
                if (!words[1].matches("on|off")) throw new IllegalArgumentException(line);
                player.creative = words[1].equals("on");
                return "creative " + words[1];
            case "use":
                class_1799 held = player.method_5998(class_1268.field_5808);
                return held.method_7960() ? "nothing in hand" : "use: " + held.method_7909().method_7836(world, player, class_1268.field_5808);
            case "click":
                class_1735 slot = handler().method_7611(Integer.parseInt(words[1]));
                class_465<?> screen = screen();
                screen.method_25402((screen.field_22789 - screen.field_2792) / 2 + slot.x + 8, (screen.field_22790 - screen.field_2779) / 2 + slot.y + 8, 0);
                return "clicked slot " + words[1];
            case "shift":
                handler().method_7593(Integer.parseInt(words[1]), 0, class_1713.field_7794, player);
                return "shift-clicked slot " + words[1];
            case "swap":
                if (!words[2].matches("[0-8]|40")) throw new IllegalArgumentException(line);
                handler().method_7593(Integer.parseInt(words[1]), Integer.parseInt(words[2]), class_1713.field_7791, player);
                return "swapped slot " + words[1] + " with " + words[2];
            case "type":
                class_342 field = (class_342) screen().children.stream().filter(child -> child instanceof class_342).findFirst().orElseThrow();
                screen().method_25402(field.x + 1, field.y + 1, 0);
                line.substring(5).chars().forEach(chr -> player.screen.method_25400((char) chr, 0));
                return "typed; the name field holds \"" + field.method_1882() + "\"";
            case "key":
                screen().method_25404(Integer.parseInt(words[1]), 0, 0);
                return "pressed key " + words[1];
            case "show":
                StringBuilder out = new StringBuilder("inventory:");
                for (int i = 0; i < inventory.method_5439(); i++) {
                    if (!inventory.method_5438(i).method_7960()) out.append(" [").append(i).append("] ").append(inventory.method_5438(i));
                }
                return out + "\nsounds played: " + world.sounds + "\ndropped: " + world.droppedItems;
            default:
                if (!line.startsWith("/")) throw new IllegalArgumentException(line);
                server.runCommand(line.substring(1), new class_2168(player, player.permissionLevel));
                return "ran " + line;
        }
    }

    private class_465<?> screen() {
        if (player.screen == null) throw new IllegalStateException("no screen is open");
        return (class_465<?>) player.screen;
    }

    private class_1703 handler() {
        screen();
        return player.field_7512;
    }

    private static class_2960 id(String text) {
        class_2960 id = class_2960.method_12829(text);
        if (id == null) throw new IllegalArgumentException(text);
        return id;
    }

    /** The item registered under the id; an unknown id becomes a plain item. */
    private static class_1792 item(String text) {
        class_2960 id = id(text);
        if (!class_2378.field_11142.method_10250(id)) class_2378.method_10230(class_2378.field_11142, id, new class_1792(new class_1792.class_1793()));
        return class_2378.field_11142.method_10223(id);
    }
}
