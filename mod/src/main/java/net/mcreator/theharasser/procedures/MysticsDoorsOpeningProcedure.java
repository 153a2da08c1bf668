/*
 * Makes doors and trapdoors near players swing open, either at random during play or on demand.
 * The end of every player tick feeds executeChance, which passes three gates: a config switch, a
 * random roll scaled down by the server's player count, and a per-player cooldown kept in the
 * player's persistent NBT. startMysticDoorsOpening calls execute directly and skips all three
 * gates. Both paths scan the same 17 by 17 by 17 cube around the player, pick the nearest
 * door-type block by squared distance, and change it only if it is closed.
 */
package net.mcreator.theharasser.procedures;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Opens the single door or trapdoor nearest the player, and only if it is closed. execute is the
 * timer-started opening; executeChance is the chance-started one run from onPlayerTick.
 */
@Mod.EventBusSubscriber
public class MysticsDoorsOpeningProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires at both the start and the end of each player tick. Filtering on
		// END makes the roll happen once per tick, not twice. Client-side firings are rejected
		// later in executeChance.
		if (event.phase == TickEvent.Phase.END) {
			executeChance(event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Entry point for other code. It ignores the config switch, the random roll and the cooldown
	 * key, and it leaves that key unchanged.
	 */
	public static void startMysticDoorsOpening(Player player) {
		execute(player.m_9236_(), player);
	}

	public static void execute(LevelAccessor world, Entity entity) {
		// Client worlds return at once, so block changes and sounds happen only on the server.
		if (world.m_5776_())
			return;
		if (entity instanceof Player _player) {
			// Scan for closest door or trapdoor within 8 blocks
			BlockPos center = _player.m_20183_();
			BlockPos closestDoorPos = null;
			double closestDistance = Double.MAX_VALUE;
    
			// Scan a cube of blocks around the player
			int radius = 8;
			// Offsets run from -8 to 8 on each axis, so each call reads 17 cubed = 4913 block
			// states.
			for (int x = -radius; x <= radius; x++) {
				for (int y = -radius; y <= radius; y++) {
					for (int z = -radius; z <= radius; z++) {
						BlockPos pos = center.m_7918_(x, y, z);
						BlockState state = world.m_8055_(pos);
						Block block = state.m_60734_();
        
						// Check if it's a door or trapdoor
						if (block instanceof DoorBlock || block instanceof TrapDoorBlock) {
							// m_123331_ yields a squared distance, which is enough for ordering.
							// The strict < keeps the first match among equal distances, so ties go
							// to the smallest x offset, then y, then z.
							double distance = pos.m_123331_(center);
							if (distance < closestDistance) {
								closestDistance = distance;
								closestDoorPos = pos;
							}
						}
					}
				}
			}
    
			// If we found a door/trapdoor, open it
			if (closestDoorPos != null) {
				// The state is read again at the chosen position. Nothing writes in between, so it
				// is the same block the scan found.
				BlockState doorState = world.m_8055_(closestDoorPos);
				Block doorBlock = doorState.m_60734_();
        
				if (doorBlock instanceof DoorBlock) {
					boolean isOpen = doorState.m_61143_(DoorBlock.f_52727_);
					// An already open door is left as is and makes no sound. No other candidate is
					// tried, so a farther closed door stays shut. Flag 3 on the block update both
					// notifies neighbours and sends the change to clients.
					if (!isOpen) {
						// Open the door
						world.m_7731_(closestDoorPos, doorState.m_61124_(DoorBlock.f_52727_, true), 3);
						// Play a sound at the door
						if (world instanceof Level _level) {
							// With a null player argument, no player is excluded from hearing the
							// sound, so the triggering player hears it too.
							_level.m_5594_(null, closestDoorPos, SoundEvents.f_12627_, SoundSource.BLOCKS, 1.0f, 1.0f);
						}
					}
				} else if (doorBlock instanceof TrapDoorBlock) {
					boolean isOpen = doorState.m_61143_(TrapDoorBlock.f_57514_);
					if (!isOpen) {
						// Open the trapdoor
						world.m_7731_(closestDoorPos, doorState.m_61124_(TrapDoorBlock.f_57514_, true), 3);
						// Play a sound at the trapdoor
						if (world instanceof Level _level) {
							_level.m_5594_(null, closestDoorPos, SoundEvents.f_12629_, SoundSource.BLOCKS, 1.0f, 1.0f);
						}
					}
				}
			}
		}
	}

	public static void executeChance(LevelAccessor world, Entity entity) {
		// Checked before any other work, so turning the switch off stops the chance path
		// completely. execute does not read it.
		if (!TheHarasserCfgConfiguration.DOORS_OPENER.get())
			return;

		if (world.m_5776_())
			return;

		if (entity instanceof Player player) {
			int playerCount = 1;
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			if (server != null) {
				playerCount = server.m_7416_();
				// The clamp keeps the divisor below at 1 or more. When no server is available, the
				// count simply stays at 1.
				if (playerCount < 1) playerCount = 1;
			}
			// Dividing by the player count keeps the server-wide rate steady. With 1 player the
			// roll passes with chance 0.0001 per tick, about once in 10,000 ticks. With 4 players
			// each passes with 0.000025, so together they still average about 0.0001 per tick.
			double probability = 0.0001 / playerCount;
			if (Math.random() >= probability) return; // random check

			// short cooldown per player
			CompoundTag data = player.getPersistentData();
			String cooldownKey = "door_opener_cooldown";
			// A missing key reads as 0, so a player who has never passed a roll starts with no
			// cooldown.
			int cooldown = data.m_128451_(cooldownKey);
			// A positive value consumes this passed roll and returns. Starting from 20, passed
			// rolls 1 to 20 count it down to 0, and the 21st reaches the scan.
			if (cooldown > 0) {
				data.m_128405_(cooldownKey, cooldown - 1);
				return;
			}

			BlockPos playerPos = player.m_20183_();
			BlockPos target = null;
			double minDistSq = Double.MAX_VALUE;
			int radius = 8; // scan radius
			// Uses the same selection as execute: squared distance, with ties resolved in the same
			// x, then y, then z order.
			for (int dx = -radius; dx <= radius; dx++) {
				for (int dy = -radius; dy <= radius; dy++) {
					for (int dz = -radius; dz <= radius; dz++) {
						BlockPos pos = playerPos.m_7918_(dx, dy, dz);
						BlockState state = world.m_8055_(pos);
						Block block = state.m_60734_();
						if (block instanceof DoorBlock || block instanceof TrapDoorBlock) {
							// any door (iron/wood) or trapdoor is candidate
							double distSq = pos.m_123331_(playerPos);
							if (distSq < minDistSq) {
								minDistSq = distSq;
								target = pos;
							}
						}
					}
				}
			}

			if (target != null) {
				BlockState state = world.m_8055_(target);
				Block block = state.m_60734_();
				// open doors / trapdoors
				if (block instanceof DoorBlock) {
					if (!state.m_61143_(DoorBlock.f_52727_)) {
						world.m_7731_(target, state.m_61124_(DoorBlock.f_52727_, true), 3);
						if (world instanceof Level level)
							level.m_5594_(null, target, SoundEvents.f_12627_, SoundSource.BLOCKS, 1f, 1f);
					}
				} else if (block instanceof TrapDoorBlock) {
					if (!state.m_61143_(TrapDoorBlock.f_57514_)) {
						world.m_7731_(target, state.m_61124_(TrapDoorBlock.f_57514_, true), 3);
						if (world instanceof Level level)
							level.m_5594_(null, target, SoundEvents.f_12629_, SoundSource.BLOCKS, 1f, 1f);
					}
				}
			}

			// Written after every scan, including when no door was found or the nearest one was
			// already open.
			data.m_128405_(cooldownKey, 20); // cooldown counted in passed random checks
		}
	}
}
