// Stand-in for Minecraft 1.19.2's SlotActionType (intermediary class_1713): PICKUP, QUICK_MOVE, SWAP.
package net.minecraft;

public enum class_1713 {
    field_7790,
    field_7794,
    field_7791
}
