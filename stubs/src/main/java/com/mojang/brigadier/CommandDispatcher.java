// Stand-in for Brigadier's CommandDispatcher: trees of literal commands with requirements.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.put(command.literal, command); }

    /** host: walks the line's literals, each seen only when its requirement holds, and runs the last one's command. */
    public int execute(String line, S source) {
        Map<String, LiteralArgumentBuilder<S>> children = roots;
        Command<S> command = null;
        for (String word : line.trim().split(" +")) {
            LiteralArgumentBuilder<S> node = children.get(word);
            if (node == null || !node.requirement.test(source)) {
                command = null;
                break;
            }
            command = node.command;
            children = node.children;
        }
        if (command == null) throw new IllegalStateException("refused: unknown or incomplete command " + line);
        return command.run(new CommandContext<>(source));
    }
}
