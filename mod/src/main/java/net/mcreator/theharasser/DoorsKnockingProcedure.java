/*
 * Finds the door block nearest the player and plays the_harasser:door_knocking there as a block
 * sound at volume 1, pitch 1. It keeps no state between calls, and it plays nothing when no door
 * is in range.
 */
package net.mcreator.theharasser;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays the knocking sound at the door nearest the player, if one is within 8 blocks.
 */
public class DoorsKnockingProcedure {
	public static void startDoorsKnocking(Player player) {
		Level world = player.m_9236_();
		// Returns before any scanning whenever m_5776_ is true for the player's level.
		if (world.m_5776_())
			return;
		// Scan for the closest door within 8 blocks, as MysticsDoorsOpeningProcedure does
		BlockPos center = player.m_20183_();
		BlockPos closestDoorPos = null;
		double closestDistance = Double.MAX_VALUE;
		int radius = 8;
		// The scan covers a cube, not a sphere: offsets run from -8 to 8 on each axis, which is 17
		// × 17 × 17 = 4913 block lookups per call.
		for (int x = -radius; x <= radius; x++) {
			for (int y = -radius; y <= radius; y++) {
				for (int z = -radius; z <= radius; z++) {
					BlockPos pos = center.m_7918_(x, y, z);
					if (world.m_8055_(pos).m_60734_() instanceof DoorBlock) {
						double distance = pos.m_123331_(center);
						// A strict less-than keeps the first door found at a given distance, so a
						// tie goes to the lowest x offset, then y, then z.
						if (distance < closestDistance) {
							closestDistance = distance;
							closestDoorPos = pos;
						}
					}
				}
			}
		}
		if (closestDoorPos != null) {
			world.m_5594_(null, closestDoorPos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:door_knocking")), SoundSource.BLOCKS, 1, 1);
		}
	}
}
