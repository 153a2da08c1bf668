// Stand-in of Minecraft's Difficulty (stubs/): not the game.
package net.minecraft.world;

import java.util.Locale;

public enum Difficulty {
	PEACEFUL, EASY, NORMAL, HARD;

	public int getId() {
		return ordinal();
	}

	/** "peaceful", "easy", "normal", "hard" */
	public String getKey() {
		return name().toLowerCase(Locale.ROOT);
	}

	public static Difficulty byId(int id) {
		return values()[Math.floorMod(id, values().length)];
	}

	/** By key ("hard"), or null. */
	public static Difficulty byName(String name) {
		for (Difficulty d : values())
			if (d.getKey().equals(name))
				return d;
		return null;
	}
}
