// Stand-in of Minecraft's ClipContext (stubs/): not the game.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
	public enum Block {
		COLLIDER, OUTLINE, VISUAL
	}

	public enum Fluid {
		NONE, SOURCE_ONLY, ANY
	}

	private final Vec3 from, to;
	private final Block block;
	private final Fluid fluid;

	/**
	 * Drops the entity, which Minecraft uses for the ray's collision context.
	 */
	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
		this.from = from;
		this.to = to;
		this.block = block;
		this.fluid = fluid;
	}

	public Vec3 getFrom() {
		return from;
	}

	public Vec3 getTo() {
		return to;
	}

	public Block getBlock() {
		return block;
	}

	public Fluid getFluid() {
		return fluid;
	}
}
