// Stand-in for Minecraft 1.19.2's MinecraftServer: runs tasks and the commands registered with Fabric.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;

public class MinecraftServer {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** host: starting the server fires the command registration callbacks into its dispatcher. */
    public MinecraftServer() {
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners()) {
            callback.register(dispatcher, null, null);
        }
    }

    /** Runs the task at once: the host's client and server share one thread. */
    public void execute(Runnable task) { task.run(); }

    /** host: runs a command line (without the slash) for a source; an unknown or forbidden command throws IllegalStateException. */
    public int runCommand(String line, class_2168 source) { return dispatcher.execute(line, source); }
}
