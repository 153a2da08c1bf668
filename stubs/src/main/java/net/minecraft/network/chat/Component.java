// Stand-in of Minecraft's Component (stubs/): not the game. Plain text only.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
	/** literal: a plain text component. */
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text);
	}

	static MutableComponent literal(String text) {
		return m_237113_(text);
	}

	static MutableComponent empty() {
		return new MutableComponent("");
	}

	/** This component's own text, without siblings. */
	String getContents();

	List<Component> getSiblings();

	/** The whole text: own text, then the siblings'. */
	default String getString() {
		StringBuilder sb = new StringBuilder(getContents());
		for (Component c : getSiblings())
			sb.append(c.getString());
		return sb.toString();
	}
}
