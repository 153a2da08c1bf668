// Stand-in of Minecraft's HitResult (stubs/): not the game.
package net.minecraft.world.phys;

public abstract class HitResult {
	protected final Vec3 location;

	protected HitResult(Vec3 location) {
		this.location = location;
	}

	public abstract Type getType();

	/** getType */
	public Type m_6662_() {
		return getType();
	}

	public Vec3 getLocation() {
		return location;
	}

	public enum Type {
		MISS, BLOCK, ENTITY
	}
}
