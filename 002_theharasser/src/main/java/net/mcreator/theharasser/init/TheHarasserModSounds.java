package net.mcreator.theharasser.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheHarasserModSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "the_harasser");
    /**
     * The registry name and the ResourceLocation path must stay identical; sounds.json is keyed by
     * this id.
     */
    public static final RegistryObject<SoundEvent> CREAKING = REGISTRY.register("creaking", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "creaking")));
    public static final RegistryObject<SoundEvent> WATCHER_BREATH = REGISTRY.register("watcher_breath", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "watcher_breath")));
    public static final RegistryObject<SoundEvent> JUMPSCARE = REGISTRY.register("jumpscare", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "jumpscare")));
    public static final RegistryObject<SoundEvent> CREEPY_RUMBLE = REGISTRY.register("creepy_rumble", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "creepy_rumble")));
    public static final RegistryObject<SoundEvent> TENSE_AMBIENT_SFX = REGISTRY.register("tense_ambient_sfx", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "tense_ambient_sfx")));
    public static final RegistryObject<SoundEvent> BUSH_AROUND = REGISTRY.register("bush_around", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "bush_around")));
    public static final RegistryObject<SoundEvent> HEARTBEAT_SND = REGISTRY.register("heartbeat_snd", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "heartbeat_snd")));
    public static final RegistryObject<SoundEvent> EYES_GLITCH = REGISTRY.register("eyes_glitch", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "eyes_glitch")));
    public static final RegistryObject<SoundEvent> FATAL_ENCOUNTER = REGISTRY.register("fatal_encounter", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "fatal_encounter")));
    /**
     * The procedures fetch sounds by id strings, such as "the_harasser:heartbeat_snd" and
     * "the_harasser:bush_around". Renaming an entry here breaks those lookups without a compile
     * error.
     */
    public static final RegistryObject<SoundEvent> SCREAM = REGISTRY.register("scream", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "scream")));
    public static final RegistryObject<SoundEvent> GLITCH = REGISTRY.register("glitch", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "glitch")));
    public static final RegistryObject<SoundEvent> ROAMING_SPOTTED = REGISTRY.register("roaming_spotted", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "roaming_spotted")));
    public static final RegistryObject<SoundEvent> HIDING_AMBIENT = REGISTRY.register("hiding_ambient", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "hiding_ambient")));
    public static final RegistryObject<SoundEvent> FOUND_PLY = REGISTRY.register("found_ply", () -> SoundEvent.m_262824_(new ResourceLocation("the_harasser", "found_ply")));
}
