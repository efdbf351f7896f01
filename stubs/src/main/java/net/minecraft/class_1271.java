// Stand-in for Minecraft 1.19.2's TypedActionResult (intermediary class_1271): a result and a value.
package net.minecraft;

public class class_1271<T> {
    private final String result;
    private final T value;

    private class_1271(String result, T value) {
        this.result = result;
        this.value = value;
    }

    public static <T> class_1271<T> method_22427(T value) { return new class_1271<>("success", value); }

    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>("pass", value); }

    @Override
    public String toString() { return result + " with " + value; }
}
