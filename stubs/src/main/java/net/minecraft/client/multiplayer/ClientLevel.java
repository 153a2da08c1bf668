// Stand-in of Minecraft's ClientLevel (stubs/): not the game. The client's view of the server's world: same blocks, entities and time.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import standin.World;

public class ClientLevel extends Level {
	public ClientLevel(World world) {
		super(world, true);
	}

	@Override
	public MinecraftServer m_7654_() {
		return null;
	}

	@Override
	protected List<? extends Entity> entitiesForQuery() {
		List<Entity> list = new ArrayList<>();
		for (Entity e : world.entities)
			if (!(e instanceof Player))
				list.add(e);
		Minecraft mc = Minecraft.m_91087_();
		if (mc != null && mc.f_91074_ != null)
			list.add(mc.f_91074_);
		return list;
	}

	/** As in the game, a client plays a sound here only for its own player. */
	@Override
	public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		Minecraft mc = Minecraft.m_91087_();
		if (except != null && mc != null && except == mc.f_91074_)
			printSound(sound, source, volume, pitch, pos, " (client)");
	}

	@Override
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		// distanceDelay is ignored; the game delays the sound by its distance from the camera.
		printSound(sound, source, volume, pitch, BlockPos.m_274561_(x, y, z), " (client)");
	}
}
