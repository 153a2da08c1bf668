package net.mcreator.theharasser.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

/**
 * BuildCreativeModeTabContentsEvent fires on the mod bus, so this subscriber must stay on Bus.MOD.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHarasserModTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "the_harasser");

    @SubscribeEvent
    public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
        // Each event call covers one tab, so the eggs are added only when that one tab key
        // matches.
        if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
            // Eggs appear in the tab in the order of these calls. get() works here because this
            // event fires after item registration.
            tabData.m_246326_(TheHarasserModItems.THE_HARASSER_SILHOUETTE_SPAWN_EGG.get());
            tabData.m_246326_(TheHarasserModItems.THE_HARASSER_SILHOUETTE_ALT_SPAWN_EGG.get());
            tabData.m_246326_(TheHarasserModItems.THE_HARASSER_FAKER_SPAWN_EGG.get());
            tabData.m_246326_(TheHarasserModItems.THE_HARASSER_TRUE_FORM_STALK_SPAWN_EGG.get());
            tabData.m_246326_(TheHarasserModItems.THE_HARASSER_EYES_STALK_SPAWN_EGG.get());
            tabData.m_246326_(TheHarasserModItems.THE_HARASSER_EYES_DIGGING_ENCOUNTER_SPAWN_EGG.get());
            tabData.m_246326_(TheHarasserModItems.THE_HARASSER_TRUE_FORM_FATAL_ENCOUNTER_SPAWN_EGG.get());
            tabData.m_246326_(TheHarasserModItems.THE_HARASSER_EYES_PARALYSIS_SPAWN_EGG.get());
            tabData.m_246326_(TheHarasserModItems.THE_HARASSER_SECOND_FORM_SPAWN_EGG.get());
            tabData.m_246326_(TheHarasserModItems.THE_HARASSER_SEEKS_SPAWN_EGG.get());
        }
    }
}
