// Stand-in of Minecraft's Registries (stubs/): not the game.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public class Registries {
	@SuppressWarnings("unchecked")
	public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = (ResourceKey<Registry<CreativeModeTab>>) BuiltInRegistries.CREATIVE_MODE_TAB.key();
	public static final ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB = f_279569_;
}
