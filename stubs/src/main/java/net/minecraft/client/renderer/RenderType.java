// Stand-in of Minecraft's RenderType (stubs/): not the game. A name and a texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	private final String name;
	private final ResourceLocation texture;

	protected RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	/** eyes: emissive type for a glow texture. */
	public static RenderType m_110488_(ResourceLocation texture) {
		return new RenderType("eyes", texture);
	}

	/** entityTranslucent */
	public static RenderType m_110473_(ResourceLocation texture) {
		return new RenderType("entity_translucent", texture);
	}

	public static RenderType eyes(ResourceLocation texture) {
		return m_110488_(texture);
	}

	public static RenderType entityTranslucent(ResourceLocation texture) {
		return m_110473_(texture);
	}

	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull", texture);
	}

	public String getName() {
		return name;
	}

	public ResourceLocation getTexture() {
		return texture;
	}

	@Override
	public boolean equals(Object o) {
		// Value equality stands in for the game, which caches one RenderType per texture so
		// instances repeat.
		return this == o || o instanceof RenderType r && name.equals(r.name) && texture.equals(r.texture);
	}

	@Override
	public int hashCode() {
		return name.hashCode() * 31 + texture.hashCode();
	}

	/** e.g. eyes(the_harasser:textures/entities/spotted_face.png) */
	@Override
	public String toString() {
		return name + "(" + texture + ")";
	}
}
