// Stand-in of brigadier's CommandSyntaxException (stubs/): not the library.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	private static final long serialVersionUID = 1L;
	private static final int CONTEXT_AMOUNT = 10;
	private final String message;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(String message) {
		this(message, null, -1);
	}

	/** The message, the command line and the position of the error in it. */
	public CommandSyntaxException(String message, String input, int cursor) {
		// Stack traces are always off; brigadier switches them with ENABLE_COMMAND_STACK_TRACES.
		super(message, null, false, false);
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	/** As brigadier: "message at position N: ...text<--[HERE]" when the input is known. */
	@Override
	public String getMessage() {
		String context = getContext();
		return context == null ? message : message + " at position " + cursor + ": " + context;
	}

	/**
	 * A String here; brigadier returns a Message.
	 */
	public String getRawMessage() {
		return message;
	}

	public String getContext() {
		if (input == null || cursor < 0)
			return null;
		int c = Math.min(input.length(), cursor);
		return (c > CONTEXT_AMOUNT ? "..." : "") + input.substring(Math.max(0, c - CONTEXT_AMOUNT), c) + "<--[HERE]";
	}

	public String getInput() {
		return input;
	}

	public int getCursor() {
		return cursor;
	}
}
