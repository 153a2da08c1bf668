/*
 * Returns true exactly when the world's hallucinations_tick is above 0; zero or negative yields
 * false.
 */
package net.mcreator.theharasser.procedures;

import net.mcreator.theharasser.network.TheHarasserModVariables;
import net.minecraft.world.level.LevelAccessor;

public class HallucinationsUslProcedure {
	public static boolean execute(LevelAccessor world) {
		if (TheHarasserModVariables.MapVariables.get(world).hallucinations_tick > 0) {
			return true;
		}
		return false;
	}
}
