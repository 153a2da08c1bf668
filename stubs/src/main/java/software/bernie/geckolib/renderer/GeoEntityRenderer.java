// Stand-in of GeckoLib's GeoEntityRenderer (stubs/): not GeckoLib. Runs the animations and prints what would be drawn.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import standin.Frame;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
	protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
	protected final GeoModel<T> model;
	protected T animatable;
	protected float scaleWidth = 1.0F;
	protected float scaleHeight = 1.0F;

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
	}

	@Override
	public GeoModel<T> getGeoModel() {
		return model;
	}

	public T getAnimatable() {
		return animatable;
	}

	@Override
	public ResourceLocation getTextureLocation(T animatable) {
		return model.getTextureResource(animatable);
	}

	public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
		renderLayers.add(layer);
		return this;
	}

	public List<GeoRenderLayer<T>> getRenderLayers() {
		return renderLayers;
	}

	public GeoEntityRenderer<T> withScale(float scale) {
		return withScale(scale, scale);
	}

	public GeoEntityRenderer<T> withScale(float scaleWidth, float scaleHeight) {
		this.scaleWidth = scaleWidth;
		this.scaleHeight = scaleHeight;
		return this;
	}

	@Override
	public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		if (!isReRender)
			poseStack.scale(scaleWidth, scaleHeight, scaleWidth);
	}

	/**
	 * One frame: runs each animation controller (moving = horizontal speed above 1.0E-4), bakes the
	 * model, prints "<type id> model=... texture=... animation=... playing=[...]" and then calls the
	 * render layers.
	 */
	@Override
	public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		this.animatable = entity;
		ResourceLocation animationRes = model.getAnimationResource(entity);
		// GeckoLib decides moving from the limb swing amount against a motion threshold; here any
		// horizontal speed above 1.0E-4 counts.
		boolean moving = entity.getDeltaMovement().horizontalDistance() > 1.0E-4;
		AnimatableManager<T> manager = entity.getAnimatableInstanceCache().getManager();
		List<String> playing = new ArrayList<>();
		for (AnimationController<T> controller : manager.getControllers()) {
			// Each render call advances every controller by one tick, so how often this runs sets
			// the animation speed; GeckoLib's controllers follow game time instead.
			controller.process(new AnimationState<>(entity, moving, controller), animationRes);
			String name = controller.getCurrentAnimationName();
			if (name != null)
				playing.add(name);
		}
		ResourceLocation modelRes = model.getModelResource(entity);
		BakedGeoModel baked = model.getBakedModel(modelRes);
		ResourceLocation texture = getTextureLocation(entity);
		RenderType renderType = getRenderType(entity, texture, bufferSource, partialTick);
		VertexConsumer buffer = bufferSource.m_6299_(renderType);
		poseStack.pushPose();
		// Only the scale reaches the pose here; GeckoLib also turns it by the body yaw before
		// drawing.
		preRender(poseStack, entity, baked, bufferSource, buffer, false, partialTick, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		Frame.add("render", GeoRenderer.idOf(entity) + " model=" + modelRes + " texture=" + texture + " animation=" + animationRes + " playing=" + playing);
		for (GeoRenderLayer<T> layer : renderLayers)
			layer.render(poseStack, entity, baked, renderType, bufferSource, buffer, partialTick, packedLight, OverlayTexture.f_118083_);
		poseStack.popPose();
		super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
	}
}
