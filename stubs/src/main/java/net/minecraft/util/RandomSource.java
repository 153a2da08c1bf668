// Stand-in of Minecraft's RandomSource (stubs/): not the game. Backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	/** create: a new random source. */
	static RandomSource m_216327_() {
		return new JavaRandom(new Random());
	}

	static RandomSource create() {
		return m_216327_();
	}

	static RandomSource create(long seed) {
		return new JavaRandom(new Random(seed));
	}

	RandomSource fork();

	void setSeed(long seed);

	int nextInt();

	/** In [0, bound). */
	int nextInt(int bound);

	long nextLong();

	boolean nextBoolean();

	float nextFloat();

	double nextDouble();

	double nextGaussian();

	/** In [origin, bound): the upper end is excluded, as in the game. */
	default int nextInt(int origin, int bound) {
		if (origin >= bound)
			throw new IllegalArgumentException("bound - origin is non positive");
		return origin + nextInt(bound - origin);
	}

	/** In [min, max]. */
	default int nextIntBetweenInclusive(int min, int max) {
		return nextInt(max - min + 1) + min;
	}

	/** nextDouble in [0, 1) */
	default double m_188500_() {
		return nextDouble();
	}

	/** nextInt(bound) in [0, bound) */
	default int m_188503_(int bound) {
		return nextInt(bound);
	}

	/** nextBoolean */
	default boolean m_188499_() {
		return nextBoolean();
	}

	final class JavaRandom implements RandomSource {
		private final Random random;

		JavaRandom(Random random) {
			this.random = random;
		}

		@Override
		public RandomSource fork() {
			return new JavaRandom(new Random(random.nextLong()));
		}

		@Override
		public void setSeed(long seed) {
			random.setSeed(seed);
		}

		@Override
		public int nextInt() {
			return random.nextInt();
		}

		@Override
		public int nextInt(int bound) {
			return random.nextInt(bound);
		}

		@Override
		public long nextLong() {
			return random.nextLong();
		}

		@Override
		public boolean nextBoolean() {
			return random.nextBoolean();
		}

		@Override
		public float nextFloat() {
			return random.nextFloat();
		}

		@Override
		public double nextDouble() {
			return random.nextDouble();
		}

		@Override
		public double nextGaussian() {
			return random.nextGaussian();
		}
	}
}
