// Stand-in of Minecraft's BuiltInRegistries (stubs/): not the game.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import standin.MappedRegistry;

public class BuiltInRegistries {
	/**
	 * Only these five registries exist here, each a standin MappedRegistry; the game has many
	 * more.
	 */
	public static final MappedRegistry<Block> BLOCK = new MappedRegistry<>("block");
	public static final MappedRegistry<SoundEvent> SOUND_EVENT = new MappedRegistry<>("sound_event");
	public static final MappedRegistry<EntityType<?>> ENTITY_TYPE = new MappedRegistry<>("entity_type");
	public static final MappedRegistry<Item> ITEM = new MappedRegistry<>("item");
	public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = new MappedRegistry<>("creative_mode_tab");
	public static final Registry<SoundEvent> f_256894_ = SOUND_EVENT;
	public static final DefaultedRegistry<EntityType<?>> f_256780_ = ENTITY_TYPE;

	/** In the order Forge fills them. */
	public static final List<MappedRegistry<?>> ALL = List.of(BLOCK, SOUND_EVENT, ENTITY_TYPE, ITEM, CREATIVE_MODE_TAB);
}
