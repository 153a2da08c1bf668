// Stand-in of Forge's VanillaGuiOverlay (stubs/): not the game.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only part of the overlays; Forge also has air level.
 */
public enum VanillaGuiOverlay {
	VIGNETTE, SPYGLASS, HELMET, FROSTBITE, PORTAL, HOTBAR, CROSSHAIR, BOSS_EVENT_PROGRESS, PLAYER_HEALTH, FOOD_LEVEL, CHAT_PANEL;

	private final NamedGuiOverlay type = new NamedGuiOverlay(new ResourceLocation("minecraft", name().toLowerCase()));

	public NamedGuiOverlay type() {
		return type;
	}

	public ResourceLocation id() {
		return type.id();
	}
}
