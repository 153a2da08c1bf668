// Stand-in of brigadier's CommandContext (stubs/): not the library.
package com.mojang.brigadier.context;

import java.util.List;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Command<S> command;
	private final List<CommandNode<S>> nodes;

	public CommandContext(S source, String input, Command<S> command, List<CommandNode<S>> nodes) {
		this.source = source;
		this.input = input;
		this.command = command;
		this.nodes = List.copyOf(nodes);
	}

	public S getSource() {
		return source;
	}

	public String getInput() {
		return input;
	}

	public Command<S> getCommand() {
		return command;
	}

	/** The literal nodes matched, from the first word on. */
	public List<CommandNode<S>> getNodes() {
		// Brigadier returns ParsedCommandNode entries with their ranges; these are the bare nodes.
		return nodes;
	}
}
