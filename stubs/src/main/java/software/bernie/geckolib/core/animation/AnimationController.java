// Stand-in of GeckoLib's AnimationController (stubs/): not GeckoLib. Plays the stages of a RawAnimation, one tick per frame.
package software.bernie.geckolib.core.animation;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	public enum State {
		RUNNING, TRANSITIONING, PAUSED, STOPPED
	}

	protected final T animatable;
	protected final String name;
	protected final int transitionTicks;
	protected final AnimationStateHandler<T> stateHandler;
	private State animationState = State.STOPPED;
	private RawAnimation currentRawAnimation;
	private boolean needsAnimationReload;
	/** The last play-once stage ended; stays STOPPED until a new animation or a reset. */
	private boolean finished;
	private int stageIndex;
	private int stageTick;
	private int transitionTick;
	private ResourceLocation animationResource;

	/** transitionTicks: frames spent moving into a newly set animation before it runs. */
	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> stateHandler) {
		this.animatable = animatable;
		this.name = name;
		this.transitionTicks = transitionTicks;
		this.stateHandler = stateHandler;
	}

	public String getName() {
		return name;
	}

	public T getAnimatable() {
		return animatable;
	}

	public State getAnimationState() {
		return animationState;
	}

	public RawAnimation getCurrentRawAnimation() {
		return currentRawAnimation;
	}

	/** Name of the stage playing now; null when stopped or nothing is set. */
	public String getCurrentAnimationName() {
		if (currentRawAnimation == null || animationState == State.STOPPED)
			return null;
		RawAnimation.Stage stage = currentRawAnimation.getStages().get(stageIndex);
		return RawAnimation.WAIT.equals(stage.animationName()) ? null : stage.animationName();
	}

	/** Starts the animation unless it is the one already set (and no reset was forced). */
	public void setAnimation(RawAnimation animation) {
		if (animation == null || animation.getStages().isEmpty()) {
			stop();
			return;
		}
		if (needsAnimationReload || !animation.equals(currentRawAnimation)) {
			currentRawAnimation = animation;
			needsAnimationReload = false;
			finished = false;
			stageIndex = 0;
			stageTick = 0;
			transitionTick = 0;
			animationState = State.TRANSITIONING;
		}
	}

	/** The next setAnimation restarts even the same animation. */
	public void forceAnimationReset() {
		needsAnimationReload = true;
	}

	public void stop() {
		animationState = State.STOPPED;
	}

	/** One frame with the animations of this json (assets/<namespace>/<path>). */
	public void process(AnimationState<T> state, ResourceLocation animationResource) {
		if (animationResource != null)
			this.animationResource = animationResource;
		process(state);
	}

	/**
	 * One frame: asks the handler; STOP stops the controller, CONTINUE plays one tick of the set
	 * animation. A loop stage repeats; a play-once stage lasts its length (animation_length of the
	 * animation json), and when the last one ends the controller is STOPPED.
	 */
	public void process(AnimationState<T> state) {
		PlayState playState = stateHandler.handle(state);
		if (playState == PlayState.STOP || currentRawAnimation == null) {
			animationState = State.STOPPED;
			return;
		}
		if (animationState == State.TRANSITIONING) {
			// The transition only counts calls, where GeckoLib blends bone poses over that time;
			// with transitionTicks 5, calls 1 to 5 just count, and call 6 switches to RUNNING and
			// already plays the stage's first tick.
			if (transitionTick < transitionTicks) {
				transitionTick++;
				return;
			}
			animationState = State.RUNNING;
		}
		if (animationState == State.STOPPED) {
			if (finished)
				return;
			animationState = State.RUNNING;
		}
		if (animationState != State.RUNNING)
			return;
		List<RawAnimation.Stage> stages = currentRawAnimation.getStages();
		RawAnimation.Stage stage = stages.get(stageIndex);
		Animation animation = animationOf(stage);
		// Each running call is one tick whatever the frame rate, unlike GeckoLib, which follows
		// game time; stageTick starts at 0, so a 25-tick stage ends on its 25th running call.
		if (++stageTick < animation.lengthTicks())
			return;
		if (animation.loopType() == Animation.LoopType.LOOP) {
			stageTick = 0;
		} else if (stageIndex + 1 < stages.size()) {
			stageIndex++;
			stageTick = 0;
		} else if (animation.loopType() == Animation.LoopType.HOLD_ON_LAST_FRAME) {
			animationState = State.PAUSED;
		} else {
			finished = true;
			animationState = State.STOPPED;
		}
	}

	private Animation animationOf(RawAnimation.Stage stage) {
		if (RawAnimation.WAIT.equals(stage.animationName()))
			return new Animation(stage.animationName(), Math.max(1, stage.additionalTicks()), Animation.LoopType.PLAY_ONCE);
		Animation file = GeckoLibCache.getAnimation(animationResource, stage.animationName());
		Animation.LoopType loop = stage.loopType() == Animation.LoopType.DEFAULT ? file.loopType() : stage.loopType();
		return new Animation(stage.animationName(), file.lengthTicks(), loop);
	}

	@Override
	public String toString() {
		return "AnimationController{" + name + " " + animationState + " " + getCurrentAnimationName() + "}";
	}
}
