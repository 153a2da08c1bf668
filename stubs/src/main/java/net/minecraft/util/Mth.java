// Stand-in of Minecraft's Mth (stubs/): not the game.
package net.minecraft.util;

public final class Mth {
	public static final float PI = (float) Math.PI;
	public static final float DEG_TO_RAD = PI / 180.0F;
	public static final float RAD_TO_DEG = 180.0F / PI;

	private Mth() {
	}

	/** nextInt(random, min, max): uniform in [min, max]; min when min >= max. */
	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}

	public static int nextInt(RandomSource random, int min, int max) {
		return m_216271_(random, min, max);
	}

	public static double nextDouble(RandomSource random, double min, double max) {
		return min >= max ? min : random.nextDouble() * (max - min) + min;
	}

	/**
	 * Uses Math.sin and Math.cos directly, whereas the game reads a 65536-entry table, so results
	 * may differ slightly.
	 */
	public static float sin(float a) {
		return (float) Math.sin(a);
	}

	public static float cos(float a) {
		return (float) Math.cos(a);
	}

	public static float sqrt(float f) {
		return (float) Math.sqrt(f);
	}

	public static int floor(double d) {
		return (int) Math.floor(d);
	}

	public static int floor(float f) {
		return (int) Math.floor(f);
	}

	public static int ceil(double d) {
		return (int) Math.ceil(d);
	}

	public static int abs(int i) {
		return Math.abs(i);
	}

	public static float abs(float f) {
		return Math.abs(f);
	}

	public static int clamp(int v, int min, int max) {
		return v < min ? min : Math.min(v, max);
	}

	public static float clamp(float v, float min, float max) {
		return v < min ? min : Math.min(v, max);
	}

	public static double clamp(double v, double min, double max) {
		return v < min ? min : Math.min(v, max);
	}

	public static double lerp(double t, double a, double b) {
		return a + t * (b - a);
	}

	public static float lerp(float t, float a, float b) {
		return a + t * (b - a);
	}

	public static double square(double d) {
		return d * d;
	}

	public static double atan2(double y, double x) {
		return Math.atan2(y, x);
	}

	/** The angle in (-180, 180]. */
	public static float wrapDegrees(float deg) {
		float f = deg % 360.0F;
		if (f >= 180.0F)
			f -= 360.0F;
		if (f < -180.0F)
			f += 360.0F;
		return f;
	}

	public static double wrapDegrees(double deg) {
		double d = deg % 360.0;
		if (d >= 180.0)
			d -= 360.0;
		if (d < -180.0)
			d += 360.0;
		return d;
	}
}
