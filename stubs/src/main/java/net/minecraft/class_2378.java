// Stand-in for Minecraft 1.19.2's Registry (intermediary class_2378): ids mapped to values.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class class_2378<T> {
    public static final class_2378<class_1792> field_11142 = new class_2378<>();
    public static final class_2378<class_3917<?>> field_17429 = new class_2378<>();
    public static final class_2378<class_3414> field_11156 = new class_2378<>();
    /** The items' registry key, only handed to class_6862.method_40092. */
    public static final class_2960 field_25108 = new class_2960("minecraft", "item");

    private final Map<class_2960, T> values = new HashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.values.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) { return ids.get(value); }

    public boolean method_10250(class_2960 id) { return values.containsKey(id); }

    /**
     * An unknown id gives null here, even from the item registry, whereas the game's item registry
     * is defaulted and gives air.
     */
    public T method_10223(class_2960 id) { return values.get(id); }
}
