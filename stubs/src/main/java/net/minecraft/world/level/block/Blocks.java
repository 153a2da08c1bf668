// Stand-in of Minecraft's Blocks (stubs/): not the game. The blocks the world, the mod and the console use.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;

public class Blocks {
	private static final int STONE_LIKE = Block.SOLID | Block.COLLIDES;
	public static final Block AIR = register("air", new Block(Block.AIR | Block.REPLACEABLE));
	public static final Block STONE = register("stone", new Block(STONE_LIKE));
	public static final Block DIRT = register("dirt", new Block(STONE_LIKE));
	public static final Block GRASS_BLOCK = register("grass_block", new Block(STONE_LIKE));
	public static final Block GRASS = register("grass", new Block(Block.REPLACEABLE));
	public static final Block COBBLESTONE = register("cobblestone", new Block(STONE_LIKE));
	public static final Block OAK_PLANKS = register("oak_planks", new Block(STONE_LIKE));
	public static final Block OAK_LOG = register("oak_log", new Block(STONE_LIKE));
	public static final Block GLASS = register("glass", new Block(Block.COLLIDES));
	public static final Block GLASS_PANE = register("glass_pane", new Block(Block.COLLIDES));
	public static final Block f_50752_ = register("bedrock", new Block(STONE_LIKE));
	public static final Block f_50080_ = register("obsidian", new Block(STONE_LIKE));
	public static final Block f_50375_ = register("barrier", new Block(Block.COLLIDES));
	/**
	 * Water and lava have no level property here and so only their source state, where the game's
	 * have a level from 0 to 15.
	 */
	public static final Block f_49990_ = register("water", new Block(Block.REPLACEABLE, 0, FluidState.SOURCE, Set.of()));
	public static final Block f_49991_ = register("lava", new Block(Block.REPLACEABLE, 15, FluidState.SOURCE, Set.of()));
	public static final Block f_50081_ = register("torch", new Block(0, 14, FluidState.EMPTY, Set.of()));
	/**
	 * The game's wall torch has a facing property; this one has none.
	 */
	public static final Block f_50082_ = register("wall_torch", new Block(0, 14, FluidState.EMPTY, Set.of()));
	public static final Block f_50139_ = register("soul_torch", new Block(0, 10, FluidState.EMPTY, Set.of()));
	public static final Block SOUL_WALL_TORCH = register("soul_wall_torch", new Block(0, 10, FluidState.EMPTY, Set.of()));
	public static final Block f_50174_ = register("redstone_torch", new Block(0, 7, FluidState.EMPTY, Set.of()));
	public static final Block f_50257_ = register("end_portal", new Block(0, 15, FluidState.EMPTY, Set.of()));
	public static final Block f_50258_ = register("end_portal_frame", new Block(STONE_LIKE, 1, FluidState.EMPTY, Set.of()));
	public static final Block f_50446_ = register("end_gateway", new Block(0, 15, FluidState.EMPTY, Set.of()));
	public static final Block f_50272_ = register("command_block", new Block(STONE_LIKE));
	public static final Block f_50447_ = register("repeating_command_block", new Block(STONE_LIKE));
	public static final Block f_50448_ = register("chain_command_block", new Block(STONE_LIKE));
	public static final Block OAK_SIGN = register("oak_sign", new Block(0, 0, FluidState.EMPTY, Set.of(), IntegerProperty.create("rotation", 0, 15)));
	public static final Block OAK_DOOR = register("oak_door", new DoorBlock());
	public static final Block OAK_TRAPDOOR = register("oak_trapdoor", new TrapDoorBlock());
	public static final Block RED_BED = register("red_bed", new BedBlock());
	public static final Block WHITE_BED = register("white_bed", new BedBlock());
	public static final Block SNOW = register("snow", new SnowLayerBlock());
	public static final Block WATER = f_49990_;
	public static final Block LAVA = f_49991_;
	public static final Block BEDROCK = f_50752_;
	public static final Block TORCH = f_50081_;
	public static final Block WALL_TORCH = f_50082_;
	public static final Block SOUL_TORCH = f_50139_;
	public static final Block REDSTONE_TORCH = f_50174_;

	private static Block register(String name, Block block) {
		return BuiltInRegistries.BLOCK.register(new ResourceLocation("minecraft", name), block);
	}
}
