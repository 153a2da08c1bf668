// Stand-in of GeckoLib's GeoRenderer (stubs/): not GeckoLib. Draws nothing; a re-render is printed.
package software.bernie.geckolib.renderer;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
	GeoModel<T> getGeoModel();

	ResourceLocation getTextureLocation(T animatable);

	default RenderType getRenderType(T animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(texture);
	}

	/** Before the model is drawn (isReRender: drawn again by a layer). */
	default void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
	}

	/** Draws the model again with another render type: prints "<entity type id> layer <render type>". */
	default void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource bufferSource, T animatable, RenderType renderType, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		poseStack.pushPose();
		preRender(poseStack, animatable, model, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
		// Only preRender runs here before the line is printed. GeckoLib's reRender also calls
		// actuallyRender and postRender between the push and pop, so a layer's postRender is never
		// reached through this stub.
		standin.Frame.add("render", idOf(animatable) + " layer " + renderType);
		poseStack.popPose();
	}

	/** The entity type id of an entity, else the class name. */
	static String idOf(GeoAnimatable animatable) {
		return animatable instanceof Entity entity ? String.valueOf(EntityType.getKey(entity.getType())) : animatable.getClass().getSimpleName();
	}
}
