// Stand-in of Minecraft's MutableComponent (stubs/): not the game.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
	private final String text;
	private final List<Component> siblings = new ArrayList<>();

	public MutableComponent(String text) {
		this.text = text == null ? "" : text;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(String text) {
		return append(Component.literal(text));
	}

	@Override
	public String getContents() {
		return text;
	}

	@Override
	public List<Component> getSiblings() {
		return siblings;
	}

	@Override
	public boolean equals(Object o) {
		// Ignores style, which this stub lacks; the game's MutableComponent equals also compares
		// style.
		return this == o || o instanceof MutableComponent m && text.equals(m.text) && siblings.equals(m.siblings);
	}

	@Override
	public int hashCode() {
		return text.hashCode() * 31 + siblings.hashCode();
	}

	@Override
	public String toString() {
		return getString();
	}
}
