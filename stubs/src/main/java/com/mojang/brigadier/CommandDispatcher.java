// Stand-in of brigadier's CommandDispatcher (stubs/): not the library. Literal words only.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public synchronized LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public RootCommandNode<S> getRoot() {
		return root;
	}

	/** True when a command with this first word is registered. */
	public synchronized boolean has(String literal) {
		return root.getChild(literal) != null;
	}

	/**
	 * Runs the input (words separated by spaces, no leading slash) as the source: follows the literal
	 * nodes the source may use and runs the command of the last one.
	 */
	public int execute(String input, S source) throws CommandSyntaxException {
		CommandNode<S> node = root;
		List<CommandNode<S>> nodes = new ArrayList<>();
		int cursor = 0;
		synchronized (this) {
			while (cursor < input.length()) {
				int end = input.indexOf(' ', cursor);
				if (end < 0)
					end = input.length();
				// Each space-separated word must match a literal child exactly; argument nodes and
				// redirects, which brigadier parses, are not handled.
				CommandNode<S> child = node.getChild(input.substring(cursor, end));
				if (child == null || !child.canUse(source))
					throw new CommandSyntaxException("Unknown or incomplete command", input, cursor);
				node = child;
				nodes.add(child);
				cursor = end + 1;
			}
		}
		if (node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command", input, input.length());
		return node.getCommand().run(new CommandContext<>(source, input, node.getCommand(), nodes));
	}
}
