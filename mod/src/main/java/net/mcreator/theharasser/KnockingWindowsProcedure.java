/*
 * Finds the window nearest the player and plays the_harasser:windows_knocking there as a block
 * sound at volume 1, pitch 1. A window is any block that isWindow accepts. The scan works the same
 * way as the door knocking, and no sound plays when no match is found.
 */
package net.mcreator.theharasser;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays the knocking sound at the window (glass block or pane) nearest the player, if one is within
 * 8 blocks.
 */
public class KnockingWindowsProcedure {
	public static void startKnockingWindows(Player player) {
		Level world = player.m_9236_();
		if (world.m_5776_())
			return;
		// Scan for the closest window within 8 blocks, as MysticsDoorsOpeningProcedure does for doors
		BlockPos center = player.m_20183_();
		BlockPos closestWindowPos = null;
		double closestDistance = Double.MAX_VALUE;
		int radius = 8;
		// The search cube runs from -8 to 8 on each axis. Each of the 4913 positions costs a
		// block-state read plus a registry lookup in isWindow.
		for (int x = -radius; x <= radius; x++) {
			for (int y = -radius; y <= radius; y++) {
				for (int z = -radius; z <= radius; z++) {
					BlockPos pos = center.m_7918_(x, y, z);
					if (isWindow(world.m_8055_(pos).m_60734_())) {
						double distance = pos.m_123331_(center);
						// With strict less-than, the first window met at the closest distance
						// wins, so scan order breaks ties.
						if (distance < closestDistance) {
							closestDistance = distance;
							closestWindowPos = pos;
						}
					}
				}
			}
		}
		if (closestWindowPos != null) {
			world.m_5594_(null, closestWindowPos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:windows_knocking")), SoundSource.BLOCKS, 1, 1);
		}
	}

	// Glass blocks and panes: every block id with "glass" in it (glass, glass_pane, tinted and stained ones)
	private static boolean isWindow(Block block) {
		// Only the path of the id is checked, not its namespace, so a block from any mod whose
		// path contains "glass" also counts. A block with no registry key gives false.
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
		return id != null && id.getPath().contains("glass");
	}
}
