// Stand-in for Minecraft 1.19.2's ScreenHandlerType (intermediary class_3917) and its Factory (class_3918).
package net.minecraft;

public class class_3917<T extends class_1703> {
    /** The factory builds the client's handler; the host's client shares the server's handler instead. */
    public class_3917(class_3918<T> factory) { }

    public interface class_3918<T extends class_1703> { T create(int syncId, class_1661 inventory); }
}
