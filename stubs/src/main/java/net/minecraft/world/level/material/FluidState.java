// Stand-in of Minecraft's FluidState (stubs/): not the game.
package net.minecraft.world.level.material;

public class FluidState {
	/**
	 * Only these two exist; flowing states and fluid types do not.
	 */
	public static final FluidState EMPTY = new FluidState(false, false);
	public static final FluidState SOURCE = new FluidState(true, true);

	private final boolean fluid, source;

	private FluidState(boolean fluid, boolean source) {
		this.fluid = fluid;
		this.source = source;
	}

	public boolean m_76178_() {
		return !fluid;
	}

	public boolean isEmpty() {
		return m_76178_();
	}

	public boolean m_76170_() {
		return source;
	}

	public boolean isSource() {
		return m_76170_();
	}
}
