// Stand-in of Minecraft's MobEffects (stubs/): not the game. Only the effects the mod gives.
package net.minecraft.world.effect;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class MobEffects {
	/** CONFUSION (nausea) */
	public static final MobEffect f_19604_ = create("nausea");
	/** BLINDNESS */
	public static final MobEffect f_19610_ = create("blindness");
	/** HUNGER */
	public static final MobEffect f_19612_ = create("hunger");
	/** DARKNESS */
	public static final MobEffect f_216964_ = create("darkness");
	public static final MobEffect CONFUSION = f_19604_;
	public static final MobEffect BLINDNESS = f_19610_;
	public static final MobEffect HUNGER = f_19612_;
	public static final MobEffect DARKNESS = f_216964_;
	/** Every effect above, for a registry. */
	public static final List<MobEffect> ALL = List.of(f_19604_, f_19610_, f_19612_, f_216964_);

	private static MobEffect create(String path) {
		return new MobEffect(new ResourceLocation("minecraft", path));
	}
}
