// Stand-in of Minecraft's ItemLike (stubs/): not the game.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
	Item asItem();
}
