// Stand-in for Minecraft 1.19.2's Item (intermediary class_1792) and its Settings (class_1793).
package net.minecraft;

public class class_1792 {
    final int maxDamage;

    public class_1792(class_1793 settings) { this.maxDamage = settings.maxDamage; }

    /** use: a plain item does nothing and passes with the held stack. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public static class class_1793 {
        private int maxDamage;

        /** The creative tab is not modelled. */
        public class_1793 method_7892(class_1761 group) { return this; }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
