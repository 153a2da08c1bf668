// Stand-in of Minecraft's ServerLevel (stubs/): not the game. The one overworld.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import standin.Out;
import standin.World;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final StructureTemplateManager structureManager = new StructureTemplateManager();

	public ServerLevel(MinecraftServer server) {
		super(new World(), false);
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public StructureTemplateManager m_215082_() {
		return structureManager;
	}

	public List<ServerPlayer> m_6907_() {
		return players;
	}

	public List<ServerPlayer> players() {
		return players;
	}

	public void addPlayer(ServerPlayer player) {
		players.add(player);
		world.entities.add(player);
	}

	public void removePlayer(ServerPlayer player) {
		players.remove(player);
		world.entities.remove(player);
	}

	@Override
	protected List<? extends Entity> entitiesForQuery() {
		return world.entities;
	}

	public <T extends Entity> List<? extends T> m_143280_(EntityTypeTest<Entity, T> test, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : world.entities) {
			T t = test.tryCast(e);
			if (t != null && !e.m_213877_() && filter.test(t))
				found.add(t);
		}
		return found;
	}


	@Override
	public boolean m_7967_(Entity entity) {
		if (entity == null || entity.m_213877_() || world.entities.contains(entity))
			return false;
		entity.setLevel(this);
		world.entities.add(entity);
		Out.print("spawn", String.format("%s at %.1f %.1f %.1f", entity.describe(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
		return true;
	}

	@Override
	public void removeEntity(Entity entity) {
		if (world.entities.remove(entity))
			Out.print("remove", String.format("%s at %.1f %.1f %.1f", entity.describe(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// flags is ignored: no neighbour updates, shape updates or client notice follow, unlike
		// the game's setBlock, which acts on them.
		if (!m_46739_(pos))
			return false;
		if (m_8055_(pos).equals(state))
			return false;
		world.blocks.put(pos.immutable(), state);
		Out.print("block", state + " at " + at(pos));
		return true;
	}

	@Override
	public boolean m_46961_(BlockPos pos, boolean drop) {
		// drop is ignored and no items fall; the block always turns to air, whereas the game
		// leaves a waterlogged block's water behind.
		BlockState old = m_8055_(pos);
		if (old.m_60795_())
			return false;
		world.blocks.put(pos.immutable(), air());
		Out.print("block", "destroyed " + old + " at " + at(pos));
		return true;
	}

	@Override
	public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// except is ignored: the sound is printed for everyone, whereas the game leaves out that
		// player.
		printSound(sound, source, volume, pitch, pos, "");
	}

	/** One server tick of the level: time, then the entities. */
	public void tickTime() {
		world.gameTime++;
		world.dayTime++;
	}

	public void setDayTime(long time) {
		world.dayTime = time;
	}
}
