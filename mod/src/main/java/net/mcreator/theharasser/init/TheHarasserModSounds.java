/*
 * Declares the mod's sound events in a Forge DeferredRegister under the the_harasser namespace.
 * Each entry's supplier builds a SoundEvent through SoundEvent.m_262824_ from a ResourceLocation
 * whose path repeats the registry name. The supplier runs only when the sound registry is
 * populated, after REGISTRY has been attached to the mod event bus. BlocksBrockerProcedure and
 * BushesSoundsAroundProcedure look up heartbeat_snd and bush_around by string id rather than
 * through these fields, so those two registry names must stay exactly as written.
 */
package net.mcreator.theharasser.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheHarasserModSounds {
	/**
	 * The registry name and the event's own location are written separately on every line below.
	 * Editing only one of them makes the registered id and the id the event carries differ.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "the_harasser");
	/**
	 * Each event's location, the_harasser:ambient_sounds here, is the id clients use to find its
	 * sound definition.
	 */
	public static final RegistryObject<SoundEvent> AMBIENT_SOUNDS = REGISTRY.register("ambient_sounds", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "ambient_sounds")));
	public static final RegistryObject<SoundEvent> CREAKING = REGISTRY.register("creaking", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "creaking")));
	/**
	 * BushesSoundsAroundProcedure fetches this through ForgeRegistries.SOUND_EVENTS with the
	 * string the_harasser:bush_around on every sound it plays.
	 */
	public static final RegistryObject<SoundEvent> BUSH_AROUND = REGISTRY.register("bush_around", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "bush_around")));
	/**
	 * BlocksBrockerProcedure looks this up by the string the_harasser:heartbeat_snd after the last
	 * step of either of its runs and null-checks the result.
	 */
	public static final RegistryObject<SoundEvent> HEARTBEAT_SND = REGISTRY.register("heartbeat_snd", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "heartbeat_snd")));
	public static final RegistryObject<SoundEvent> DOOR_KNOCKING = REGISTRY.register("door_knocking", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "door_knocking")));
	public static final RegistryObject<SoundEvent> WINDOWS_KNOCKING = REGISTRY.register("windows_knocking", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "windows_knocking")));
	public static final RegistryObject<SoundEvent> FACE_IS_APPROACHING = REGISTRY.register("face_is_approaching", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "face_is_approaching")));
	public static final RegistryObject<SoundEvent> HALLUCINATIONS = REGISTRY.register("hallucinations", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "hallucinations")));
	public static final RegistryObject<SoundEvent> SLEEPWATCH = REGISTRY.register("sleepwatch", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "sleepwatch")));
	public static final RegistryObject<SoundEvent> ROAMING_SPOTTED = REGISTRY.register("roaming_spotted", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "roaming_spotted")));
	public static final RegistryObject<SoundEvent> BEHIND = REGISTRY.register("behind", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "behind")));
	public static final RegistryObject<SoundEvent> HIDING_AMBIENT = REGISTRY.register("hiding_ambient", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "hiding_ambient")));
	public static final RegistryObject<SoundEvent> HIDE = REGISTRY.register("hide", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "hide")));
	public static final RegistryObject<SoundEvent> GAME_OVER = REGISTRY.register("game_over", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "game_over")));
	public static final RegistryObject<SoundEvent> FOUND_YOU = REGISTRY.register("found_you", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "found_you")));
	public static final RegistryObject<SoundEvent> FATAL_ENCOUNTER = REGISTRY.register("fatal_encounter", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "fatal_encounter")));
	public static final RegistryObject<SoundEvent> TOO_SLOW = REGISTRY.register("too_slow", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "too_slow")));
	public static final RegistryObject<SoundEvent> WATCHER_BREATH = REGISTRY.register("watcher_breath", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "watcher_breath")));
	public static final RegistryObject<SoundEvent> JUMPSCARE = REGISTRY.register("jumpscare", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "jumpscare")));
	public static final RegistryObject<SoundEvent> CREEPY_RUMBLE = REGISTRY.register("creepy_rumble", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "creepy_rumble")));
	public static final RegistryObject<SoundEvent> TENSE_AMBIENT_SFX = REGISTRY.register("tense_ambient_sfx", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "tense_ambient_sfx")));
	public static final RegistryObject<SoundEvent> EYES_GLITCH = REGISTRY.register("eyes_glitch", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "eyes_glitch")));
	public static final RegistryObject<SoundEvent> SCREAM = REGISTRY.register("scream", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "scream")));
	public static final RegistryObject<SoundEvent> GLITCH = REGISTRY.register("glitch", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "glitch")));
	public static final RegistryObject<SoundEvent> FOUND_PLY = REGISTRY.register("found_ply", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "found_ply")));
}
