// Stand-in of Minecraft's StructureTemplate (stubs/): not the game. Placement is recorded with its id, position and rotation.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import standin.Out;

public class StructureTemplate {
	private final ResourceLocation id;
	private final boolean empty;

	StructureTemplate(ResourceLocation id, boolean empty) {
		this.id = id;
		this.empty = empty;
	}

	public boolean isEmpty() {
		return empty;
	}

	/** An empty template (no data file shipped) places nothing and returns false, as in the game; the attempt is still recorded. */
	public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		// Nothing is written to the level here; the game places the template's blocks and
		// entities.
		Out.print("structure", id + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " " + settings.getRotation() + (empty ? " (empty template)" : ""));
		return !empty;
	}
}
