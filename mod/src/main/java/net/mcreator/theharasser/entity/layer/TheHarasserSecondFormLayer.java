/*
 * Draws an extra glow pass over the second-form entity's model with one fixed glow texture, but
 * only while the entity's DATA_spotted flag is true. GeckoLib calls render with the main pass's
 * pose stack and buffers. When the flag is false, the method returns before touching any buffer,
 * so no glow is drawn.
 */
package net.mcreator.theharasser.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.theharasser.entity.TheHarasserSecondFormEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class TheHarasserSecondFormLayer extends GeoRenderLayer<TheHarasserSecondFormEntity> {
	/**
	 * The glow texture is fixed and does not follow the per-entity texture that the model picks,
	 * so the glow looks the same whatever base texture is shown.
	 */
	private static final ResourceLocation GLOW_TEXTURE = new ResourceLocation("the_harasser", "textures/entities/harasser_second_form_glow.png");

	public TheHarasserSecondFormLayer(GeoRenderer<TheHarasserSecondFormEntity> entityRendererIn) {
		super(entityRendererIn);
	}

	@Override
	public void render(PoseStack matrixStackIn, TheHarasserSecondFormEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLightIn, int packedOverlayIn) {
		// The boolean DATA_spotted value gates the whole layer.
		boolean isSpotted = animatable.m_20088_().m_135370_(TheHarasserSecondFormEntity.DATA_spotted);
		if (!isSpotted) return;
		RenderType glowRenderType = RenderType.m_110488_(GLOW_TEXTURE);

		// The default baked model is redrawn with a buffer fetched from bufferSource for the glow
		// render type, not the incoming buffer, so its vertices go to that type's batch. All
		// colour arguments are 1, which leaves the texture's colours unchanged.
		getRenderer().reRender(this.getDefaultBakedModel(animatable), matrixStackIn, bufferSource, animatable, glowRenderType, bufferSource.m_6299_(glowRenderType), partialTick, packedLightIn, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
	}
}
