// Stand-in of Minecraft's MultiBufferSource (stubs/): not the game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface MultiBufferSource {
	/** getBuffer: the vertex buffer for the render type. */
	VertexConsumer m_6299_(RenderType renderType);

	default VertexConsumer getBuffer(RenderType renderType) {
		return m_6299_(renderType);
	}

	/** A source handing out a fresh (drawing nothing) buffer for each call; a texture missing from the resources is drawn as the missing texture (printed). */
	static MultiBufferSource immediate() {
		return renderType -> {
			ResourceLocation texture = renderType.getTexture();
			// The game does no texture lookup here; this checks the class path on every call.
			if (Thread.currentThread().getContextClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null)
				standin.Frame.add("render", "missing texture " + texture);
			return new VertexConsumer() {
			};
		};
	}
}
