// Stand-in for Minecraft 1.19.2's TagKey (intermediary class_6862): a tag id; the host puts items in tags.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public record class_6862<T>(class_2960 registry, class_2960 id) {
    private static final Map<class_6862<?>, Set<Object>> ENTRIES = new HashMap<>();

    public static <T> class_6862<T> method_40092(class_2960 registry, class_2960 id) { return new class_6862<>(registry, id); }

    /** host: puts a value in this tag. */
    public void add(T value) { ENTRIES.computeIfAbsent(this, tag -> new HashSet<>()).add(value); }

    boolean contains(Object value) { return ENTRIES.getOrDefault(this, Set.of()).contains(value); }
}
