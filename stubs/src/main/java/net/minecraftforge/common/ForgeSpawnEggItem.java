// Stand-in of Forge's ForgeSpawnEggItem (stubs/): not the game. The type is resolved lazily, when asked.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public class ForgeSpawnEggItem extends SpawnEggItem {
	private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

	public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
		super(props, backgroundColor, highlightColor);
		this.typeSupplier = type;
	}

	@Override
	public EntityType<? extends Mob> getType() {
		// This always gives the supplier's type; Forge's getType also takes an entity type named
		// in the item's NBT.
		return typeSupplier.get();
	}
}
