// Stand-in of Minecraft's RandomStrollGoal (stubs/): not the game.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
	protected final PathfinderMob mob;
	protected final double speedModifier;
	protected int interval = 120;
	private Vec3 wanted;

	public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
	}

	@Override
	public boolean canUse() {
		if (mob.getRandom().nextInt(interval) != 0)
			return false;
		wanted = getPosition();
		return wanted != null;
	}

	protected Vec3 getPosition() {
		// Picks any column within 10 blocks at its surface height, unlike Minecraft, which
		// searches for a reachable spot within 7 blocks up or down.
		int x = (int) Math.floor(mob.getX()) + mob.getRandom().nextInt(21) - 10;
		int z = (int) Math.floor(mob.getZ()) + mob.getRandom().nextInt(21) - 10;
		return new Vec3(x + 0.5, mob.level().getHeight(Heightmap.Types.WORLD_SURFACE, x, z), z + 0.5);
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone();
	}

	@Override
	public void start() {
		mob.getNavigation().moveTo(wanted.x, wanted.y, wanted.z, speedModifier);
	}

	@Override
	public void stop() {
		mob.getNavigation().stop();
	}
}
