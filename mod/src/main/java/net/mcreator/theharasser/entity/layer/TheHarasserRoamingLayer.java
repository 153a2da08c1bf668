/*
 * Draws a second textured pass of the model on TheHarasserRoamingEntity while its DATA_spotted
 * flag is true. The layer keeps no state of its own. The flag is checked on every render call, so
 * the overlay appears and disappears with the flag.
 */
package net.mcreator.theharasser.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.theharasser.entity.TheHarasserRoamingEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class TheHarasserRoamingLayer extends GeoRenderLayer<TheHarasserRoamingEntity> {

    /**
     * One texture is shared by every instance, and it resolves under the the_harasser namespace to
     * textures/entities/spotted_face.png.
     */
    private final static ResourceLocation LAYER = new ResourceLocation("the_harasser", "textures/entities/spotted_face.png");

    public TheHarasserRoamingLayer(GeoRenderer<TheHarasserRoamingEntity> entityRenderer) {
        super(entityRenderer);
    }

    @Override
    public void render(PoseStack poseStack, TheHarasserRoamingEntity animatable, BakedGeoModel bakedModel,
                       RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer,
                       float partialTick, int packedLight, int packedOverlay) {
        if (animatable.m_20088_().m_135370_(TheHarasserRoamingEntity.DATA_spotted)) {
            RenderType eyesRenderType = RenderType.m_110488_(LAYER);
            // Redraws the default baked model into a buffer that bufferSource supplies for
            // eyesRenderType, with all four colour multipliers at 1.0 so the texture is drawn
            // untinted.
            getRenderer().reRender(this.getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, eyesRenderType, bufferSource.m_6299_(eyesRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
