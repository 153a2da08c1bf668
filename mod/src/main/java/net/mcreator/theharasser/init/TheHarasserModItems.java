/*
 * Registers one spawn egg item for each harasser entity variant under the the_harasser namespace
 * through a Forge DeferredRegister. Each field holds a lazy handle. Its supplier builds the
 * ForgeSpawnEggItem only when the item registry is populated, so the eggs can point at the entity
 * types of TheHarasserModEntities before those types exist. Nothing here becomes a live item until
 * REGISTRY is attached to the mod event bus. Calling get() on a field before the item registry
 * event has fired fails.
 */
package net.mcreator.theharasser.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static fields, so loading the class creates all seventeen supplier lambdas but runs
 * none of them.
 */
public class TheHarasserModItems {
	/**
	 * Each registry name must be unique within this register and becomes the item id with the
	 * the_harasser prefix, such as the_harasser:the_harasser_spawn_egg for the first egg, so
	 * renaming an entry changes the id stored for it.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "the_harasser");
	/**
	 * ForgeSpawnEggItem takes the entity type as a supplier, so the entity handle is not read
	 * while this field initialises. Both color arguments are -1 for every egg here, and each egg
	 * gets a fresh default Item.Properties.
	 */
	public static final RegistryObject<Item> THE_HARASSER_SPAWN_EGG = REGISTRY.register("the_harasser_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_STARE_SPAWN_EGG = REGISTRY.register("the_harasser_stare_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_STARE, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_SLEEPWATCH_SPAWN_EGG = REGISTRY.register("the_harasser_sleepwatch_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_SLEEPWATCH, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_ROAMING_SPAWN_EGG = REGISTRY.register("the_harasser_roaming_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_ROAMING, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_SKY_SPAWN_EGG = REGISTRY.register("the_harasser_sky_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_SKY, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_BEHIND_SPAWN_EGG = REGISTRY.register("the_harasser_behind_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_BEHIND, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_SEEKS_SPAWN_EGG = REGISTRY.register("the_harasser_seeks_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_SEEKS, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_CHASE_SPAWN_EGG = REGISTRY.register("the_harasser_chase_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_CHASE, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_SILHOUETTE_SPAWN_EGG = REGISTRY.register("the_harasser_silhouette_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_SILHOUETTE, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_SILHOUETTE_ALT_SPAWN_EGG = REGISTRY.register("the_harasser_silhouette_alt_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_SILHOUETTE_ALT, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_FAKER_SPAWN_EGG = REGISTRY.register("the_harasser_faker_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_FAKER, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_TRUE_FORM_STALK_SPAWN_EGG = REGISTRY.register("the_harasser_true_form_stalk_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_TRUE_FORM_STALK, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_EYES_STALK_SPAWN_EGG = REGISTRY.register("the_harasser_eyes_stalk_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_EYES_STALK, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_EYES_DIGGING_ENCOUNTER_SPAWN_EGG = REGISTRY.register("the_harasser_eyes_digging_encounter_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_EYES_DIGGING_ENCOUNTER, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_TRUE_FORM_FATAL_ENCOUNTER_SPAWN_EGG = REGISTRY.register("the_harasser_true_form_fatal_encounter_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_TRUE_FORM_FATAL_ENCOUNTER, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_EYES_PARALYSIS_SPAWN_EGG = REGISTRY.register("the_harasser_eyes_paralysis_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_EYES_PARALYSIS, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> THE_HARASSER_SECOND_FORM_SPAWN_EGG = REGISTRY.register("the_harasser_second_form_spawn_egg", () -> new ForgeSpawnEggItem(TheHarasserModEntities.THE_HARASSER_SECOND_FORM, -1, -1, new Item.Properties()));
}
