// Stand-in of GeckoLib's RawAnimation (stubs/): not GeckoLib. The stages to play, in order.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
	public static final String WAIT = "internal.wait";
	private final List<Stage> stages = new ArrayList<>();

	private RawAnimation() {
	}

	public static RawAnimation begin() {
		return new RawAnimation();
	}

	/** Plays the animation once. */
	public RawAnimation thenPlay(String name) {
		return then(name, Animation.LoopType.PLAY_ONCE);
	}

	/** Plays the animation over and over. */
	public RawAnimation thenLoop(String name) {
		return then(name, Animation.LoopType.LOOP);
	}

	/** Plays the animation once and stays on its last frame. */
	public RawAnimation thenPlayAndHold(String name) {
		return then(name, Animation.LoopType.HOLD_ON_LAST_FRAME);
	}

	/** Waits the ticks before the next stage. */
	public RawAnimation thenWait(int ticks) {
		stages.add(new Stage(WAIT, Animation.LoopType.PLAY_ONCE, ticks));
		return this;
	}

	public RawAnimation then(String name, Animation.LoopType loopType) {
		stages.add(new Stage(name, loopType, 0));
		return this;
	}

	public List<Stage> getStages() {
		// A copy, where GeckoLib's getAnimationStages hands out the backing list; changing the
		// returned list changes nothing here.
		return List.copyOf(stages);
	}

	public List<Stage> getAnimationStages() {
		return getStages();
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof RawAnimation r && stages.equals(r.stages);
	}

	@Override
	public int hashCode() {
		return stages.hashCode();
	}

	@Override
	public String toString() {
		return "RawAnimation" + stages;
	}

	/** One step: an animation name with its loop type, or a wait of additionalTicks. */
	public record Stage(String animationName, Animation.LoopType loopType, int additionalTicks) {
	}
}
