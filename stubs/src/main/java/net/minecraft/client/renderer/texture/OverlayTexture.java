// Stand-in of Minecraft's OverlayTexture (stubs/): not the game.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	/** NO_OVERLAY: packed overlay of no hurt or white flash. */
	public static final int f_118083_ = 655360;
	public static final int NO_OVERLAY = f_118083_;
}
