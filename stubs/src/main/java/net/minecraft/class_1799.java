// Stand-in for Minecraft 1.19.2's ItemStack (intermediary class_1799): an item with a count, damage and custom name.
package net.minecraft;

import java.util.Objects;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private class_2561 customName;

    /** host: a stack of count items. */
    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return item == null || count <= 0; }

    public class_1792 method_7909() { return item; }

    /** host: getCount. */
    public int method_7947() { return count; }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.customName = customName;
        return copy;
    }

    public void method_7939(int count) { this.count = count; }

    public void method_7934(int amount) { count -= amount; }

    public class_1799 method_7977(class_2561 name) {
        customName = name;
        return this;
    }

    /** getName: the custom name, else the item's translated name. */
    public class_2561 method_7964() {
        if (customName != null) return customName;
        // An empty stack or an item missing from the item registry throws NullPointerException
        // here, whereas the game's empty stack is air and still gets a name.
        class_2960 id = class_2378.field_11142.method_10221(item);
        return class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832());
    }

    public boolean method_7963() { return method_7936() > 0; }

    public int method_7919() { return damage; }

    /**
     * Negative damage is stored as given in this stub, whereas the game's setDamage clamps it at
     * zero.
     */
    public void method_7974(int damage) { this.damage = damage; }

    public int method_7936() { return item == null ? 0 : item.maxDamage; }

    public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(item); }

    /** canCombine: both empty, or the same item, damage and custom name; the count is ignored. */
    public static boolean method_31577(class_1799 left, class_1799 right) {
        if (left.method_7960() || right.method_7960()) return left.method_7960() == right.method_7960();
        return left.item == right.item && left.damage == right.damage
                && Objects.equals(left.customNameString(), right.customNameString());
    }

    private String customNameString() { return customName == null ? null : customName.getString(); }

    @Override
    public String toString() {
        if (method_7960()) return "empty";
        return count + " " + class_2378.field_11142.method_10221(item)
                + (customName == null ? "" : " named \"" + customName.getString() + "\"")
                + (damage == 0 ? "" : " damage " + damage + "/" + method_7936());
    }
}
