// Stand-in of GeckoLib's Animation (stubs/): not GeckoLib. Name, length in ticks and loop type of one animation.
package software.bernie.geckolib.core.animation;

public record Animation(String name, int lengthTicks, Animation.LoopType loopType) {
	/**
	 * An enum here; GeckoLib's LoopType is an interface with these as constants.
	 */
	public enum LoopType {
		/** as the animation file says ("loop") */
		DEFAULT,
		PLAY_ONCE,
		HOLD_ON_LAST_FRAME,
		LOOP
	}
}
