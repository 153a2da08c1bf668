/*
 * Registers the mod's seventeen entity types through a deferred register and finishes their setup
 * in two mod-bus events. Each RegistryObject field wraps a builder that register() builds only
 * when the entity registry fires, so get() on a field works only after registration has run.
 * During common setup, every entity class's static init() is queued to run on the main thread. The
 * attribute event then pairs each registered type with the attributes its own class supplies. The
 * same seventeen classes are listed in the fields, the init queue and the attribute event, so
 * adding or removing an entity type means editing all three, plus the per-type block in the
 * animation tick handler.
 */
package net.mcreator.theharasser.init;

import net.mcreator.theharasser.entity.TheHarasserBehindEntity;
import net.mcreator.theharasser.entity.TheHarasserChaseEntity;
import net.mcreator.theharasser.entity.TheHarasserEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesDiggingEncounterEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesParalysisEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesStalkEntity;
import net.mcreator.theharasser.entity.TheHarasserFakerEntity;
import net.mcreator.theharasser.entity.TheHarasserRoamingEntity;
import net.mcreator.theharasser.entity.TheHarasserSecondFormEntity;
import net.mcreator.theharasser.entity.TheHarasserSeeksEntity;
import net.mcreator.theharasser.entity.TheHarasserSilhouetteAltEntity;
import net.mcreator.theharasser.entity.TheHarasserSilhouetteEntity;
import net.mcreator.theharasser.entity.TheHarasserSkyEntity;
import net.mcreator.theharasser.entity.TheHarasserSleepwatchEntity;
import net.mcreator.theharasser.entity.TheHarasserStareEntity;
import net.mcreator.theharasser.entity.TheHarasserTrueFormFatalEncounterEntity;
import net.mcreator.theharasser.entity.TheHarasserTrueFormStalkEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Listens on the mod bus, where the setup and attribute events are posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHarasserModEntities {
	/**
	 * Every entry below is registered under the "the_harasser" namespace, so "the_harasser_sky"
	 * becomes the_harasser:the_harasser_sky.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_harasser");

	/**
	 * All types share velocity updates, tracking range 64, update interval 3 and the m_20719_
	 * call. They differ only in class, registry name and the two m_20699_ values.
	 */
	public static final RegistryObject<EntityType<TheHarasserEntity>> THE_HARASSER = register("the_harasser",
			EntityType.Builder.<TheHarasserEntity>m_20704_(TheHarasserEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TheHarasserEntity::new).m_20719_().m_20699_(0.6F, 3.0F));

	/**
	 * Static fields are set in the order they are written, and each register() call reads
	 * REGISTRY, so these fields must stay below its declaration; moved above it, REGISTRY would
	 * still be null and class loading would fail. Stare passes 2.2F as the second m_20699_ value,
	 * as behind does, while the base type, sleepwatch, roaming and sky pass 3.0F.
	 */
	public static final RegistryObject<EntityType<TheHarasserStareEntity>> THE_HARASSER_STARE = register("the_harasser_stare",
			EntityType.Builder.<TheHarasserStareEntity>m_20704_(TheHarasserStareEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TheHarasserStareEntity::new).m_20719_().m_20699_(0.6F, 2.2F));
	/**
	 * The same registryname string becomes both the registry path and the argument of the final
	 * builder call inside register(), so the two cannot drift apart.
	 */
	public static final RegistryObject<EntityType<TheHarasserSleepwatchEntity>> THE_HARASSER_SLEEPWATCH = register(
			"the_harasser_sleepwatch",
			EntityType.Builder.<TheHarasserSleepwatchEntity>m_20704_(TheHarasserSleepwatchEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(TheHarasserSleepwatchEntity::new)
					.m_20719_().m_20699_(0.6F, 3.0F));
	/**
	 * Roaming and sky use the same numbers as the base type, so only the class and registry name
	 * tell these three entries apart.
	 */
	public static final RegistryObject<EntityType<TheHarasserRoamingEntity>> THE_HARASSER_ROAMING = register("the_harasser_roaming",
			EntityType.Builder.<TheHarasserRoamingEntity>m_20704_(TheHarasserRoamingEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(TheHarasserRoamingEntity::new)
					.m_20719_().m_20699_(0.6F, 3.0F));
	public static final RegistryObject<EntityType<TheHarasserSkyEntity>> THE_HARASSER_SKY = register("the_harasser_sky",
			EntityType.Builder.<TheHarasserSkyEntity>m_20704_(TheHarasserSkyEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TheHarasserSkyEntity::new).m_20719_().m_20699_(0.6F, 3.0F));
	/**
	 * Behind shares the 2.2F value with stare.
	 */
	public static final RegistryObject<EntityType<TheHarasserBehindEntity>> THE_HARASSER_BEHIND = register("the_harasser_behind",
			EntityType.Builder.<TheHarasserBehindEntity>m_20704_(TheHarasserBehindEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(TheHarasserBehindEntity::new)
					.m_20719_().m_20699_(0.6F, 2.2F));
	/**
	 * Seeks also reuses the second form's geometry and animation files in its model class, so the
	 * matching 2.8F keeps its settings in line with that shared geometry.
	 */
	public static final RegistryObject<EntityType<TheHarasserSeeksEntity>> THE_HARASSER_SEEKS = register("the_harasser_seeks",
			EntityType.Builder.<TheHarasserSeeksEntity>m_20704_(TheHarasserSeeksEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(TheHarasserSeeksEntity::new).m_20719_().m_20699_(0.6F, 2.8F));
	/**
	 * The chase type passes 0.6F twice.
	 */
	public static final RegistryObject<EntityType<TheHarasserChaseEntity>> THE_HARASSER_CHASE = register("the_harasser_chase",
			EntityType.Builder.<TheHarasserChaseEntity>m_20704_(TheHarasserChaseEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(TheHarasserChaseEntity::new).m_20719_().m_20699_(0.6F, 0.6F));
	/**
	 * All types share these settings: MONSTER category, velocity updates, tracking range 64,
	 * an update interval of 3 and a client factory that builds the same class. They differ only in
	 * the two floats given to m_20699_.
	 */
	public static final RegistryObject<EntityType<TheHarasserSilhouetteEntity>> THE_HARASSER_SILHOUETTE = register("the_harasser_silhouette", EntityType.Builder.<TheHarasserSilhouetteEntity>m_20704_(TheHarasserSilhouetteEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserSilhouetteEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * The alt silhouette has its own class and registry name but exactly the same builder settings
	 * as the plain silhouette above.
	 */
	public static final RegistryObject<EntityType<TheHarasserSilhouetteAltEntity>> THE_HARASSER_SILHOUETTE_ALT = register("the_harasser_silhouette_alt", EntityType.Builder.<TheHarasserSilhouetteAltEntity>m_20704_(TheHarasserSilhouetteAltEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserSilhouetteAltEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * Faker, true form stalk, eyes stalk and eyes paralysis all pass the same 0.6f and 1.8f as the
	 * silhouettes.
	 */
	public static final RegistryObject<EntityType<TheHarasserFakerEntity>> THE_HARASSER_FAKER = register("the_harasser_faker", EntityType.Builder.<TheHarasserFakerEntity>m_20704_(TheHarasserFakerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserFakerEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<TheHarasserTrueFormStalkEntity>> THE_HARASSER_TRUE_FORM_STALK = register("the_harasser_true_form_stalk", EntityType.Builder.<TheHarasserTrueFormStalkEntity>m_20704_(TheHarasserTrueFormStalkEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserTrueFormStalkEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<TheHarasserEyesStalkEntity>> THE_HARASSER_EYES_STALK = register("the_harasser_eyes_stalk", EntityType.Builder.<TheHarasserEyesStalkEntity>m_20704_(TheHarasserEyesStalkEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserEyesStalkEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * The digging encounter and the fatal encounter below use 0.6f for both values, unlike the
	 * 1.8f of most other types.
	 */
	public static final RegistryObject<EntityType<TheHarasserEyesDiggingEncounterEntity>> THE_HARASSER_EYES_DIGGING_ENCOUNTER = register("the_harasser_eyes_digging_encounter", EntityType.Builder.<TheHarasserEyesDiggingEncounterEntity>m_20704_(TheHarasserEyesDiggingEncounterEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserEyesDiggingEncounterEntity::new).m_20719_().m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<TheHarasserTrueFormFatalEncounterEntity>> THE_HARASSER_TRUE_FORM_FATAL_ENCOUNTER = register("the_harasser_true_form_fatal_encounter", EntityType.Builder.<TheHarasserTrueFormFatalEncounterEntity>m_20704_(TheHarasserTrueFormFatalEncounterEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserTrueFormFatalEncounterEntity::new).m_20719_().m_20699_(0.6f, 0.6f));
	/**
	 * Paralysis is listed after the two encounter types but shares the 1.8f value with eyes stalk,
	 * not their 0.6f.
	 */
	public static final RegistryObject<EntityType<TheHarasserEyesParalysisEntity>> THE_HARASSER_EYES_PARALYSIS = register("the_harasser_eyes_paralysis", EntityType.Builder.<TheHarasserEyesParalysisEntity>m_20704_(TheHarasserEyesParalysisEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserEyesParalysisEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * The second form and seeks use 2.8f.
	 */
	public static final RegistryObject<EntityType<TheHarasserSecondFormEntity>> THE_HARASSER_SECOND_FORM = register("the_harasser_second_form", EntityType.Builder.<TheHarasserSecondFormEntity>m_20704_(TheHarasserSecondFormEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserSecondFormEntity::new).m_20719_().m_20699_(0.6f, 2.8f));

	/**
	 * The builder is finished inside the supplier, so each type is built only when the registry
	 * fires. registryname serves as both the registry path and the build argument.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The returned RegistryObject is only a handle; calling get() on it before the entity
		// registry has run the supplier fails, because no type has been built yet.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * enqueueWork runs these init calls on the main thread after setup, not on the parallel setup
	 * worker.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// The lambda runs after this handler returns, so nothing during the setup event itself can
		// count on these init() calls having finished.
		event.enqueueWork(() -> {
			// This init() is the entity class's own static method, separate from this class's
			// init(FMLCommonSetupEvent) despite the shared name.
			TheHarasserEntity.init();
			TheHarasserStareEntity.init();
			TheHarasserSleepwatchEntity.init();
			TheHarasserRoamingEntity.init();
			TheHarasserSkyEntity.init();
			TheHarasserBehindEntity.init();
			TheHarasserSeeksEntity.init();
			TheHarasserChaseEntity.init();
			// The silhouette and its alt are separate classes, so each needs its own init() call
			// even though their registrations match.
			TheHarasserSilhouetteEntity.init();
			TheHarasserSilhouetteAltEntity.init();
			TheHarasserFakerEntity.init();
			TheHarasserTrueFormStalkEntity.init();
			TheHarasserEyesStalkEntity.init();
			TheHarasserEyesDiggingEncounterEntity.init();
			TheHarasserTrueFormFatalEncounterEntity.init();
			TheHarasserEyesParalysisEntity.init();
			// A new entity type added to REGISTRY needs its init() call here too, or whatever that
			// init() sets up never happens for it.
			TheHarasserSecondFormEntity.init();
		});
	}

	/**
	 * Every type added to REGISTRY needs an entry here, because a living entity type without
	 * attributes cannot be created. Calling get() is valid because this event fires after entity
	 * registration.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// The pairing of type and attribute class is written by hand; put() would still compile if
		// a line matched one type with another class's createAttributes(), so each line must name
		// the same entity class twice.
		event.put(THE_HARASSER.get(), TheHarasserEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_STARE.get(), TheHarasserStareEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_SLEEPWATCH.get(), TheHarasserSleepwatchEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_ROAMING.get(), TheHarasserRoamingEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_SKY.get(), TheHarasserSkyEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_BEHIND.get(), TheHarasserBehindEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_SEEKS.get(), TheHarasserSeeksEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_CHASE.get(), TheHarasserChaseEntity.createAttributes().m_22265_());
		// The silhouette, alt, faker and other later types follow the same pattern; each get() is
		// safe here only because this event fires after the entity registry has filled every
		// RegistryObject.
		event.put(THE_HARASSER_SILHOUETTE.get(), TheHarasserSilhouetteEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_SILHOUETTE_ALT.get(), TheHarasserSilhouetteAltEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_FAKER.get(), TheHarasserFakerEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_TRUE_FORM_STALK.get(), TheHarasserTrueFormStalkEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_EYES_STALK.get(), TheHarasserEyesStalkEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_EYES_DIGGING_ENCOUNTER.get(), TheHarasserEyesDiggingEncounterEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_TRUE_FORM_FATAL_ENCOUNTER.get(), TheHarasserTrueFormFatalEncounterEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_EYES_PARALYSIS.get(), TheHarasserEyesParalysisEntity.createAttributes().m_22265_());
		// The count of put() lines must match the seventeen fields above; a type left out has no
		// attributes and cannot be created.
		event.put(THE_HARASSER_SECOND_FORM.get(), TheHarasserSecondFormEntity.createAttributes().m_22265_());
	}
}
