package net.mcreator.theharasser.procedures;

import net.minecraft.core.BlockPos;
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

/**
 * Opens the single door or trapdoor nearest the player, and only if it is closed.
 */
public class MysticsDoorsOpeningProcedure {
	public static void startMysticDoorsOpening(Player player) {
		// The player's own level is passed as the world.
		execute(player.m_9236_(), player);
	}

	public static void execute(LevelAccessor world, Entity entity) {
		// Does nothing when world.m_5776_() is true.
		if (world.m_5776_())
			return;
		if (entity instanceof Player _player) {
			// Scan for closest door or trapdoor within 8 blocks
			BlockPos center = _player.m_20183_();
			BlockPos closestDoorPos = null;
			double closestDistance = Double.MAX_VALUE;
    
			// Scan a cube of blocks around the player
			int radius = 8;
			// Both bounds are inclusive, so each call makes 17 × 17 × 17 = 4913 block lookups.
			for (int x = -radius; x <= radius; x++) {
				for (int y = -radius; y <= radius; y++) {
					for (int z = -radius; z <= radius; z++) {
						BlockPos pos = center.m_7918_(x, y, z);
						BlockState state = world.m_8055_(pos);
						Block block = state.m_60734_();
        
						// Check if it's a door or trapdoor
						if (block instanceof DoorBlock || block instanceof TrapDoorBlock) {
							double distance = pos.m_123331_(center);
							// Strict less-than keeps the first position found on a tie. The scan
							// runs over x, then y, then z, each from -8 upward.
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
				// Only the nearest match is considered. If it is already open, nothing happens,
				// even when a closed one lies further away.
				BlockState doorState = world.m_8055_(closestDoorPos);
				Block doorBlock = doorState.m_60734_();
        
				// Doors and trapdoors use different open properties and sounds, so the block type
				// is checked again here.
				if (doorBlock instanceof DoorBlock) {
					boolean isOpen = (boolean) doorState.m_61143_(DoorBlock.f_52727_);
					if (!isOpen) {
						// Open the door
						world.m_7731_(closestDoorPos, doorState.m_61124_(DoorBlock.f_52727_, true), 3);
						// Play a sound at the door
						if (world instanceof Level _level) {
							_level.m_5594_(null, closestDoorPos, SoundEvents.f_12627_, SoundSource.BLOCKS, 1.0f, 1.0f);
						}
					}
				} else if (doorBlock instanceof TrapDoorBlock) {
					boolean isOpen = (boolean) doorState.m_61143_(TrapDoorBlock.f_57514_);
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
}
