// Stand-in of Minecraft's LevelAccessor (stubs/): not the game. Holds the members of the interfaces it extends in the game.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends BlockGetter {
	boolean m_5776_();

	@Nullable
	MinecraftServer m_7654_();

	Difficulty m_46791_();

	RandomSource m_213780_();

	void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	int m_45517_(LightLayer layer, BlockPos pos);

	boolean m_45527_(BlockPos pos);

	<T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);

	int m_141937_();

	int m_151558_();
}
