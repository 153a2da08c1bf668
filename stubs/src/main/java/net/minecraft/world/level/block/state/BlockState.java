// Stand-in of Minecraft's BlockState (stubs/): not the game.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockState {
	private final Block block;
	private final Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values;

	public BlockState(Block block, Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = Map.copyOf(values);
	}

	public Block m_60734_() {
		return block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(Block other) {
		return block == other;
	}

	public boolean m_60795_() {
		return block.has(Block.AIR);
	}

	public boolean isAir() {
		return m_60795_();
	}

	public boolean m_247087_() {
		return block.has(Block.REPLACEABLE);
	}

	public boolean canBeReplaced() {
		return m_247087_();
	}

	/** The legacy "solid" flag; also what stops sky light here. */
	public boolean m_280296_() {
		return block.has(Block.SOLID);
	}

	public boolean blocksMotion() {
		return block.has(Block.COLLIDES) && block.has(Block.SOLID);
	}

	public boolean hasCollision() {
		return block.has(Block.COLLIDES);
	}

	/**
	 * Every colliding block gets a full cube here, and the level and position are ignored, where
	 * the game gives each block its own shape, such as a thin panel for a door.
	 */
	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
		return hasCollision() ? Shapes.block() : Shapes.empty();
	}

	public boolean m_60838_(BlockGetter level, BlockPos pos) {
		return hasCollision() && block.has(Block.SOLID);
	}

	public FluidState m_60819_() {
		return block.getFluidState();
	}

	public FluidState getFluidState() {
		return m_60819_();
	}

	public int getLightEmission() {
		return block.getLightEmission();
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return block.getTags().contains(tag);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(net.minecraft.world.level.block.state.properties.Property<T> property) {
		Comparable<?> v = values.get(property);
		if (v == null)
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		return (T) v;
	}

	public <T extends Comparable<T>> T getValue(net.minecraft.world.level.block.state.properties.Property<T> property) {
		return m_61143_(property);
	}

	public <T extends Comparable<T>, V extends T> BlockState m_61124_(net.minecraft.world.level.block.state.properties.Property<T> property, V value) {
		// Only a missing property throws here; unlike the game, a value outside the property's
		// possible values is stored without a check.
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
		Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> copy = new LinkedHashMap<>();
		for (var p : block.getProperties())
			copy.put(p, p == property ? value : values.get(p));
		return new BlockState(block, copy);
	}

	public <T extends Comparable<T>, V extends T> BlockState setValue(net.minecraft.world.level.block.state.properties.Property<T> property, V value) {
		return m_61124_(property, value);
	}

	public boolean m_61138_(net.minecraft.world.level.block.state.properties.Property<?> property) {
		return values.containsKey(property);
	}

	public boolean hasProperty(net.minecraft.world.level.block.state.properties.Property<?> property) {
		return m_61138_(property);
	}

	/**
	 * Each setValue builds a new instance here, so states must be compared with equals; in the
	 * game each combination is one shared instance and identity works.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof BlockState s && s.block == block && s.values.equals(values);
	}

	@Override
	public int hashCode() {
		return block.hashCode() * 31 + values.hashCode();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public String toString() {
		if (block.getProperties().isEmpty())
			return block.toString();
		StringJoiner j = new StringJoiner(",", block + "[", "]");
		for (net.minecraft.world.level.block.state.properties.Property p : block.getProperties())
			j.add(p.getName() + "=" + p.getName((Comparable) values.get(p)));
		return j.toString();
	}
}
