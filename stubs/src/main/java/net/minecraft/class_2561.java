// Stand-in for Minecraft 1.19.2's Text (intermediary class_2561): a literal or a translatable text.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class class_2561 {
    private final String literal;
    private final String key;

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43470(String literal) { return new class_2561(literal, null); }

    public static class_2561 method_43471(String key) { return new class_2561(null, key); }

    /** A translatable text resolves through assets/<namespace>/lang/en_us.json, the namespace being the key's second part. */
    public String getString() {
        if (key == null) return literal;
        String[] parts = key.split("\\.");
        if (parts.length < 2) return key;
        try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + parts[1] + "/lang/en_us.json")) {
            if (in != null) {
                JsonElement value = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get(key);
                if (value != null) return value.getAsString();
            }
        } catch (IOException exception) {
            // An unreadable lang file leaves the key untranslated.
        }
        return key;
    }
}
