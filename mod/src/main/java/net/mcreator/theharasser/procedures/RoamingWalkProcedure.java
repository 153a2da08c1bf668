/*
 * Returns true for any non-null entity except a TheHarasserRoamingEntity whose DATA_spotted value
 * is true, and false for null.
 */
package net.mcreator.theharasser.procedures;

import net.mcreator.theharasser.entity.TheHarasserRoamingEntity;
import net.minecraft.world.entity.Entity;

public class RoamingWalkProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) {
			return false;
		}
		if (!((entity instanceof TheHarasserRoamingEntity _roamingEntity ? _roamingEntity.m_20088_().m_135370_(TheHarasserRoamingEntity.DATA_spotted) : false))) {
			return true;
		}
		return false;
	}
}
