// Stand-in of Minecraft's GoalSelector (stubs/): not the game. Goals run side by side, in priority order.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	private static class Wrapped {
		final int priority;
		final Goal goal;
		boolean running;

		Wrapped(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	private final List<Wrapped> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		goals.add(new Wrapped(priority, goal));
		goals.sort(Comparator.comparingInt(w -> w.priority));
	}

	/**
	 * Unlike the game, no flags lock goals, so goals that compete for movement all run together.
	 */
	public void tick() {
		for (Wrapped w : goals) {
			if (w.running && !w.goal.canContinueToUse()) {
				w.running = false;
				w.goal.stop();
			} else if (!w.running && w.goal.canUse()) {
				w.running = true;
				w.goal.start();
			}
			if (w.running)
				w.goal.tick();
		}
	}

}
