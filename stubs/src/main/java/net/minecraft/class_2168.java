// Stand-in for Minecraft 1.19.2's ServerCommandSource (intermediary class_2168): a player or the console, with a permission level.
package net.minecraft;

public class class_2168 {
    private final class_3222 player;
    private final int level;

    /** host: a source for the player, or for the console when player is null. */
    public class_2168(class_3222 player, int level) {
        this.player = player;
        this.level = level;
    }

    public boolean method_9259(int level) { return this.level >= level; }

    public boolean method_43737() { return player != null; }

    public class_3222 method_44023() { return player; }
}
