// Stand-in of Minecraft's EntityAnchorArgument (stubs/): not the game.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET("feet"), EYES("eyes");

		public final String name;

		Anchor(String name) {
			this.name = name;
		}

		/** By name ("eyes"), or null. */
		public static Anchor getByName(String name) {
			for (Anchor a : values())
				if (a.name.equals(name))
					return a;
			return null;
		}
	}
}
