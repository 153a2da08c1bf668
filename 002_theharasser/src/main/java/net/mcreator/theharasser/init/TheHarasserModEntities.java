package net.mcreator.theharasser.init;

import net.mcreator.theharasser.entity.TheHarasserEyesDiggingEncounterEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesParalysisEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesStalkEntity;
import net.mcreator.theharasser.entity.TheHarasserFakerEntity;
import net.mcreator.theharasser.entity.TheHarasserSecondFormEntity;
import net.mcreator.theharasser.entity.TheHarasserSeeksEntity;
import net.mcreator.theharasser.entity.TheHarasserSilhouetteAltEntity;
import net.mcreator.theharasser.entity.TheHarasserSilhouetteEntity;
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
 * Setup and attribute creation events fire on the mod event bus, so this class subscribes there
 * rather than on the default Forge bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHarasserModEntities {
	/**
	 * The entries under the "the_harasser" namespace are only created once REGISTRY is registered
	 * with the mod event bus.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_harasser");
	/**
	 * All ten types share these settings: MONSTER category, velocity updates, tracking range 64,
	 * an update interval of 3 and a client factory that builds the same class. They differ only in
	 * the two floats given to m_20699_.
	 */
	public static final RegistryObject<EntityType<TheHarasserSilhouetteEntity>> THE_HARASSER_SILHOUETTE = register("the_harasser_silhouette", EntityType.Builder.<TheHarasserSilhouetteEntity>m_20704_(TheHarasserSilhouetteEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserSilhouetteEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<TheHarasserSilhouetteAltEntity>> THE_HARASSER_SILHOUETTE_ALT = register("the_harasser_silhouette_alt", EntityType.Builder.<TheHarasserSilhouetteAltEntity>m_20704_(TheHarasserSilhouetteAltEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserSilhouetteAltEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<TheHarasserFakerEntity>> THE_HARASSER_FAKER = register("the_harasser_faker", EntityType.Builder.<TheHarasserFakerEntity>m_20704_(TheHarasserFakerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserFakerEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<TheHarasserTrueFormStalkEntity>> THE_HARASSER_TRUE_FORM_STALK = register("the_harasser_true_form_stalk", EntityType.Builder.<TheHarasserTrueFormStalkEntity>m_20704_(TheHarasserTrueFormStalkEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserTrueFormStalkEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<TheHarasserEyesStalkEntity>> THE_HARASSER_EYES_STALK = register("the_harasser_eyes_stalk", EntityType.Builder.<TheHarasserEyesStalkEntity>m_20704_(TheHarasserEyesStalkEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserEyesStalkEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * The digging encounter and the fatal encounter below use 0.6f for both values, unlike the
	 * 1.8f of most other types.
	 */
	public static final RegistryObject<EntityType<TheHarasserEyesDiggingEncounterEntity>> THE_HARASSER_EYES_DIGGING_ENCOUNTER = register("the_harasser_eyes_digging_encounter", EntityType.Builder.<TheHarasserEyesDiggingEncounterEntity>m_20704_(TheHarasserEyesDiggingEncounterEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserEyesDiggingEncounterEntity::new).m_20719_().m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<TheHarasserTrueFormFatalEncounterEntity>> THE_HARASSER_TRUE_FORM_FATAL_ENCOUNTER = register("the_harasser_true_form_fatal_encounter", EntityType.Builder.<TheHarasserTrueFormFatalEncounterEntity>m_20704_(TheHarasserTrueFormFatalEncounterEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserTrueFormFatalEncounterEntity::new).m_20719_().m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<TheHarasserEyesParalysisEntity>> THE_HARASSER_EYES_PARALYSIS = register("the_harasser_eyes_paralysis", EntityType.Builder.<TheHarasserEyesParalysisEntity>m_20704_(TheHarasserEyesParalysisEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserEyesParalysisEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * The second form and seeks use 2.8f, the largest value of the ten.
	 */
	public static final RegistryObject<EntityType<TheHarasserSecondFormEntity>> THE_HARASSER_SECOND_FORM = register("the_harasser_second_form", EntityType.Builder.<TheHarasserSecondFormEntity>m_20704_(TheHarasserSecondFormEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserSecondFormEntity::new).m_20719_().m_20699_(0.6f, 2.8f));
	public static final RegistryObject<EntityType<TheHarasserSeeksEntity>> THE_HARASSER_SEEKS = register("the_harasser_seeks", EntityType.Builder.<TheHarasserSeeksEntity>m_20704_(TheHarasserSeeksEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TheHarasserSeeksEntity::new).m_20719_().m_20699_(0.6f, 2.8f));

	/**
	 * The builder is built lazily inside the supplier when the registry fires, using the registry
	 * name as the type id. Each builder is captured, so pass a new one for every entry.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Common setup handlers can run off the main thread. enqueueWork defers these init calls to
	 * the main thread, where they run in the listed order.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			TheHarasserSilhouetteEntity.init();
			TheHarasserSilhouetteAltEntity.init();
			TheHarasserFakerEntity.init();
			TheHarasserTrueFormStalkEntity.init();
			TheHarasserEyesStalkEntity.init();
			TheHarasserEyesDiggingEncounterEntity.init();
			TheHarasserTrueFormFatalEncounterEntity.init();
			TheHarasserEyesParalysisEntity.init();
			TheHarasserSecondFormEntity.init();
			TheHarasserSeeksEntity.init();
		});
	}

	/**
	 * Each type registered above needs its put here, so these ten lines must stay in step with the
	 * registry entries. A living entity type with no attributes cannot be spawned.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Calling get() is valid here because entity types are already registered when this event
		// fires.
		event.put(THE_HARASSER_SILHOUETTE.get(), TheHarasserSilhouetteEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_SILHOUETTE_ALT.get(), TheHarasserSilhouetteAltEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_FAKER.get(), TheHarasserFakerEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_TRUE_FORM_STALK.get(), TheHarasserTrueFormStalkEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_EYES_STALK.get(), TheHarasserEyesStalkEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_EYES_DIGGING_ENCOUNTER.get(), TheHarasserEyesDiggingEncounterEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_TRUE_FORM_FATAL_ENCOUNTER.get(), TheHarasserTrueFormFatalEncounterEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_EYES_PARALYSIS.get(), TheHarasserEyesParalysisEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_SECOND_FORM.get(), TheHarasserSecondFormEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_SEEKS.get(), TheHarasserSeeksEntity.createAttributes().m_22265_());
	}
}
