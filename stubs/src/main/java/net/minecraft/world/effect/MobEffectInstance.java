// Stand-in of Minecraft's MobEffectInstance (stubs/): not the game.
package net.minecraft.world.effect;

public class MobEffectInstance {
	private final MobEffect effect;
	private int duration;
	private final int amplifier;
	private final boolean ambient;
	private final boolean visible;

	public MobEffectInstance(MobEffect effect) {
		this(effect, 0, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	/** (effect, duration in ticks, amplifier (0 = level I), ambient, visible particles) */
	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
	}

	public MobEffect getEffect() {
		return effect;
	}

	public int getDuration() {
		return duration;
	}

	/** One tick passes; false once the effect has run out. */
	public boolean tickDown() {
		return --duration > 0;
	}

	public int getAmplifier() {
		return amplifier;
	}

	public boolean isAmbient() {
		return ambient;
	}

	public boolean isVisible() {
		return visible;
	}

	@Override
	public String toString() {
		// Uses the id rather than the game's description id, and prints x 1 at amplifier 0, which
		// the game leaves out.
		return effect + " x " + (amplifier + 1) + ", Duration: " + duration + (visible ? "" : ", Particles: false") + (ambient ? ", Ambient" : "");
	}
}
