// Stand-in of GeckoLib's AnimationState (stubs/): not GeckoLib. What a controller's handler sees in one frame.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T extends GeoAnimatable> {
	private final T animatable;
	private final boolean moving;
	private final AnimationController<T> controller;

	public AnimationState(T animatable, boolean moving, AnimationController<T> controller) {
		this.animatable = animatable;
		this.moving = moving;
		this.controller = controller;
	}

	public T getAnimatable() {
		return animatable;
	}

	/** True when the entity moves horizontally. */
	public boolean isMoving() {
		return moving;
	}

	public AnimationController<T> getController() {
		return controller;
	}

	public void setAnimation(RawAnimation animation) {
		controller.setAnimation(animation);
	}

	public PlayState setAndContinue(RawAnimation animation) {
		controller.setAnimation(animation);
		return PlayState.CONTINUE;
	}

	public boolean isCurrentAnimation(RawAnimation animation) {
		return animation.equals(controller.getCurrentRawAnimation());
	}
}
