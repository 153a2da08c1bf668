/*
 * Returns true only when the MapVariables approaching_face_frame_num read for this world equals 2;
 * any other value gives false.
 */
package net.mcreator.theharasser.procedures;

import net.mcreator.theharasser.network.TheHarasserModVariables;
import net.minecraft.world.level.LevelAccessor;

public class Approaching02UslProcedure {
	public static boolean execute(LevelAccessor world) {
		if ((TheHarasserModVariables.MapVariables.get(world).approaching_face_frame_num == 2)) {
			return true;
		} else {
			return false;
		}
	}
}
