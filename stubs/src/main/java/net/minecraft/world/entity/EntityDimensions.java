// Stand-in of Minecraft's EntityDimensions (stubs/): not the game.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class EntityDimensions {
	public final float width, height;

	public EntityDimensions(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Keeps no fixed-or-scalable flag, unlike Minecraft's EntityDimensions.
	 */
	public static EntityDimensions scalable(float width, float height) {
		return new EntityDimensions(width, height);
	}

	/** Box centred on x, z with its bottom at y. */
	public AABB m_20384_(double x, double y, double z) {
		double w = width / 2.0;
		return new AABB(x - w, y, z - w, x + w, y + height, z + w);
	}
}
