// Stand-in of Minecraft's MultiBufferSource (stubs/): not the game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

@FunctionalInterface
public interface MultiBufferSource {
	/** getBuffer: the vertex buffer for the render type. */
	VertexConsumer m_6299_(RenderType renderType);

	default VertexConsumer getBuffer(RenderType renderType) {
		return m_6299_(renderType);
	}

	/** A source handing out a fresh (drawing nothing) buffer for each call. */
	static MultiBufferSource immediate() {
		return renderType -> new VertexConsumer() {
		};
	}
}
