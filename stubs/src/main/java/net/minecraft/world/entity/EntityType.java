// Stand-in of Minecraft's EntityType (stubs/): not the game.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraftforge.network.PlayMessages;

public class EntityType<T extends Entity> implements EntityTypeTest<Entity, T> {
	public static final EntityType<Player> PLAYER = BuiltInRegistries.ENTITY_TYPE.register(new ResourceLocation("player"),
			EntityType.Builder.<Player>m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player"));

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final EntityDimensions dimensions;
	private final boolean fireImmune;
	private final String descriptionId;
	/** Default attributes, set by EntityAttributeCreationEvent. */
	public AttributeSupplier attributes;

	EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune, String id) {
		this.factory = factory;
		this.category = category;
		this.dimensions = dimensions;
		this.fireImmune = fireImmune;
		this.descriptionId = id;
	}

	@Nullable
	public T m_20615_(Level level) {
		return create(level);
	}

	@Nullable
	public T create(Level level) {
		return factory.create(this, level);
	}

	public EntityDimensions m_20680_() {
		return dimensions;
	}

	public MobCategory getCategory() {
		return category;
	}

	public boolean fireImmune() {
		return fireImmune;
	}

	public static Optional<EntityType<?>> byString(String id) {
		return Optional.ofNullable(BuiltInRegistries.ENTITY_TYPE.m_7745_(new ResourceLocation(id)));
	}

	public static ResourceLocation getKey(EntityType<?> type) {
		return BuiltInRegistries.ENTITY_TYPE.getKey(type);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T tryCast(Entity entity) {
		return entity.getType() == this ? (T) entity : null;
	}

	@Override
	public String toString() {
		ResourceLocation key = getKey(this);
		return key != null ? key.toString() : descriptionId;
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
		private boolean fireImmune;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> m_20719_() {
			fireImmune = true;
			return this;
		}

		public Builder<T> m_20699_(float width, float height) {
			dimensions = EntityDimensions.scalable(width, height);
			return this;
		}

		/**
		 * This setter and the next two ignore their argument and store nothing, unlike Forge's
		 * builder, which keeps each value for the built type.
		 */
		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		/** The stand-in's client shares the server's entities, so the client factory is kept but not needed. */
		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) {
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(factory, category, dimensions, fireImmune, id);
		}
	}
}
