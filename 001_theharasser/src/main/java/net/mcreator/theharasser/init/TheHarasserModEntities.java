package net.mcreator.theharasser.init;

import net.mcreator.theharasser.entity.TheHarasserBehindEntity;
import net.mcreator.theharasser.entity.TheHarasserChaseEntity;
import net.mcreator.theharasser.entity.TheHarasserEntity;
import net.mcreator.theharasser.entity.TheHarasserRoamingEntity;
import net.mcreator.theharasser.entity.TheHarasserSeeksEntity;
import net.mcreator.theharasser.entity.TheHarasserSkyEntity;
import net.mcreator.theharasser.entity.TheHarasserSleepwatchEntity;
import net.mcreator.theharasser.entity.TheHarasserStareEntity;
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

	public static final RegistryObject<EntityType<TheHarasserStareEntity>> THE_HARASSER_STARE = register("the_harasser_stare",
			EntityType.Builder.<TheHarasserStareEntity>m_20704_(TheHarasserStareEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TheHarasserStareEntity::new).m_20719_().m_20699_(0.6F, 2.2F));
	public static final RegistryObject<EntityType<TheHarasserSleepwatchEntity>> THE_HARASSER_SLEEPWATCH = register(
			"the_harasser_sleepwatch",
			EntityType.Builder.<TheHarasserSleepwatchEntity>m_20704_(TheHarasserSleepwatchEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(TheHarasserSleepwatchEntity::new)
					.m_20719_().m_20699_(0.6F, 3.0F));
	public static final RegistryObject<EntityType<TheHarasserRoamingEntity>> THE_HARASSER_ROAMING = register("the_harasser_roaming",
			EntityType.Builder.<TheHarasserRoamingEntity>m_20704_(TheHarasserRoamingEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(TheHarasserRoamingEntity::new)
					.m_20719_().m_20699_(0.6F, 3.0F));
	public static final RegistryObject<EntityType<TheHarasserSkyEntity>> THE_HARASSER_SKY = register("the_harasser_sky",
			EntityType.Builder.<TheHarasserSkyEntity>m_20704_(TheHarasserSkyEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TheHarasserSkyEntity::new).m_20719_().m_20699_(0.6F, 3.0F));
	public static final RegistryObject<EntityType<TheHarasserBehindEntity>> THE_HARASSER_BEHIND = register("the_harasser_behind",
			EntityType.Builder.<TheHarasserBehindEntity>m_20704_(TheHarasserBehindEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(TheHarasserBehindEntity::new)
					.m_20719_().m_20699_(0.6F, 2.2F));
	public static final RegistryObject<EntityType<TheHarasserSeeksEntity>> THE_HARASSER_SEEKS = register("the_harasser_seeks",
			EntityType.Builder.<TheHarasserSeeksEntity>m_20704_(TheHarasserSeeksEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(TheHarasserSeeksEntity::new).m_20719_().m_20699_(0.4F, 2.8F));
	/**
	 * The chase type passes 0.6F twice; every other type's second value is between 2.2F and 2.8F
	 * or is 3.0F.
	 */
	public static final RegistryObject<EntityType<TheHarasserChaseEntity>> THE_HARASSER_CHASE = register("the_harasser_chase",
			EntityType.Builder.<TheHarasserChaseEntity>m_20704_(TheHarasserChaseEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(TheHarasserChaseEntity::new).m_20719_().m_20699_(0.6F, 0.6F));

	/**
	 * The builder is finished inside the supplier, so each type is built only when the registry
	 * fires. registryname serves as both the registry path and the build argument.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * enqueueWork runs these init calls on the main thread after setup, not on the parallel setup
	 * worker.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			TheHarasserEntity.init();
			TheHarasserStareEntity.init();
			TheHarasserSleepwatchEntity.init();
			TheHarasserRoamingEntity.init();
			TheHarasserSkyEntity.init();
			TheHarasserBehindEntity.init();
			TheHarasserSeeksEntity.init();
			TheHarasserChaseEntity.init();
		});
	}

	/**
	 * Every type added to REGISTRY needs an entry here, because a living entity type without
	 * attributes cannot be created. Calling get() is valid because this event fires after entity
	 * registration.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(THE_HARASSER.get(), TheHarasserEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_STARE.get(), TheHarasserStareEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_SLEEPWATCH.get(), TheHarasserSleepwatchEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_ROAMING.get(), TheHarasserRoamingEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_SKY.get(), TheHarasserSkyEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_BEHIND.get(), TheHarasserBehindEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_SEEKS.get(), TheHarasserSeeksEntity.createAttributes().m_22265_());
		event.put(THE_HARASSER_CHASE.get(), TheHarasserChaseEntity.createAttributes().m_22265_());
	}
}
