// Stand-in of Minecraft's SpawnEggItem (stubs/): not the game.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
	protected final int backgroundColor, highlightColor;

	public SpawnEggItem(Item.Properties properties, int backgroundColor, int highlightColor) {
		super(properties);
		this.backgroundColor = backgroundColor;
		this.highlightColor = highlightColor;
	}

	public EntityType<? extends Mob> getType() {
		// Always null here, unlike Minecraft's, which returns the egg's entity type.
		return null;
	}
}
