// Stand-in of Minecraft's Block (stubs/): not the game. A block knows whether it is air, solid, collides, is replaceable, its fluid, light and tags.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public class Block implements ItemLike {
	public static final int AIR = 1, SOLID = 2, COLLIDES = 4, REPLACEABLE = 8;
	private final int flags;
	private final int lightEmission;
	private final FluidState fluid;
	private final List<Property<?>> properties;
	private final Set<TagKey<Block>> tags;
	private final BlockState defaultState;

	public Block(int flags, int lightEmission, FluidState fluid, Set<TagKey<Block>> tags, Property<?>... properties) {
		this.flags = flags;
		this.lightEmission = lightEmission;
		this.fluid = fluid;
		this.tags = tags;
		this.properties = List.of(properties);
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> p : properties)
			values.put(p, p.getPossibleValues().get(0));
		this.defaultState = new BlockState(this, values);
	}

	public Block(int flags) {
		this(flags, 0, FluidState.EMPTY, Set.of());
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public boolean has(int flag) {
		return (flags & flag) != 0;
	}

	public int getLightEmission() {
		return lightEmission;
	}

	public FluidState getFluidState() {
		return fluid;
	}

	public Set<TagKey<Block>> getTags() {
		return tags;
	}

	public List<Property<?>> getProperties() {
		return properties;
	}

	@Override
	public Item asItem() {
		// This stub gives null, whereas the game gives the item tied to the block, or the air item
		// when the block has none.
		return null;
	}

	@Override
	public String toString() {
		// This prints only the registry key, as minecraft:stone, where the game wraps it as
		// Block{minecraft:stone}.
		return String.valueOf(BuiltInRegistries.BLOCK.getKey(this));
	}
}
