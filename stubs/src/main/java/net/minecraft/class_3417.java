// Stand-in for Minecraft 1.19.2's SoundEvents (intermediary class_3417): the two sounds the mod plays, registered.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15075 = register("entity.item.break");
    public static final class_3414 field_17484 = register("ui.cartography_table.take_result");

    private static class_3414 register(String path) {
        class_2960 id = new class_2960("minecraft", path);
        return class_2378.method_10230(class_2378.field_11156, id, new class_3414(id));
    }
}
