// Stand-in of Minecraft's PathNavigation (stubs/): not the game. Walks straight to the target, one step a tick.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private final Mob mob;
	private Vec3 target;
	private double speedModifier;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean moveTo(double x, double y, double z, double speedModifier) {
		this.target = new Vec3(x, y, z);
		this.speedModifier = speedModifier;
		// Always true, unlike Minecraft, which returns false when no path can be found.
		return true;
	}

	public boolean isDone() {
		return target == null;
	}

	public void stop() {
		target = null;
	}

	public void tick() {
		if (target == null) {
			mob.setDeltaMovement(Vec3.ZERO);
			return;
		}
		Vec3 to = target.subtract(mob.position());
		double dist = Math.sqrt(to.x * to.x + to.z * to.z);
		double step = mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier;
		if (dist <= step) {
			mob.setDeltaMovement(new Vec3(to.x, 0, to.z));
			mob.setPos(target.x, target.y, target.z);
			target = null;
			return;
		}
		Vec3 move = new Vec3(to.x / dist * step, 0, to.z / dist * step);
		mob.setDeltaMovement(move);
		mob.setYRot((float) (Math.atan2(move.z, move.x) * 180.0 / Math.PI) - 90.0F);
		mob.setPos(mob.getX() + move.x, target.y, mob.getZ() + move.z);
	}
}
