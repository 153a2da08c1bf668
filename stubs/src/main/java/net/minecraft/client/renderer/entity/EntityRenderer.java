// Stand-in of Minecraft's EntityRenderer (stubs/): not the game. Draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The base render here draws nothing, unlike the game's, which draws the entity's name tag when it
 * should show one.
 */
public abstract class EntityRenderer<T extends Entity> {
	public float shadowRadius;
	protected final EntityRendererProvider.Context context;

	protected EntityRenderer(EntityRendererProvider.Context context) {
		this.context = context;
	}

	public abstract ResourceLocation getTextureLocation(T entity);

	/** Called once per frame for each entity drawn. */
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
	}
}
