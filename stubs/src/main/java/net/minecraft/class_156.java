// Stand-in for Minecraft 1.19.2's Util (intermediary class_156): the measuring clock.
package net.minecraft;

public class class_156 {
    /** host: milliseconds added to the clock, so that tests can move time on. */
    public static long clockOffsetMs;

    public static long method_658() { return System.nanoTime() / 1_000_000L + clockOffsetMs; }
}
