// Stand-in of Minecraft's Level (stubs/): not the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import standin.Out;
import standin.World;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.createRegistryKey(new ResourceLocation("dimension"));
	public static final ResourceKey<Level> f_46428_ = ResourceKey.create(DIMENSION, new ResourceLocation("overworld"));
	public static final ResourceKey<Level> OVERWORLD = f_46428_;
	private static final int WORLD_LIMIT = 30_000_000;

	public final boolean f_46443_;
	public final boolean isClientSide;
	public final RandomSource f_46441_ = RandomSource.create();
	public final RandomSource random = f_46441_;
	protected final World world;

	protected Level(World world, boolean clientSide) {
		this.world = world;
		this.f_46443_ = clientSide;
		this.isClientSide = clientSide;
	}

	public World world() {
		return world;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	public boolean isClientSide() {
		return f_46443_;
	}

	public ResourceKey<Level> m_46472_() {
		// Always the overworld, whatever level this is, unlike Minecraft, where each level returns
		// its own dimension.
		return f_46428_;
	}

	public ResourceKey<Level> dimension() {
		return f_46428_;
	}

	@Override
	public RandomSource m_213780_() {
		return f_46441_;
	}

	public RandomSource getRandom() {
		return f_46441_;
	}

	@Override
	public Difficulty m_46791_() {
		return world.difficulty;
	}

	public long m_46467_() {
		return world.gameTime;
	}

	public long getGameTime() {
		return world.gameTime;
	}

	public long m_46468_() {
		return world.dayTime;
	}

	public long getDayTime() {
		return world.dayTime;
	}

	public boolean m_46461_() {
		// Uses a fixed window of day time, unlike Minecraft, which judges day by how dark the sky
		// is, so here rain never makes it night.
		long t = world.dayTime % 24000L;
		return t < 13000L || t >= 23000L;
	}

	public boolean isDay() {
		return m_46461_();
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return world.get(pos);
	}

	public FluidState m_6425_(BlockPos pos) {
		return m_8055_(pos).m_60819_();
	}

	@Override
	public int m_141937_() {
		return World.MIN_Y;
	}

	public int getMinBuildHeight() {
		return World.MIN_Y;
	}

	@Override
	public int m_151558_() {
		return World.MAX_Y;
	}

	public int getMaxBuildHeight() {
		return World.MAX_Y;
	}

	public boolean m_46739_(BlockPos pos) {
		return pos.m_123342_() >= World.MIN_Y && pos.m_123342_() < World.MAX_Y && Math.abs(pos.m_123341_()) < WORLD_LIMIT && Math.abs(pos.m_123343_()) < WORLD_LIMIT;
	}

	/** Every chunk inside the world border counts as loaded. */
	public boolean m_46749_(BlockPos pos) {
		return Math.abs(pos.m_123341_()) < WORLD_LIMIT && Math.abs(pos.m_123343_()) < WORLD_LIMIT;
	}

	public boolean m_46805_(BlockPos pos) {
		return m_46749_(pos);
	}

	public boolean hasChunkAt(BlockPos pos) {
		return m_46749_(pos);
	}

	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60795_();
	}

	/** First y above the top non-air block at x, z. */
	public int getHeight(Heightmap.Types type, int x, int z) {
		// Ignores the heightmap type, unlike Minecraft, where types such as MOTION_BLOCKING skip
		// some blocks.
		for (int y = world.top(x, z); y >= World.MIN_Y; y--)
			if (!m_8055_(new BlockPos(x, y, z)).m_60795_())
				return y + 1;
		return World.MIN_Y;
	}

	@Override
	public int m_45517_(LightLayer layer, BlockPos pos) {
		// Sky light is 15 or 0 here with no falloff under cover, unlike Minecraft, whose sky light
		// dims as it spreads sideways.
		if (layer == LightLayer.SKY)
			return m_45527_(pos) && !m_8055_(pos).m_280296_() ? 15 : 0;
		// Block light here passes through every block, opaque ones included, unlike Minecraft's
		// light engine, which stops it at opaque blocks.
		int best = 0;
		for (var e : world.blocks.entrySet()) {
			int light = e.getValue().getLightEmission();
			if (light <= best)
				continue;
			BlockPos p = e.getKey();
			int d = Math.abs(p.m_123341_() - pos.m_123341_()) + Math.abs(p.m_123342_() - pos.m_123342_()) + Math.abs(p.m_123343_() - pos.m_123343_());
			best = Math.max(best, light - d);
		}
		return best;
	}

	/** No solid block stands above pos. */
	@Override
	public boolean m_45527_(BlockPos pos) {
		int top = world.top(pos.m_123341_(), pos.m_123343_());
		for (int y = pos.m_123342_() + 1; y <= top; y++)
			if (m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_280296_())
				return false;
		return true;
	}

	public boolean canSeeSky(BlockPos pos) {
		return m_45527_(pos);
	}

	/** Steps along the ray; the first block with a collision shape stops it. */
	public BlockHitResult m_45547_(ClipContext ctx) {
		Vec3 from = ctx.getFrom(), to = ctx.getTo();
		Vec3 d = to.subtract(from);
		double len = d.length();
		// Samples points 0.05 apart, unlike Minecraft, which walks every block cell and tests
		// exact shapes, so this can miss a corner the ray crosses for less than one step.
		int steps = Math.max(1, (int) Math.ceil(len / 0.05));
		for (int i = 0; i <= steps; i++) {
			Vec3 p = from.add(d.scale((double) i / steps));
			BlockPos pos = BlockPos.containing(p);
			BlockState state = m_8055_(pos);
			boolean stops = ctx.getBlock() == ClipContext.Block.COLLIDER ? state.hasCollision() : !state.m_60795_() && state.m_60819_().m_76178_();
			if (stops || ctx.getFluid() != ClipContext.Fluid.NONE && !state.m_60819_().m_76178_())
				return new BlockHitResult(p, HitResult.Type.BLOCK, pos);
		}
		return new BlockHitResult(to, HitResult.Type.MISS, BlockPos.containing(to));
	}

	public BlockHitResult clip(ClipContext ctx) {
		return m_45547_(ctx);
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : entitiesForQuery())
			if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box) && filter.test(type.cast(e)))
				found.add(type.cast(e));
		return found;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return m_6443_(type, box, e -> true);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return m_6443_(type, box, filter);
	}

	protected abstract List<? extends Entity> entitiesForQuery();

	/** Called by Entity.discard(). */
	public void removeEntity(Entity entity) {
	}

	public boolean m_7967_(Entity entity) {
		return false;
	}

	public boolean addFreshEntity(Entity entity) {
		return m_7967_(entity);
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// Changes nothing and returns false, unlike Minecraft's Level, which places the block.
		return false;
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		return m_7731_(pos, state, flags);
	}

	public boolean m_46961_(BlockPos pos, boolean drop) {
		// Breaks nothing and returns false, unlike Minecraft's Level, which destroys the block.
		return false;
	}

	public boolean destroyBlock(BlockPos pos, boolean drop) {
		return m_46961_(pos, drop);
	}

	@Override
	public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_5594_(except, pos, sound, source, volume, pitch);
	}

	/** Plays on this client only; nothing on the server. */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	protected static void printSound(SoundEvent sound, SoundSource source, float volume, float pitch, BlockPos pos, String where) {
		Out.print("sound", sound + " " + source + " " + volume + " " + pitch + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + where);
	}

	protected static String at(BlockPos pos) {
		return pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_();
	}

	protected static BlockState air() {
		return Blocks.AIR.m_49966_();
	}
}
