// Stand-in of Forge's NamedGuiOverlay (stubs/): not the game.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id) {
}
