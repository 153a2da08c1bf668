package net.mcreator.theharasser.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds the Forge config spec and one handle per option. Every handle and SPEC are filled in once,
 * by the static block, when the class is first initialised.
 */
public class TheHarasserCfgConfiguration {
  public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
  
  static {
    // push and pop must pair up. Each option is keyed by its section plus its quoted name, so
    // renaming either one means a value already stored under the old key no longer applies.
    BUILDER.push("Events");
    AMBIENT_SOUNDS = BUILDER.define("Ambient sounds", Boolean.valueOf(true));
    NIGHT_CREAKING = BUILDER.define("Night creaking", Boolean.valueOf(true));
    BUSHES_AROUND = BUILDER.define("Bushes around", Boolean.valueOf(true));
    TORCH_BREAKING = BUILDER.define("Torch breaking", Boolean.valueOf(true));
    PLACING_RED_TORCHES = BUILDER.define("Red torches placing", Boolean.valueOf(true));
    BLOCKS_BROCKER = BUILDER.define("Blocks brocker", Boolean.valueOf(true));
    DOORS_OPENER = BUILDER.define("Doors opener", Boolean.valueOf(true));
    SIGNS_PLACEMENT = BUILDER.define("Signs placement", Boolean.valueOf(true));
    CHAT_GLITCH = BUILDER.define("Chat glitch message", Boolean.valueOf(true));
    PLACING_STRUCTURES_IN_REAL_TIME = BUILDER.define("Placing Structures in real time", Boolean.valueOf(true));
    BUILDER.pop();
    BUILDER.push("Spawning");
    // comment() attaches only to the define that follows it. Entries without it are written with
    // no description.
    SPAWN_SILHOUETTE_WALLS_HIDE = BUILDER.comment("Silhouette walls run spawn").define("Spawn Harasser Silhouette who runs into the walls", Boolean.valueOf(true));
    // Tick bounds are plain Doubles with no range, so nothing here keeps a minimum at or below its
    // maximum. At 20 ticks per second, 5000 to 20000 ticks is 250 to 1000 seconds.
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
    // The value is a divisor, not a probability: 64 gives one chance in 64 dug-up blocks. No range
    // is set, so zero or negative values are accepted.
    EYES_DIGGING_SPAWN_CHANCE = BUILDER.comment("one chance per / dug-up blocks (works like: 1/64)").define("Eyes digging spawn chance", Double.valueOf(64.0D));
    EYES_PARALYSIS_SPAWN = BUILDER.comment("Eyes paralysis spawn").define("Spawn Eyes Paralysis", Boolean.valueOf(true));
    EYES_PARALYSIS_SPAWN_CHANCE = BUILDER.comment("one chance per / how many times the player went to bed (works like: 1/8)").define("Eyes paralysis spawn chance", Double.valueOf(8.0D));
    SPAWN_HARASSER_TRUE_FORM_STALKING = BUILDER.comment("True Form Stalk spawn").define("Spawn Harasser True Form Stalk", Boolean.valueOf(true));
    HARASSER_TRUE_FORM_STALKING_MIN_TICKS = BUILDER.define("Harasser True Form Stalk minimum ticks to spawn", Double.valueOf(60000.0D));
    HARASSER_TRUE_FORM_STALKING_MAX_TICKS = BUILDER.define("Harasser True Form Stalk maximum ticks to spawn", Double.valueOf(80000.0D));
    SPAWN_HARASSER_TRUE_FORM_FATAL_ENCOUNTER = BUILDER.comment("Fatal Encounter spawn").define("Spawn Harasser True Form Fatal Encounter", Boolean.valueOf(true));
    // At 20 ticks per second, 90000 to 120000 ticks is 75 to 100 minutes, the longest window
    // defined here.
    HARASSER_FATAL_ENCOUNTER_MIN_TICKS = BUILDER.define("Harasser Fatal Encounter minimum ticks to spawn", Double.valueOf(90000.0D));
    HARASSER_FATAL_ENCOUNTER_MAX_TICKS = BUILDER.define("Harasser Fatal Encounter maximum ticks to spawn", Double.valueOf(120000.0D));
    SPAWN_SECOND_FORM_ROAMER = BUILDER.define("Spawn Harasser Roamer", Boolean.valueOf(true));
    ROAMING_SPAWN_MIN_TICKS = BUILDER.define("Roamer spawn min ticks", Double.valueOf(15000.0D));
    ROAMING_SPAWN_MAX_TICKS = BUILDER.define("Roamer spawn max ticks", Double.valueOf(30000.0D));
    SPAWN_SECOND_FORM_SEEKS = BUILDER.define("Spawn Harasser Seeks", Boolean.valueOf(true));
    SEEKS_SPAWN_MIN_TICKS = BUILDER.define("Seeks spawn min ticks", Double.valueOf(40000.0D));
    SEEKS_SPAWN_MAX_TICKS = BUILDER.define("Seeks spawn max ticks", Double.valueOf(80000.0D));
    BUILDER.pop();
    // build() must stay the last step. A define added after it would not be part of SPEC.
    SPEC = BUILDER.build();
  }
  
  /**
   * Assigned once, at the end of the static block above, after every define has been added.
   */
  public static final ForgeConfigSpec SPEC;
  
  public static final ForgeConfigSpec.ConfigValue<Boolean> AMBIENT_SOUNDS;
  
  public static final ForgeConfigSpec.ConfigValue<Boolean> NIGHT_CREAKING;
  
  public static final ForgeConfigSpec.ConfigValue<Boolean> BUSHES_AROUND;
  
  public static final ForgeConfigSpec.ConfigValue<Boolean> TORCH_BREAKING;
  
  public static final ForgeConfigSpec.ConfigValue<Boolean> PLACING_RED_TORCHES;
  
  public static final ForgeConfigSpec.ConfigValue<Boolean> BLOCKS_BROCKER;
  
  public static final ForgeConfigSpec.ConfigValue<Boolean> DOORS_OPENER;
  
  public static final ForgeConfigSpec.ConfigValue<Boolean> SIGNS_PLACEMENT;
  
  public static final ForgeConfigSpec.ConfigValue<Boolean> CHAT_GLITCH;
  
  public static final ForgeConfigSpec.ConfigValue<Boolean> PLACING_STRUCTURES_IN_REAL_TIME;
  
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
  
  public static final ForgeConfigSpec.ConfigValue<Double> ROAMING_SPAWN_MIN_TICKS;
  
  public static final ForgeConfigSpec.ConfigValue<Double> ROAMING_SPAWN_MAX_TICKS;
  
  public static final ForgeConfigSpec.ConfigValue<Boolean> SPAWN_SECOND_FORM_SEEKS;
  
  public static final ForgeConfigSpec.ConfigValue<Double> SEEKS_SPAWN_MIN_TICKS;
  
  public static final ForgeConfigSpec.ConfigValue<Double> SEEKS_SPAWN_MAX_TICKS;
}
