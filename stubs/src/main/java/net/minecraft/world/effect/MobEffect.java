// Stand-in of Minecraft's MobEffect (stubs/): not the game.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffect {
	private final ResourceLocation id;

	public MobEffect(ResourceLocation id) {
		this.id = id;
	}

	public ResourceLocation getId() {
		return id;
	}

	public String getDescriptionId() {
		// Slashes stay here; the game dots them.
		return "effect." + id.getNamespace() + "." + id.getPath();
	}

	@Override
	public String toString() {
		return id.toString();
	}
}
