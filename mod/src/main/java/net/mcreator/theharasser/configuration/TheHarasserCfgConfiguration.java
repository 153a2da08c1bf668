/*
 * Builds a Forge config schema with two sections, "Events" and "Spawning", and exposes each entry
 * as a typed static handle. One static initialiser drives the shared BUILDER through push, a run
 * of define calls, pop, a second push and pop, and finally build. Each entry takes its section
 * from whichever push is open when it is defined. Most features pair a Boolean toggle with a
 * Double min and max in ticks. A few are toggles alone, and the eyes digging and paralysis entries
 * pair their toggle with a Double one-in-N chance. Nothing in the class reads a value or checks
 * one value against another.
 */
package net.mcreator.theharasser.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Forge config spec for the mod's timed events and spawns. Each feature has an on/off flag and a
 * min/max pair in ticks; read them through ConfigValue.get() once the spec is registered and
 * loaded.
 *
 * Holds the Forge config spec and one handle per option. Every handle and SPEC are filled in once,
 * by the static block, when the class is first initialised.
 */
public class TheHarasserCfgConfiguration {
    /**
     * Every define in the static block goes through this one builder, and the section opened by
     * the latest push sets each key's full path. The order of push, define and pop calls therefore
     * decides where each entry lands.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned once, at the end of the static block below, after every define has been added.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Each handle below is a blank final, so the compiler requires exactly one assignment to it in
     * the static block. Declaring one without a define, or assigning it twice, fails to compile.
     * The key saved in the file is the string passed to define, not the field name.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> AMBIENT_SOUNDS;
    public static final ForgeConfigSpec.ConfigValue<Double> AMBS_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> AMBS_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> NGHT_TIME_CREAKING;
    public static final ForgeConfigSpec.ConfigValue<Double> NTC_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> NTC_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> NIGHT_TIME_BUSHES;
    public static final ForgeConfigSpec.ConfigValue<Double> NGHT_TIME_BUSHES_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> NGHT_TIME_BUSHES_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> TORCH_BREAKING;
    public static final ForgeConfigSpec.ConfigValue<Double> TRCH_BREAKING_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> TRCH_BREAKING_MAX_TICKS;
    /**
     * This handle's key is "Placing red torches". PLACING_RED_TORCHES further down is a different
     * entry, keyed "Red torches placing".
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> PL_RED_TORCHES;
    public static final ForgeConfigSpec.ConfigValue<Double> PL_RED_TORCHES_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> PL_RED_TORCHES_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> BLOCKS_BROCKER;
    public static final ForgeConfigSpec.ConfigValue<Double> BLOCKS_BROCKER_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> BLOCKS_BROCKER_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MYSTIC_DOORS_OPENING;
    public static final ForgeConfigSpec.ConfigValue<Double> MYSTIC_DOORS_OPENING_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> MYSTIC_DOORS_OPENING_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SIGNS_PLACEMENT;
    public static final ForgeConfigSpec.ConfigValue<Double> SIGNS_PLACEMENT_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> SIGNS_PLACEMENT_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> DOORS_KNOCKING;
    /**
     * Named TIMER, but its key says ticks; it is the same kind of min and max pair as the others.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> DOORS_KNOCKING_MIN_TIMER;
    public static final ForgeConfigSpec.ConfigValue<Double> DOORS_KNOCKING_MAX_TIMER;
    public static final ForgeConfigSpec.ConfigValue<Boolean> WINDOWS_KNOCKING;
    public static final ForgeConfigSpec.ConfigValue<Double> WINDOWS_KNOCKING_MIN_TIMER;
    public static final ForgeConfigSpec.ConfigValue<Double> WINDOWS_KNOCKING_MAX_TIMER;
    public static final ForgeConfigSpec.ConfigValue<Boolean> HUNGER_EVENT;
    public static final ForgeConfigSpec.ConfigValue<Double> HUNGER_EVENT_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> HUNGER_EVENT_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> NAUSEA_EVENT;
    public static final ForgeConfigSpec.ConfigValue<Double> NAUSEA_EVENT_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> NAUSEA_EVENT_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> PLACING_STRUCTURES;
    public static final ForgeConfigSpec.ConfigValue<Double> PLACING_STRUCTURES_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> PLACING_STRUCTURES_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> PLACING_SOUL_TORCHES;
    public static final ForgeConfigSpec.ConfigValue<Double> PLACING_SOUL_TORCHES_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> PLACING_SOUL_TORCHES_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> APPROACHING_FACE;
    public static final ForgeConfigSpec.ConfigValue<Double> APPROACHING_FACE_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> APPROACHING_FACE_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> HALLUCINATIONS;
    public static final ForgeConfigSpec.ConfigValue<Double> HALLUCINATIONS_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> HALLUCINATIONS_MAX_TICKS;
    /**
     * These six toggles have no tick pair. Their keys differ from similar ones above, for instance
     * "Night creaking" against "Night time creaking", so each is a separate value set on its own.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> NIGHT_CREAKING;
    public static final ForgeConfigSpec.ConfigValue<Boolean> BUSHES_AROUND;
    public static final ForgeConfigSpec.ConfigValue<Boolean> PLACING_RED_TORCHES;
    public static final ForgeConfigSpec.ConfigValue<Boolean> DOORS_OPENER;
    public static final ForgeConfigSpec.ConfigValue<Boolean> CHAT_GLITCH;
    public static final ForgeConfigSpec.ConfigValue<Boolean> PLACING_STRUCTURES_IN_REAL_TIME;

    /**
     * The Spawning handles follow the same toggle plus min and max pattern. The exceptions are the
     * eyes digging and paralysis entries, which hold a chance instead of ticks, and the final
     * Seeks toggle.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> SLEEPWATCH;
    public static final ForgeConfigSpec.ConfigValue<Double> SLEEPWATCH_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> SLEEPWATCH_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> WATCH;
    public static final ForgeConfigSpec.ConfigValue<Double> WATCH_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> WATCH_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> STARE;
    public static final ForgeConfigSpec.ConfigValue<Double> STARE_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> STARE_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ROAMING;
    public static final ForgeConfigSpec.ConfigValue<Double> ROAMING_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> ROAMING_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SKY;
    public static final ForgeConfigSpec.ConfigValue<Double> SKY_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> SKY_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SEEKS;
    public static final ForgeConfigSpec.ConfigValue<Double> SEEKS_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> SEEKS_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> CHASE;
    public static final ForgeConfigSpec.ConfigValue<Double> CHASE_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> CHASE_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> BEHIND;
    public static final ForgeConfigSpec.ConfigValue<Double> BEHIND_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> BEHIND_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SPAWN_SILHOUETTE_WALLS_HIDE;
    public static final ForgeConfigSpec.ConfigValue<Double> SPAWN_MIN_TICKS_SILHOUETTE_WALLS_HIDE;
    public static final ForgeConfigSpec.ConfigValue<Double> SPAWN_MAX_TICKS_SILHOUETTE_WALLS_HIDE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SPAWN_SILHOUETTE_STALK;
    public static final ForgeConfigSpec.ConfigValue<Double> SPAWN_MIN_TICKS_SILHOUETTE_STALK;
    public static final ForgeConfigSpec.ConfigValue<Double> SPAWN_MAX_TICKS_SILHOUETTE_STALK;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SPAWN_HARASSER_FAKER;
    public static final ForgeConfigSpec.ConfigValue<Double> SPAWN_MIN_TICKS_HARASSER_FAKER;
    public static final ForgeConfigSpec.ConfigValue<Double> SPAWN_MAX_TICKS_HARASSER_FAKER;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SPAWN_EYES_STALKING;
    public static final ForgeConfigSpec.ConfigValue<Double> EYES_STALKING_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> EYES_STALKING_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> EYES_DIGGING_ENCOUNTER;
    public static final ForgeConfigSpec.ConfigValue<Double> EYES_DIGGING_SPAWN_CHANCE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> EYES_PARALYSIS_SPAWN;
    public static final ForgeConfigSpec.ConfigValue<Double> EYES_PARALYSIS_SPAWN_CHANCE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SPAWN_HARASSER_TRUE_FORM_STALKING;
    public static final ForgeConfigSpec.ConfigValue<Double> HARASSER_TRUE_FORM_STALKING_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> HARASSER_TRUE_FORM_STALKING_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SPAWN_HARASSER_TRUE_FORM_FATAL_ENCOUNTER;
    public static final ForgeConfigSpec.ConfigValue<Double> HARASSER_FATAL_ENCOUNTER_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> HARASSER_FATAL_ENCOUNTER_MAX_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SPAWN_SECOND_FORM_ROAMER;
    /**
     * Despite the name, this pair belongs to the roamer toggle SPAWN_SECOND_FORM_ROAMER. ROAMING's
     * own pair is ROAMING_MIN_TICKS and ROAMING_MAX_TICKS.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> ROAMING_SPAWN_MIN_TICKS;
    public static final ForgeConfigSpec.ConfigValue<Double> ROAMING_SPAWN_MAX_TICKS;
    /**
     * Toggle only, with no tick pair or chance. It is separate from SEEKS, which is keyed "Seeks
     * spawning".
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> SPAWN_SECOND_FORM_SEEKS;

    static {
        // Opens the "Events" section. Every define up to the pop below is stored under it, so the
        // key "Ambient sounds" lives inside Events.
        BUILDER.push("Events");

        // Each feature is a toggle followed by its min and max. The .0 suffix makes each default a
        // Double, matching the field type; an int literal such as 500 would infer Integer and the
        // assignment would not compile.
        AMBIENT_SOUNDS = BUILDER.define("Ambient sounds", true);
        // No range or validator is given, so nothing here stops a file from holding a min above
        // its max or a negative number. Keeping min <= max is left to whoever edits the file and
        // to the code that reads the pair.
        AMBS_MIN_TICKS = BUILDER.define("Ambient sounds min ticks", 500.0);
        // This default pair spans a factor of ten, from 500 to 5000. Of the 31 tick pairs in this
        // class, 25 set max to twice min, such as 4000 and 8000 just below.
        AMBS_MAX_TICKS = BUILDER.define("Ambient sounds max ticks", 5000.0);
        NGHT_TIME_CREAKING = BUILDER.define("Night time creaking", true);
        NTC_MIN_TICKS = BUILDER.define("Night time creaking min ticks", 4000.0);
        NTC_MAX_TICKS = BUILDER.define("Night time creaking max ticks", 8000.0);
        NIGHT_TIME_BUSHES = BUILDER.define("Night time bushes", true);
        NGHT_TIME_BUSHES_MIN_TICKS = BUILDER.define("Night time bushes min ticks", 2500.0);
        NGHT_TIME_BUSHES_MAX_TICKS = BUILDER.define("Night time bushes max ticks", 5000.0);
        TORCH_BREAKING = BUILDER.define("Torch breaking", true);
        TRCH_BREAKING_MIN_TICKS = BUILDER.define("Torch breaking min ticks", 14000.0);
        TRCH_BREAKING_MAX_TICKS = BUILDER.define("Torch breaking max ticks", 28000.0);
        PL_RED_TORCHES = BUILDER.define("Placing red torches", true);
        PL_RED_TORCHES_MIN_TICKS = BUILDER.define("Placing red torches min ticks", 15000.0);
        PL_RED_TORCHES_MAX_TICKS = BUILDER.define("Placing red torches max ticks", 30000.0);
        BLOCKS_BROCKER = BUILDER.define("Blocks brocker", true);
        BLOCKS_BROCKER_MIN_TICKS = BUILDER.define("Blocks brocker min ticks", 20000.0);
        BLOCKS_BROCKER_MAX_TICKS = BUILDER.define("Blocks brocker max ticks", 40000.0);
        MYSTIC_DOORS_OPENING = BUILDER.define("Door opening", true);
        MYSTIC_DOORS_OPENING_MIN_TICKS = BUILDER.define("Door opening min ticks", 4000.0);
        MYSTIC_DOORS_OPENING_MAX_TICKS = BUILDER.define("Door opening max ticks", 8000.0);
        SIGNS_PLACEMENT = BUILDER.define("Signs placement", true);
        SIGNS_PLACEMENT_MIN_TICKS = BUILDER.define("Signs placement min ticks", 16000.0);
        SIGNS_PLACEMENT_MAX_TICKS = BUILDER.define("Signs placement max ticks", 32000.0);
        DOORS_KNOCKING = BUILDER.define("Doors knocking", true);
        DOORS_KNOCKING_MIN_TIMER = BUILDER.define("Doors knocking min ticks", 3500.0);
        DOORS_KNOCKING_MAX_TIMER = BUILDER.define("Doors knocking max ticks", 7000.0);
        WINDOWS_KNOCKING = BUILDER.define("Windows knocking", true);
        WINDOWS_KNOCKING_MIN_TIMER = BUILDER.define("Windows knocking min ticks", 3500.0);
        WINDOWS_KNOCKING_MAX_TIMER = BUILDER.define("Windows knocking max ticks", 7000.0);
        HUNGER_EVENT = BUILDER.define("Hunger event", true);
        HUNGER_EVENT_MIN_TICKS = BUILDER.define("Hunger event min ticks", 20000.0);
        HUNGER_EVENT_MAX_TICKS = BUILDER.define("Hunger event max ticks", 40000.0);
        NAUSEA_EVENT = BUILDER.define("Nausea event", true);
        NAUSEA_EVENT_MIN_TICKS = BUILDER.define("Nausea event min ticks", 20000.0);
        NAUSEA_EVENT_MAX_TICKS = BUILDER.define("Nausea event max ticks", 40000.0);
        PLACING_STRUCTURES = BUILDER.define("Placing structures", true);
        PLACING_STRUCTURES_MIN_TICKS = BUILDER.define("Placing structures min ticks", 20000.0);
        PLACING_STRUCTURES_MAX_TICKS = BUILDER.define("Placing structures max ticks", 40000.0);
        PLACING_SOUL_TORCHES = BUILDER.define("Soul torches", true);
        PLACING_SOUL_TORCHES_MIN_TICKS = BUILDER.define("Soul torches min ticks", 22000.0);
        PLACING_SOUL_TORCHES_MAX_TICKS = BUILDER.define("Soul torches max ticks", 44000.0);
        APPROACHING_FACE = BUILDER.define("Approaching face", true);
        APPROACHING_FACE_MIN_TICKS = BUILDER.define("Approaching face min ticks", 9000.0);
        APPROACHING_FACE_MAX_TICKS = BUILDER.define("Approaching face max ticks", 18000.0);
        HALLUCINATIONS = BUILDER.define("Hallucinations", true);
        HALLUCINATIONS_MIN_TICKS = BUILDER.define("Hallucinations min ticks", 9000.0);
        HALLUCINATIONS_MAX_TICKS = BUILDER.define("Hallucinations max ticks", 18000.0);
        // Boolean.valueOf(true) gives the same Boolean default as the bare true used above, so the
        // handle's type is unchanged.
        NIGHT_CREAKING = BUILDER.define("Night creaking", Boolean.valueOf(true));
        BUSHES_AROUND = BUILDER.define("Bushes around", Boolean.valueOf(true));
        PLACING_RED_TORCHES = BUILDER.define("Red torches placing", Boolean.valueOf(true));
        DOORS_OPENER = BUILDER.define("Doors opener", Boolean.valueOf(true));
        CHAT_GLITCH = BUILDER.define("Chat glitch message", Boolean.valueOf(true));
        PLACING_STRUCTURES_IN_REAL_TIME = BUILDER.define("Placing Structures in real time", Boolean.valueOf(true));

        // Closes Events so the next push opens a sibling section. Without it, "Spawning" would
        // nest inside "Events" and every key below would move.
        BUILDER.pop();
        BUILDER.push("Spawning");

        SLEEPWATCH = BUILDER.define("Sleepwatch spawning", true);
        SLEEPWATCH_MIN_TICKS = BUILDER.define("Sleepwatch spawn min ticks", 15000.0);
        SLEEPWATCH_MAX_TICKS = BUILDER.define("Sleepwatch spawn max ticks", 30000.0);
        WATCH = BUILDER.define("Watch spawning", true);
        WATCH_MIN_TICKS = BUILDER.define("Watch spawn min ticks", 4000.0);
        WATCH_MAX_TICKS = BUILDER.define("Watch spawn max ticks", 8000.0);
        STARE = BUILDER.define("Stare spawning", true);
        STARE_MIN_TICKS = BUILDER.define("Stare spawn min ticks", 5000.0);
        STARE_MAX_TICKS = BUILDER.define("Stare spawn max ticks", 10000.0);
        ROAMING = BUILDER.define("Roaming spawning", true);
        ROAMING_MIN_TICKS = BUILDER.define("Roaming spawn min ticks", 6000.0);
        ROAMING_MAX_TICKS = BUILDER.define("Roaming spawn max ticks", 12000.0);
        SKY = BUILDER.define("Sky spawning", true);
        SKY_MIN_TICKS = BUILDER.define("Sky spawn min ticks", 8000.0);
        SKY_MAX_TICKS = BUILDER.define("Sky spawn max ticks", 16000.0);
        SEEKS = BUILDER.define("Seeks spawning", true);
        // Not every pair doubles. Seeks runs from 40000 to 50000, a gap of 10000 ticks, and Chase
        // below has the same 10000 gap above its 60000 minimum.
        SEEKS_MIN_TICKS = BUILDER.define("Seeks spawn min ticks", 40000.0);
        SEEKS_MAX_TICKS = BUILDER.define("Seeks spawn max ticks", 50000.0);
        CHASE = BUILDER.define("Chase spawning", true);
        CHASE_MIN_TICKS = BUILDER.define("Chase spawn min ticks", 60000.0);
        CHASE_MAX_TICKS = BUILDER.define("Chase spawn max ticks", 70000.0);
        BEHIND = BUILDER.define("Behind spawning", true);
        BEHIND_MIN_TICKS = BUILDER.define("Behind spawn min ticks", 9000.0);
        BEHIND_MAX_TICKS = BUILDER.define("Behind spawn max ticks", 18000.0);
        // BUILDER.comment attaches its text to the next define only, which here is this toggle.
        // The min and max entries after it carry no comment.
        SPAWN_SILHOUETTE_WALLS_HIDE = BUILDER.comment("Silhouette walls run spawn").define("Spawn Harasser Silhouette who runs into the walls", Boolean.valueOf(true));
        // Double.valueOf(5000.0D) gives the same default as 5000.0. This pair spans four times its
        // minimum, from 5000 to 20000, as does Eyes stalking's 10000 to 40000.
        SPAWN_MIN_TICKS_SILHOUETTE_WALLS_HIDE = BUILDER.define("Harasser Silhouette walls run minimum ticks to spawn", Double.valueOf(5000.0D));
        SPAWN_MAX_TICKS_SILHOUETTE_WALLS_HIDE = BUILDER.define("Harasser Silhouette walls run maximum ticks to spawn", Double.valueOf(20000.0D));
        SPAWN_SILHOUETTE_STALK = BUILDER.comment("Silhouette stalking spawn").define("Spawn Harasser Silhouette stalking", Boolean.valueOf(true));
        SPAWN_MIN_TICKS_SILHOUETTE_STALK = BUILDER.define("Harasser Silhouette stalk minimum ticks to spawn", Double.valueOf(15000.0D));
        SPAWN_MAX_TICKS_SILHOUETTE_STALK = BUILDER.define("Harasser Silhouette stalk maximum ticks to spawn", Double.valueOf(30000.0D));
        SPAWN_HARASSER_FAKER = BUILDER.comment("Faker spawning").define("Spawn Harasser faker", Boolean.valueOf(true));
        SPAWN_MIN_TICKS_HARASSER_FAKER = BUILDER.define("Harasser Faker minimum ticks to spawn", Double.valueOf(20000.0D));
        SPAWN_MAX_TICKS_HARASSER_FAKER = BUILDER.define("Harasser Faker maximum ticks to spawn", Double.valueOf(40000.0D));
        SPAWN_EYES_STALKING = BUILDER.comment("Eyes stalk spawn").define("Spawn Eyes stalking", Boolean.valueOf(true));
        EYES_STALKING_MIN_TICKS = BUILDER.define("Eyes stalking min ticks to spawn", Double.valueOf(10000.0D));
        EYES_STALKING_MAX_TICKS = BUILDER.define("Eyes stalking max ticks to spawn", Double.valueOf(40000.0D));
        EYES_DIGGING_ENCOUNTER = BUILDER.comment("Eyes digging encounter spawn").define("Spawn Eyes Digging Encounter", Boolean.valueOf(true));
        // Holds N in a one-in-N chance rather than a probability. The default 64 means 1/64, about
        // 1.6 percent per block, and raising it to 128 halves the chance to 1/128.
        EYES_DIGGING_SPAWN_CHANCE = BUILDER.comment("one chance per / dug-up blocks (works like: 1/64)").define("Eyes digging spawn chance", Double.valueOf(64.0D));
        EYES_PARALYSIS_SPAWN = BUILDER.comment("Eyes paralysis spawn").define("Spawn Eyes Paralysis", Boolean.valueOf(true));
        // Read the same way but counted per bed use, so the default 8 gives 1/8, or 12.5 percent.
        EYES_PARALYSIS_SPAWN_CHANCE = BUILDER.comment("one chance per / how many times the player went to bed (works like: 1/8)").define("Eyes paralysis spawn chance", Double.valueOf(8.0D));
        SPAWN_HARASSER_TRUE_FORM_STALKING = BUILDER.comment("True Form Stalk spawn").define("Spawn Harasser True Form Stalk", Boolean.valueOf(true));
        HARASSER_TRUE_FORM_STALKING_MIN_TICKS = BUILDER.define("Harasser True Form Stalk minimum ticks to spawn", Double.valueOf(60000.0D));
        HARASSER_TRUE_FORM_STALKING_MAX_TICKS = BUILDER.define("Harasser True Form Stalk maximum ticks to spawn", Double.valueOf(80000.0D));
        SPAWN_HARASSER_TRUE_FORM_FATAL_ENCOUNTER = BUILDER.comment("Fatal Encounter spawn").define("Spawn Harasser True Form Fatal Encounter", Boolean.valueOf(true));
        // These are the largest defaults in the class, from 90000 to 120000; the True Form stalk
        // pair above runs from 60000 to 80000.
        HARASSER_FATAL_ENCOUNTER_MIN_TICKS = BUILDER.define("Harasser Fatal Encounter minimum ticks to spawn", Double.valueOf(90000.0D));
        HARASSER_FATAL_ENCOUNTER_MAX_TICKS = BUILDER.define("Harasser Fatal Encounter maximum ticks to spawn", Double.valueOf(120000.0D));
        // No comment call comes before this define, so this toggle and the final Seeks toggle are
        // saved without a comment.
        SPAWN_SECOND_FORM_ROAMER = BUILDER.define("Spawn Harasser Roamer", Boolean.valueOf(true));
        ROAMING_SPAWN_MIN_TICKS = BUILDER.define("Roamer spawn min ticks", Double.valueOf(15000.0D));
        ROAMING_SPAWN_MAX_TICKS = BUILDER.define("Roamer spawn max ticks", Double.valueOf(30000.0D));
        SPAWN_SECOND_FORM_SEEKS = BUILDER.define("Spawn Harasser Seeks", Boolean.valueOf(true));

        // Closes Spawning and returns to the top level, so the spec is built with no section left
        // open.
        BUILDER.pop();

        // build() runs last so that SPEC holds every key defined above.
        // build() must stay the last step. A define added after it would not be part of SPEC.
        SPEC = BUILDER.build();
    }
}
