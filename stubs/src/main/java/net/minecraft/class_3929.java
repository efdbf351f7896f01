// Stand-in for Minecraft 1.19.2's HandledScreens (intermediary class_3929): the screen registered for each handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    /** host: the client opens the screen registered for the handler's type on a 320x240 window, or none. */
    @SuppressWarnings("unchecked")
    static class_437 open(class_1703 handler, class_1661 inventory, class_2561 title) {
        class_3930<class_1703, ?> provider = (class_3930<class_1703, ?>) PROVIDERS.get(handler.type);
        if (provider == null) return null;
        class_437 screen = provider.create(handler, inventory, title);
        screen.field_22793 = new class_327();
        screen.field_22789 = 320;
        screen.field_22790 = 240;
        screen.method_25426();
        return screen;
    }

    public interface class_3930<H extends class_1703, S extends class_437> {
        S create(H handler, class_1661 inventory, class_2561 title);
    }
}
