// Stand-in's world data (stubs/): blocks over flat ground, entities and time, shared by the server level and the client's view of it.
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class World {
	public static final int MIN_Y = -64, MAX_Y = 320, GROUND = 64;
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final List<Entity> entities = new CopyOnWriteArrayList<>();
	public long gameTime, dayTime;
	public Difficulty difficulty = Difficulty.NORMAL;

	public BlockState get(BlockPos pos) {
		BlockState set = blocks.get(pos);
		if (set != null)
			return set;
		int y = pos.m_123342_();
		if (y < MIN_Y || y > GROUND)
			return Blocks.AIR.m_49966_();
		if (y == MIN_Y)
			return Blocks.BEDROCK.m_49966_();
		if (y == GROUND)
			return Blocks.GRASS_BLOCK.m_49966_();
		return y == GROUND - 1 ? Blocks.DIRT.m_49966_() : Blocks.STONE.m_49966_();
	}

	/** Highest y at x, z with a block that is set or generated above the ground. */
	public int top(int x, int z) {
		int top = GROUND;
		for (BlockPos p : blocks.keySet())
			if (p.m_123341_() == x && p.m_123343_() == z)
				top = Math.max(top, p.m_123342_());
		return top;
	}
}
