// Stand-in of Minecraft's CreativeModeTab (stubs/): not the game.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	/** What BuildCreativeModeTabContentsEvent put in each vanilla tab. */
	public static final Map<ResourceKey<CreativeModeTab>, List<Item>> CONTENTS = new LinkedHashMap<>();

	public interface Output {
		void m_246326_(ItemLike item);
	}
}
