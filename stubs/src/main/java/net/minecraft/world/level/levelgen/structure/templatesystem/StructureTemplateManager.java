// Stand-in of Minecraft's StructureTemplateManager (stubs/): not the game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
	private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

	/** The template from data/<namespace>/structures/<path>.nbt, or an empty one when no file is shipped. */
	public StructureTemplate m_230359_(ResourceLocation id) {
		// The file is only checked for existence, never read as the game does.
		return templates.computeIfAbsent(id, k -> new StructureTemplate(k,
				Thread.currentThread().getContextClassLoader().getResource("data/" + k.getNamespace() + "/structures/" + k.getPath() + ".nbt") == null));
	}
}
