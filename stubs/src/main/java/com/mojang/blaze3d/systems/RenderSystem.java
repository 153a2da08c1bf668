// Stand-in of Mojang's RenderSystem (stubs/): not the game. Keeps the blend flag and shader colour; draws nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	private static boolean blend;
	private static boolean defaultBlendFunc;
	private static final float[] shaderColor = { 1.0F, 1.0F, 1.0F, 1.0F };

	/**
	 * Only records the flag; the game's RenderSystem also enables GL blending on the render
	 * thread.
	 */
	public static synchronized void enableBlend() {
		blend = true;
	}

	public static synchronized void disableBlend() {
		blend = false;
	}

	public static synchronized void defaultBlendFunc() {
		defaultBlendFunc = true;
	}

	public static synchronized void setShaderColor(float r, float g, float b, float a) {
		shaderColor[0] = r;
		shaderColor[1] = g;
		shaderColor[2] = b;
		shaderColor[3] = a;
	}

	public static synchronized boolean isBlendEnabled() {
		return blend;
	}

	public static synchronized boolean isDefaultBlendFunc() {
		return defaultBlendFunc;
	}

	/** A copy of r, g, b, a. */
	public static synchronized float[] getShaderColor() {
		return shaderColor.clone();
	}
}
