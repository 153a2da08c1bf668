// Stand-in of Minecraft's SoundEvents (stubs/): not the game. Only the vanilla sounds the mod plays.
package net.minecraft.sounds;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	/** WOODEN_DOOR_OPEN */
	public static final SoundEvent f_12627_ = create("block.wooden_door.open");
	/** WOODEN_TRAPDOOR_OPEN */
	public static final SoundEvent f_12629_ = create("block.wooden_trapdoor.open");
	/** WOOD_PLACE */
	public static final SoundEvent f_12635_ = create("block.wood.place");
	public static final SoundEvent WOODEN_DOOR_OPEN = f_12627_;
	public static final SoundEvent WOODEN_TRAPDOOR_OPEN = f_12629_;
	public static final SoundEvent WOOD_PLACE = f_12635_;
	/** Every sound above, for the sound registry. */
	public static final List<SoundEvent> ALL = List.of(f_12627_, f_12629_, f_12635_);

	private static SoundEvent create(String path) {
		return SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
	}
}
