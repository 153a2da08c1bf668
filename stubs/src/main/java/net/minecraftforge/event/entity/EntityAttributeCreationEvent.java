// Stand-in of Forge's EntityAttributeCreationEvent (stubs/): not the game.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
	public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
		if (entity.attributes != null)
			throw new IllegalStateException("Duplicate DefaultAttributes entry: " + EntityType.getKey(entity));
		entity.attributes = map;
	}
}
