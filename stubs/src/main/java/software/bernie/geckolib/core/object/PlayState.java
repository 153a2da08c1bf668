// Stand-in of GeckoLib's PlayState (stubs/): not GeckoLib.
package software.bernie.geckolib.core.object;

public enum PlayState {
	CONTINUE, STOP
}
