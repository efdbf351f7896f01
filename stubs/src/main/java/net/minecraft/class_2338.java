// Stand-in for Minecraft 1.19.2's BlockPos (intermediary class_2338).
package net.minecraft;

public record class_2338(int x, int y, int z) {
}
