package net.mcreator.theharasser.procedures;

import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.theharasser.TheHarasserMod;
import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.mcreator.theharasser.entity.TheHarasserEntity;
import net.mcreator.theharasser.entity.TheHarasserSleepwatchEntity;
import net.mcreator.theharasser.entity.TheHarasserStareEntity;
import net.mcreator.theharasser.network.TheHarasserModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class TheHarasserSleepwatchSpawnSysProcedure {
	@SubscribeEvent
	public static void onPlayerInBed(PlayerSleepInBedEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Returns early for a null entity, the client side, the day check, Peaceful difficulty, or a
	 * running cooldown. Only a timer at 0 or below queues the spawn attempt.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		if (world.m_5776_())
			return;

		if (world instanceof Level _lvl && _lvl.m_46461_())
			return;

		if (world.m_46791_() == Difficulty.PEACEFUL)
			return;

		if (TheHarasserModVariables.MapVariables.get(world).sleepwatch_spawn_timer <= 0) {

			// Запускаем отложенную задачу через 10 тиков
			TheHarasserMod.queueServerWork(10, () -> {
				// The conditions are checked again when the task runs, because the world may
				// change during the 10 ticks. Any existing entity of the three types inside the
				// 255-block box around the bed position blocks the spawn.
				if (entity instanceof LivingEntity _livingEntity && _livingEntity.m_5803_()
						&& world.m_6443_(TheHarasserSleepwatchEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
						&& world.m_6443_(TheHarasserEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
						&& world.m_6443_(TheHarasserStareEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()) {
					// The cooldown is reset before the bed search, so a search or spawn that fails
					// below still uses up the cooldown.
					TheHarasserModVariables.MapVariables.get(world).sleepwatch_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(),
							(int) TheHarasserCfgConfiguration.SLEEPWATCH_MIN_TICKS.get().doubleValue(),
							(int) TheHarasserCfgConfiguration.SLEEPWATCH_MAX_TICKS.get().doubleValue());
					TheHarasserModVariables.MapVariables.get(world).syncData(world);

					// === ПОИСК КРОВАТИ РЯДОМ С ИГРОКОМ (РАДИУС 10 БЛОКОВ) ===
					BlockPos playerPos = entity.m_20183_();
					BlockPos bedPos = null;
					Direction bedFacing = null;
					double nearestDistSq = Double.MAX_VALUE;
					int searchRadius = 10; // Радиус поиска для игрока

					// Ищем ближайшую кровать вокруг игрока
					for (int dx = -searchRadius; dx <= searchRadius; dx++) {
						for (int dy = -searchRadius; dy <= searchRadius; dy++) {
							for (int dz = -searchRadius; dz <= searchRadius; dz++) {
								BlockPos checkPos = playerPos.m_7918_(dx, dy, dz);
								BlockState state = world.m_8055_(checkPos);
								if (state.m_204336_(BlockTags.f_13038_)) {
									double distSq = checkPos.m_123331_(playerPos);
									if (distSq < nearestDistSq) {
										nearestDistSq = distSq;
										bedPos = checkPos;
										if (state.m_61138_(BedBlock.f_54117_)) {
											bedFacing = state.m_61143_(BedBlock.f_54117_);
										}
									}
								}
							}
						}
					}

					// Если кровать не найдена, выходим
					if (bedPos == null || bedFacing == null) {
						System.out.println("Кровать не найдена");
						return;
					}

					// === РАСЧЁТ ПОЗИЦИИ СПАВНА С УЧЁТОМ ОТКЛОНЕНИЯ ОТ ВЗГЛЯДА ===
					// Получаем базовое направление "за спину" от кровати
					Direction forward = bedFacing.m_122424_();
					// The spawn lies two blocks along forward. A horizontal direction has a Y step
					// of 0, so forwardY stays 0.
					int forwardX = forward.m_122429_() * 2;
					int forwardZ = forward.m_122431_() * 2;
					int forwardY = forward.m_122430_() * 2;

					// Генерируем отклонение: -1 (лево), 0 (точно на взгляд), 1 (право)
					Random random = new Random();
					int lateralOffset = random.nextInt(3) - 1; // -1,0,1

					// Определяем боковые смещения в зависимости от направления взгляда
					Direction lateral = null;
					int lateralX = 0, lateralZ = 0;
					if (lateralOffset != 0) {
						// При отклонении влево/вправо берём перпендикулярное направление к forward
						boolean goRight = (lateralOffset == 1);
						// Для выбора между right и left получаем соответствующее направление
						lateral = goRight ? forward.m_122427_() : forward.m_122428_();
						lateralX = lateral.m_122429_();
						lateralZ = lateral.m_122431_();
					}

					// Окончательная позиция спавна
					BlockPos spawnPos = bedPos.m_7918_(forwardX + lateralX, forwardY, forwardZ + lateralZ);

					System.out.println("Позиция спавна: " + spawnPos + " (отклонение " + lateralOffset + ")");

					// === ПРОВЕРКА НА БЛОКИ ===
					// Блок под спавном должен быть твёрдым и не источником жидкости
					BlockPos groundPos = spawnPos.m_7495_();
					BlockState groundState = world.m_8055_(groundPos);
					if (!groundState.m_280296_() || groundState.m_60819_().m_76170_()) {
						System.out.println("Спавн заблокирован: плохой блок под ногами");
						return;
					}
					// Позиция спавна должна быть свободной
					if (!world.m_8055_(spawnPos).m_60795_() && world.m_8055_(spawnPos).m_280296_()) {
						System.out.println("Спавн заблокирован: блок на месте спавна");
						return;
					}
					// Один блок над позицией спавна должен быть свободен
					if (!world.m_8055_(spawnPos.m_7494_()).m_60795_() && world.m_8055_(spawnPos.m_7494_()).m_280296_()) {
						System.out.println("Спавн заблокирован: блок над головой (уровень 1)");
						return;
					}
					// Два блока над позицией спавна должны быть свободны (для двухблочной сущности)
					if (!world.m_8055_(spawnPos.m_6630_(2)).m_60795_() && world.m_8055_(spawnPos.m_6630_(2)).m_280296_()) {
						System.out.println("Спавн заблокирован: блок над головой (уровень 2)");
						return;
					}

					if (world instanceof Level _level) {
						// Создаём сущность по её ID
						ResourceLocation id = new ResourceLocation("the_harasser", "the_harasser_sleepwatch");
						EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(id);
						if (entityType == null) {
							System.out.println("Не найден тип сущности the_harasser:the_harasser_sleepwatch");
							return;
						}
						Entity newEntity = entityType.m_20615_(_level);
						if (newEntity != null) {
							// Устанавливаем позицию спавна
							newEntity.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);

							// === НАПРАВЛЯЕМ СУЩНОСТЬ НА КРОВАТЬ (а не на взгляд игрока) ===
							// Считаем направление от позиции спавна к позиции кровати
							double dx = bedPos.m_123341_() - spawnPos.m_123341_();
							double dz = bedPos.m_123343_() - spawnPos.m_123343_();
							// Вычисляем угол поворота (yaw). Нужно учесть смещение на -90 градусов.
							float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
							newEntity.m_146922_(yaw);
							newEntity.m_5616_(yaw);

							_level.m_7967_(newEntity);
							System.out.println("harasser sleepwatch заспавнен!");
						} else {
							System.out.println("Не удалось создать сущность harasser sleepwatch");
						}
					} else {
						System.out.println("world не является Level");
					}
				}
			});
		}
	}
}
