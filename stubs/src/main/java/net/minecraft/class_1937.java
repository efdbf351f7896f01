// Stand-in for Minecraft 1.19.2's World (intermediary class_1937): records the sounds played and the items dropped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    /** host: the sounds played and the items dropped, in order. */
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<class_1799> droppedItems = new ArrayList<>();

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }
}
