/*
 * Puts the seventeen spawn eggs from TheHarasserModItems into one vanilla creative tab when Forge
 * builds tab contents. REGISTRY is a separate deferred register for creative tabs under the mod
 * namespace. The handler only fills a tab that already exists and is reached through the event
 * bus.
 */
package net.mcreator.theharasser.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

/**
 * Subscribes on the MOD bus, because BuildCreativeModeTabContentsEvent is fired there.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHarasserModTabs {
	/**
	 * Entries added to this register exist only after it has been registered on the mod event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "the_harasser");

	/**
	 * Forge fires this event once for each creative tab being built, so the method is entered many
	 * times and the key check below lets only one tab through.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// ResourceKey instances are interned, so == works to compare tab keys. Only this one tab
		// receives the eggs.
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			// Call order sets the display order. The item registry is complete before this event,
			// so get() resolves.
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_STARE_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_SLEEPWATCH_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_ROAMING_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_SKY_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_BEHIND_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_SEEKS_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_CHASE_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_SILHOUETTE_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_SILHOUETTE_ALT_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_FAKER_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_TRUE_FORM_STALK_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_EYES_STALK_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_EYES_DIGGING_ENCOUNTER_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_TRUE_FORM_FATAL_ENCOUNTER_SPAWN_EGG.get());
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_EYES_PARALYSIS_SPAWN_EGG.get());
			// Seventeenth egg. A new egg in TheHarasserModItems appears in this tab only if a
			// matching line is added here.
			tabData.m_246326_(TheHarasserModItems.THE_HARASSER_SECOND_FORM_SPAWN_EGG.get());
		}
	}
}
