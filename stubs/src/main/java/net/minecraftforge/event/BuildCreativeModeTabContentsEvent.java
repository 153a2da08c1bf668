// Stand-in of Forge's BuildCreativeModeTabContentsEvent (stubs/): not the game.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

/**
 * Exposes only the tab key, while Forge's event also has getEntries.
 */
public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
	private final ResourceKey<CreativeModeTab> tabKey;

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) {
		this.tabKey = tabKey;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	@Override
	public void m_246326_(ItemLike item) {
		CreativeModeTab.CONTENTS.computeIfAbsent(tabKey, k -> new java.util.ArrayList<>()).add(item.asItem());
	}
}
