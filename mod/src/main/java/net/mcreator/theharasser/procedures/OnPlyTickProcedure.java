/*
 * Runs the mod's timed sounds, mob effects, world events and spawns from each player's tick, using
 * shared countdowns kept in TheHarasserModVariables.MapVariables. onPlayerTick passes the player's
 * level, position and the player to execute. For each countdown, execute first subtracts a
 * fractional share while the feature's config flag is on and no blocking entity is inside the box
 * that AABB.m_165882_ builds from the position with 255 on each axis. Once the value is at or
 * below 0, execute reloads it from the feature's MIN and MAX config pair and fires the event: a
 * sound, a mob effect, a hand-off of the player to another procedure or spawn system, or a second
 * counter that climbs and drives a frame number or a sound. The first block covers sounds and
 * world events; the second covers spawns and adds a difficulty check and a search for eight entity
 * kinds. Both blocks run only when world.m_5776_() is false, and each write is followed by
 * syncData.
 */
package net.mcreator.theharasser.procedures;

import javax.annotation.Nullable;

import net.mcreator.theharasser.DoorsKnockingProcedure;
import net.mcreator.theharasser.KnockingWindowsProcedure;
import net.mcreator.theharasser.TheHarasserBehindSpawnSys;
import net.mcreator.theharasser.TheHarasserChaseSpawnSys;
import net.mcreator.theharasser.TheHarasserMod;
import net.mcreator.theharasser.TheHarasserRoamingSpawnSys;
import net.mcreator.theharasser.TheHarasserSeeksSpawnSys;
import net.mcreator.theharasser.TheHarasserSkySpawnSys;
import net.mcreator.theharasser.TheHarasserSpawnSys;
import net.mcreator.theharasser.TheHarasserStareSpawnSys;
import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.mcreator.theharasser.entity.TheHarasserBehindEntity;
import net.mcreator.theharasser.entity.TheHarasserChaseEntity;
import net.mcreator.theharasser.entity.TheHarasserEntity;
import net.mcreator.theharasser.entity.TheHarasserRoamingEntity;
import net.mcreator.theharasser.entity.TheHarasserSeeksEntity;
import net.mcreator.theharasser.entity.TheHarasserSkyEntity;
import net.mcreator.theharasser.entity.TheHarasserSleepwatchEntity;
import net.mcreator.theharasser.entity.TheHarasserStareEntity;
import net.mcreator.theharasser.network.TheHarasserModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class OnPlyTickProcedure {
	/**
	 * Receives TickEvent.PlayerTickEvent for each player and filters it by phase, so each player
	 * tick leads to at most one pass through execute.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent is posted for both START and END; acting on END alone keeps each
		// countdown from being decremented twice per player tick, which would halve every interval
		// the config sets.
		if (event.phase == TickEvent.Phase.END) {
			// Level and position are read from the player once and passed as plain values, so
			// every box search, light check and sound in execute uses this snapshot; the player is
			// also passed as the entity that hand-offs and effects target.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers without an event; it forwards a null event to the private overload,
	 * and that overload's body does not read the event, so the result matches the tick path for
	 * the same world, position and entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Runs every countdown once for one caller, in two consecutive blocks that share the same
	 * m_5776_() test. The countdowns do not depend on each other, so several can fire in the same
	 * call, and their order in the source sets the order of their hand-offs.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any countdown is touched.
		if (entity == null)
			return;
		// Every step in this block fetches MapVariables from world again and calls syncData(world)
		// right after each write, so each change is handed on at once instead of in a batch at the
		// end.
		if (!world.m_5776_()) {
			// The timers are world-wide; every player's tick advances them by 1 / player count
			if ((TheHarasserModVariables.MapVariables.get(world).ambient_sounds_timer) > 0) {
				// This pattern repeats for every later countdown. The value is decremented only
				// while it is above 0, the config flag is on, and neither a TheHarasserSeeksEntity
				// nor a TheHarasserChaseEntity is found in the box. If any of these conditions
				// fails, the value freezes instead of counting down. Because && short-circuits, a
				// disabled flag also skips both entity searches.
				if ((TheHarasserCfgConfiguration.AMBIENT_SOUNDS.get() && world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
						&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
					// Each call removes 1 divided by the count from
					// ServerLifecycleHooks.getCurrentServer().m_7416_(). For example, with that
					// count at 3 and three calls per tick, each call removes 0.333..., so 600
					// drains in 600 ticks. A count of 0 would give 1.0/0 = Infinity in Java
					// doubles, sending the value to negative infinity, which the reload check then
					// catches.
					TheHarasserModVariables.MapVariables.get(world).ambient_sounds_timer = (TheHarasserModVariables.MapVariables.get(world).ambient_sounds_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
					TheHarasserModVariables.MapVariables.get(world).syncData(world);
				}
			}
			// The reload-and-fire step runs in the same call that brought the value to 0 or below,
			// so firing does not wait a tick. It does not re-check the flag or the entity guard. A
			// value that is already at or below 0 therefore fires once even with the feature off,
			// and the new positive value then stays frozen because the decrement's guard fails.
			if ((TheHarasserModVariables.MapVariables.get(world).ambient_sounds_timer) <= 0) {
				// The new countdown comes from Mth.m_216271_ with a fresh RandomSource and
				// AMBS_MIN_TICKS and AMBS_MAX_TICKS as bounds. Each config number is taken as a
				// double and then cast to int, which truncates toward zero, so a value such as
				// 1200.9 becomes 1200.
				TheHarasserModVariables.MapVariables.get(world).ambient_sounds_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.AMBS_MIN_TICKS.get())), (int) ((double) (TheHarasserCfgConfiguration.AMBS_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The sound needs world to be a Level; any other LevelAccessor still gets its
				// countdown reloaded but plays nothing.
				if (world instanceof Level level) {
					if (!level.m_5776_()) {
						// The sound plays at the block holding the snapshot position, with volume
						// 255, pitch 1, SoundSource.MASTER and a null first argument. It is looked
						// up by resource location in ForgeRegistries.SOUND_EVENTS on every play.
						level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:ambient_sounds")), SoundSource.MASTER, 255, 1);
					} else {
						level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:ambient_sounds")), SoundSource.MASTER, 255,
								1, false);
					}
				}
			}
			// Night creaking adds a condition to the usual guard: world must not be a Level for
			// which m_46461_() returns true. A world that is not a Level passes this test, because
			// the negated pattern match is then true.
			if ((TheHarasserModVariables.MapVariables.get(world).night_creaking_timer) > 0 && !(world instanceof Level _lvl0 && _lvl0.m_46461_())
					&& (TheHarasserCfgConfiguration.NGHT_TIME_CREAKING.get() && world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
							&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				// Since this decrement also depends on m_46461_(), the value stays frozen while
				// that returns true and resumes from the same number afterwards.
				TheHarasserModVariables.MapVariables.get(world).night_creaking_timer = (TheHarasserModVariables.MapVariables.get(world).night_creaking_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The reload is not gated by m_46461_(), but every creak below checks it again when it
			// plays. A countdown that fires while m_46461_() is true therefore resets without
			// sound, and each queued creak plays only if the check passes when that creak runs.
			if ((TheHarasserModVariables.MapVariables.get(world).night_creaking_timer) <= 0) {
				TheHarasserModVariables.MapVariables.get(world).night_creaking_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.NTC_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.NTC_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// This is the first creak of the burst, played in the same call that fired the
				// countdown.
				if (!(world instanceof Level _lvl0 && _lvl0.m_46461_())) {
					if (world instanceof Level level) {
						if (!level.m_5776_()) {
							level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER,
									255, 1);
						} else {
							level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1,
									false);
						}
					}
				}
				// The follow-up creaks are nested: each queued task plays one creak and then
				// queues the next with the same argument of 45, which gives four more creaks after
				// the first. Each task captures world, x, y and z from this call, so later creaks
				// sound at the original position even if the player has moved.
				TheHarasserMod.queueServerWork(45, () -> {
					// Each queued creak repeats the m_46461_() check when it runs, so a burst can
					// stop partway if that check turns true while the burst is running.
					if (!(world instanceof Level _lvl0 && _lvl0.m_46461_())) {
						if (world instanceof Level level) {
							if (!level.m_5776_()) {
								level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER,
										255, 1);
							} else {
								level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1,
										false);
							}
						}
					}
					// The third creak is queued only from inside the task of the second, so it
					// cannot run before the second.
					TheHarasserMod.queueServerWork(45, () -> {
						if (!(world instanceof Level _lvl0 && _lvl0.m_46461_())) {
							if (world instanceof Level level) {
								if (!level.m_5776_()) {
									level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")),
											SoundSource.MASTER, 255, 1);
								} else {
									level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255,
											1, false);
								}
							}
						}
						// The fourth creak follows the same pattern; the nesting depth, not the
						// argument value, sets the order of the creaks.
						TheHarasserMod.queueServerWork(45, () -> {
							if (!(world instanceof Level _lvl0 && _lvl0.m_46461_())) {
								if (world instanceof Level level) {
									if (!level.m_5776_()) {
										level.m_5594_(null, BlockPos.m_274561_(x, y, z),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1);
									} else {
										level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255,
												1, false);
									}
								}
							}
							// This is the fifth and last creak of the first burst and queues
							// nothing further. Through the nesting, the first burst's queued
							// arguments add up to 4 × 45 = 180.
							TheHarasserMod.queueServerWork(45, () -> {
								if (!(world instanceof Level _lvl0 && _lvl0.m_46461_())) {
									if (world instanceof Level level) {
										if (!level.m_5776_()) {
											level.m_5594_(null, BlockPos.m_274561_(x, y, z),
													ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1);
										} else {
											level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255,
													1, false);
										}
									}
								}
							});
						});
					});
				});
				// A possible second burst is queued from this call with 225. If the argument is a
				// delay counted from the queueServerWork call, 225 exceeds the 180 that the first
				// burst's nested steps add up to. The second burst then starts after the first
				// burst's last creak instead of overlapping it.
				TheHarasserMod.queueServerWork(225, () -> {
					// Math.random() is drawn only when this task runs, so the 0.5 chance is
					// decided then. If the draw fails, no creak of this burst plays and nothing
					// more is queued.
					if (Math.random() < 0.5) {
						if (!(world instanceof Level _lvl0 && _lvl0.m_46461_())) {
							if (world instanceof Level level) {
								if (!level.m_5776_()) {
									level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER,
											255, 1);
								} else {
									level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1,
											false);
								}
							}
						}
						// The second creak of the second burst is queued 45 after its first, in
						// the same nested way.
						TheHarasserMod.queueServerWork(45, () -> {
							if (!(world instanceof Level _lvl0 && _lvl0.m_46461_())) {
								if (world instanceof Level level) {
									if (!level.m_5776_()) {
										level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")),
												SoundSource.MASTER, 255, 1);
									} else {
										level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255,
												1, false);
									}
								}
							}
							// This is the third creak of the second burst, with the same
							// m_46461_() check at run time.
							TheHarasserMod.queueServerWork(45, () -> {
								if (!(world instanceof Level _lvl0 && _lvl0.m_46461_())) {
									if (world instanceof Level level) {
										if (!level.m_5776_()) {
											level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")),
													SoundSource.MASTER, 255, 1);
										} else {
											level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255,
													1, false);
										}
									}
								}
								// This is the fourth creak of the second burst.
								TheHarasserMod.queueServerWork(45, () -> {
									if (!(world instanceof Level _lvl0 && _lvl0.m_46461_())) {
										if (world instanceof Level level) {
											if (!level.m_5776_()) {
												level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")),
														SoundSource.MASTER, 255, 1);
											} else {
												level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255,
														1, false);
											}
										}
									}
									// This is the last creak of the second burst, which has four
									// creaks against the first burst's five, since this chain
									// starts without an immediate creak.
									TheHarasserMod.queueServerWork(45, () -> {
										if (!(world instanceof Level _lvl0 && _lvl0.m_46461_())) {
											if (world instanceof Level level) {
												if (!level.m_5776_()) {
													level.m_5594_(null, BlockPos.m_274561_(x, y, z),
															ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1);
												} else {
													level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255,
															1, false);
												}
											}
										}
									});
								});
							});
						});
					}
				});
			}
			// Night bushes needs two more things than the usual guard. First, m_46461_() must not
			// be true. Second, either the entity's level key from m_46472_() differs from
			// Level.f_46428_, or the LightLayer.SKY value at the position, read with m_45517_, is
			// above 0. Inside Level.f_46428_, the countdown therefore freezes at any position
			// where that light reads 0.
			if ((TheHarasserModVariables.MapVariables.get(world).night_bushes_timer) > 0
					&& !(world instanceof Level _lvl0 && _lvl0.m_46461_()) && ((entity.m_9236_().m_46472_() != Level.f_46428_ || world.m_45517_(LightLayer.SKY, BlockPos.m_274561_(x, y, z)) > 0)
							&& (TheHarasserCfgConfiguration.NIGHT_TIME_BUSHES.get() && world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
									&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()))) {
				// The per-call share is the same as for the ambient countdown.
				TheHarasserModVariables.MapVariables.get(world).night_bushes_timer = (TheHarasserModVariables.MapVariables.get(world).night_bushes_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// Unlike the creaking and ambient reloads, this one also needs a Player, because the
			// hand-off takes a Player. For a non-player entity passed through the public execute,
			// the value stays at or below 0 until a player call arrives.
			if ((TheHarasserModVariables.MapVariables.get(world).night_bushes_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).night_bushes_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.NGHT_TIME_BUSHES_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.NGHT_TIME_BUSHES_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The countdown is reset and synced before the hand-off. If startBushesSounds
				// throws, the next call starts from a fresh value, but every countdown after this
				// one is skipped for the current call.
				BushesSoundsAroundProcedure.startBushesSounds((Player) entity);
			}
			// Torch breaking uses the m_46461_() condition as creaking does, but not the sky-light
			// condition of the bushes countdown.
			if ((TheHarasserModVariables.MapVariables.get(world).torch_breaking_timer) > 0
					&& !(world instanceof Level _lvl0 && _lvl0.m_46461_())
					&& (TheHarasserCfgConfiguration.TORCH_BREAKING.get() && world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
							&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				// The share is subtracted per call, so the interval in ticks matches the config
				// range only when the calls per tick equal the count from m_7416_().
				TheHarasserModVariables.MapVariables.get(world).torch_breaking_timer = (TheHarasserModVariables.MapVariables.get(world).torch_breaking_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// This reload is for players only; the countdown is re-randomized from the
			// TRCH_BREAKING pair before TorchBreakingProcedure receives the player.
			if ((TheHarasserModVariables.MapVariables.get(world).torch_breaking_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).torch_breaking_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.TRCH_BREAKING_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.TRCH_BREAKING_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// This method neither waits on nor checks anything returned by the hand-off; the
				// next countdown is processed right after it.
				TorchBreakingProcedure.startTorchBreaking((Player) entity);
			}
			// From here to the soul torches, the guards drop the m_46461_() condition. Red
			// torches, blocks, doors opening, signs, door knocking, window knocking, hunger,
			// nausea, structures and soul torches count down regardless of m_46461_(), as long as
			// their flag is on and neither searched entity is in the box.
			if ((TheHarasserModVariables.MapVariables.get(world).red_torch_timer) > 0 && (TheHarasserCfgConfiguration.PL_RED_TORCHES.get()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				// The same per-call share applies as for the other countdowns.
				TheHarasserModVariables.MapVariables.get(world).red_torch_timer = (TheHarasserModVariables.MapVariables.get(world).red_torch_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The countdown reloads from the PL_RED_TORCHES bounds, then the placing procedure
			// gets the player.
			if ((TheHarasserModVariables.MapVariables.get(world).red_torch_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).red_torch_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.PL_RED_TORCHES_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.PL_RED_TORCHES_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The hand-off receives only the player; any position it uses comes from the
				// player, not from the snapshot x, y and z.
				PlacingRedTorchesProcedure.startPlacingRedTorches((Player) entity);
			}
			// The block countdown uses the usual guard, keyed to the BLOCKS_BROCKER flag.
			if ((TheHarasserModVariables.MapVariables.get(world).blocks_brocker_timer) > 0 && (TheHarasserCfgConfiguration.BLOCKS_BROCKER.get()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).blocks_brocker_timer = (TheHarasserModVariables.MapVariables.get(world).blocks_brocker_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// As with every player-gated reload, a value that reaches 0 during a non-player call
			// waits there until a player call.
			if ((TheHarasserModVariables.MapVariables.get(world).blocks_brocker_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).blocks_brocker_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.BLOCKS_BROCKER_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.BLOCKS_BROCKER_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The block procedure receives the player after the new countdown is already
				// synced.
				BlocksBrockerProcedure.startBlocksBrocker((Player) entity);
			}
			// Door opening uses the usual guard under MYSTIC_DOORS_OPENING.
			if ((TheHarasserModVariables.MapVariables.get(world).doors_opening_timer) > 0 && (TheHarasserCfgConfiguration.MYSTIC_DOORS_OPENING.get()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).doors_opening_timer = (TheHarasserModVariables.MapVariables.get(world).doors_opening_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The countdown reloads from the MYSTIC_DOORS_OPENING bounds on a player call.
			if ((TheHarasserModVariables.MapVariables.get(world).doors_opening_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).doors_opening_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.MYSTIC_DOORS_OPENING_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.MYSTIC_DOORS_OPENING_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The door procedure runs in this same call, before any later countdown is
				// decremented.
				MysticsDoorsOpeningProcedure.startMysticDoorsOpening((Player) entity);
			}
			// Sign placement uses the usual guard under SIGNS_PLACEMENT.
			if ((TheHarasserModVariables.MapVariables.get(world).signs_placement_timer) > 0 && (TheHarasserCfgConfiguration.SIGNS_PLACEMENT.get()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).signs_placement_timer = (TheHarasserModVariables.MapVariables.get(world).signs_placement_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The countdown reloads from the SIGNS_PLACEMENT bounds on a player call.
			if ((TheHarasserModVariables.MapVariables.get(world).signs_placement_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).signs_placement_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.SIGNS_PLACEMENT_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.SIGNS_PLACEMENT_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// Unlike the other hand-offs, placeSign also receives world, the same accessor
				// whose MapVariables were just updated.
				SignsPlacenementProcedure.placeSign((Player) entity, world);
			}
			// Door knocking uses the usual guard under DOORS_KNOCKING.
			if ((TheHarasserModVariables.MapVariables.get(world).doors_knocking_timer) > 0 && (TheHarasserCfgConfiguration.DOORS_KNOCKING.get()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).doors_knocking_timer = (TheHarasserModVariables.MapVariables.get(world).doors_knocking_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The bounds come from DOORS_KNOCKING_MIN_TIMER and DOORS_KNOCKING_MAX_TIMER, which
			// use the _TIMER suffix where most pairs use _TICKS. A new countdown must use whatever
			// names its config actually defines.
			if ((TheHarasserModVariables.MapVariables.get(world).doors_knocking_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).doors_knocking_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.DOORS_KNOCKING_MIN_TIMER.get())),
						(int) ((double) (TheHarasserCfgConfiguration.DOORS_KNOCKING_MAX_TIMER.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// DoorsKnockingProcedure and KnockingWindowsProcedure are imported from the mod's
				// root package, not from this procedures package, so these two calls resolve
				// through the imports.
				DoorsKnockingProcedure.startDoorsKnocking((Player) entity);
			}
			// Window knocking uses the usual guard under WINDOWS_KNOCKING.
			if ((TheHarasserModVariables.MapVariables.get(world).knocking_windows_timer) > 0
					&& (TheHarasserCfgConfiguration.WINDOWS_KNOCKING.get() && world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
							&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).knocking_windows_timer = (TheHarasserModVariables.MapVariables.get(world).knocking_windows_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The countdown reloads from the WINDOWS_KNOCKING _TIMER pair on a player call.
			if ((TheHarasserModVariables.MapVariables.get(world).knocking_windows_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).knocking_windows_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.WINDOWS_KNOCKING_MIN_TIMER.get())),
						(int) ((double) (TheHarasserCfgConfiguration.WINDOWS_KNOCKING_MAX_TIMER.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The window procedure receives the player after the reload.
				KnockingWindowsProcedure.startKnockingWindows((Player) entity);
			}
			// The hunger event uses the usual guard; its reload below has no Player check, because
			// the effect targets any LivingEntity.
			if ((TheHarasserModVariables.MapVariables.get(world).hunger_event_timer) > 0 && (TheHarasserCfgConfiguration.HUNGER_EVENT.get()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).hunger_event_timer = (TheHarasserModVariables.MapVariables.get(world).hunger_event_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The reload fires for any entity. The effect below is applied only to a LivingEntity,
			// so for other entities the countdown resets and nothing else happens.
			if ((TheHarasserModVariables.MapVariables.get(world).hunger_event_timer) <= 0) {
				TheHarasserModVariables.MapVariables.get(world).hunger_event_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.HUNGER_EVENT_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.HUNGER_EVENT_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// MobEffectInstance here takes MobEffects.f_19612_, a duration of 1000 ticks,
				// amplifier 1 (the second level), then false for ambient and true for visible. The
				// entity's own level is tested with m_5776_() again before the effect is added.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 1000, 1, (false), (true)));
			}
			// The nausea event uses the usual guard under NAUSEA_EVENT.
			if ((TheHarasserModVariables.MapVariables.get(world).nausea_event_timer) > 0 && (TheHarasserCfgConfiguration.NAUSEA_EVENT.get()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).nausea_event_timer = (TheHarasserModVariables.MapVariables.get(world).nausea_event_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// This follows the same shape as the hunger reload: it fires for any entity and uses
			// the NAUSEA_EVENT bounds.
			if ((TheHarasserModVariables.MapVariables.get(world).nausea_event_timer) <= 0) {
				TheHarasserModVariables.MapVariables.get(world).nausea_event_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.NAUSEA_EVENT_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.NAUSEA_EVENT_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// This applies MobEffects.f_19604_ for 400 ticks, which is 400 / 20 = 20 seconds
				// at the normal 20 ticks per second, at amplifier 1 and visible.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 400, 1, (false), (true)));
			}
			// Structure placement uses the usual guard under PLACING_STRUCTURES.
			if ((TheHarasserModVariables.MapVariables.get(world).structures_timer) > 0 && (TheHarasserCfgConfiguration.PLACING_STRUCTURES.get()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).structures_timer = (TheHarasserModVariables.MapVariables.get(world).structures_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The countdown reloads from the PLACING_STRUCTURES bounds on a player call.
			if ((TheHarasserModVariables.MapVariables.get(world).structures_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).structures_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.PLACING_STRUCTURES_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.PLACING_STRUCTURES_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The structure procedure gets the player in the same call that reset the
				// countdown.
				PlacingStructuresInRealTimeProcedure.startPlacingStructures((Player) entity);
			}
			// Soul torch placement uses the usual guard under PLACING_SOUL_TORCHES.
			if ((TheHarasserModVariables.MapVariables.get(world).soul_torch_timer) > 0 && (TheHarasserCfgConfiguration.PLACING_SOUL_TORCHES.get()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).soul_torch_timer = (TheHarasserModVariables.MapVariables.get(world).soul_torch_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The countdown reloads from the PLACING_SOUL_TORCHES bounds on a player call.
			if ((TheHarasserModVariables.MapVariables.get(world).soul_torch_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).soul_torch_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.PLACING_SOUL_TORCHES_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.PLACING_SOUL_TORCHES_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The soul torch procedure receives the player.
				PlacingSoulTorchesProcedure.startPlacingSoulTorches((Player) entity);
			}
			// The approaching face brings back the m_46461_() condition; the flag comes first in
			// the && chain, so a disabled flag skips the m_46461_() test and both entity searches.
			if ((TheHarasserModVariables.MapVariables.get(world).approaching_face_timer) > 0 && (TheHarasserCfgConfiguration.APPROACHING_FACE.get()
					&& !(world instanceof Level _lvl0 && _lvl0.m_46461_()) && (world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
							&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()))) {
				TheHarasserModVariables.MapVariables.get(world).approaching_face_timer = (TheHarasserModVariables.MapVariables.get(world).approaching_face_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// There is no Player check here either. Firing starts the animation by setting
			// approaching_face_tick to 1 and plays a sound, with no hand-off.
			if ((TheHarasserModVariables.MapVariables.get(world).approaching_face_timer) <= 0) {
				TheHarasserModVariables.MapVariables.get(world).approaching_face_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.APPROACHING_FACE_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.APPROACHING_FACE_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The counter at 1 starts the animation. The increment step below runs in this
				// same call, so the counter ends the call at 1 plus one share, for example 1.5
				// with a count of 2.
				TheHarasserModVariables.MapVariables.get(world).approaching_face_tick = 1;
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The face sound goes through the same Level test; the counter set above is
				// advanced even where no sound could be played.
				if (world instanceof Level level) {
					if (!level.m_5776_()) {
						level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:face_is_approaching")),
								SoundSource.MASTER, 255, 1);
					} else {
						level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:face_is_approaching")), SoundSource.MASTER, 255, 1,
								false);
					}
				}
			}
			// The animation counter climbs by the same per-call share that the countdowns drop by,
			// and only while it is above 0, so 0 means idle.
			if (((TheHarasserModVariables.MapVariables.get(world).approaching_face_tick) > 0)) {
				TheHarasserModVariables.MapVariables.get(world).approaching_face_tick = (TheHarasserModVariables.MapVariables.get(world).approaching_face_tick) + (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// Animation frame of the approaching face, chosen by how far the tick counter has run
			if ((((TheHarasserModVariables.MapVariables.get(world).approaching_face_tick) > 0) && ((TheHarasserModVariables.MapVariables.get(world).approaching_face_tick) < 11))) {
				// The frame ranges are open intervals: (0,11) gives frame 1, (11,17) frame 0,
				// (17,26) frame 2, and above 26 resets. Exactly 11, 17 or 26 matches no branch and
				// keeps the previous frame. For example, at one share of 1 per call: 1–10 shows
				// frame 1, 11 keeps 1, 12–16 frame 0, 17 keeps 0, 18–25 frame 2, 26 keeps 2, 27
				// resets.
				TheHarasserModVariables.MapVariables.get(world).approaching_face_frame_num = 1;
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			} else if ((((TheHarasserModVariables.MapVariables.get(world).approaching_face_tick) > 11) && ((TheHarasserModVariables.MapVariables.get(world).approaching_face_tick) < 17))) {
				// Frame 0 serves both as this middle step and as the idle value written at the
				// reset, so the two states store the same number.
				TheHarasserModVariables.MapVariables.get(world).approaching_face_frame_num = 0;
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			} else if ((((TheHarasserModVariables.MapVariables.get(world).approaching_face_tick) > 17) && ((TheHarasserModVariables.MapVariables.get(world).approaching_face_tick) < 26))) {
				// This is the last frame shown before the reset.
				TheHarasserModVariables.MapVariables.get(world).approaching_face_frame_num = 2;
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			} else if (((TheHarasserModVariables.MapVariables.get(world).approaching_face_tick) > 26)) {
				// Past 26, the frame returns to 0 and the counter drops to 0, so the increment
				// step stops until approaching_face_timer fires again. Each of the two fields is
				// synced right after its own write.
				TheHarasserModVariables.MapVariables.get(world).approaching_face_frame_num = 0;
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				TheHarasserModVariables.MapVariables.get(world).approaching_face_tick = 0;
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The hallucinations countdown is guarded like the approaching face: flag first, then
			// m_46461_(), then the two entity searches.
			if ((TheHarasserModVariables.MapVariables.get(world).hallucinations_timer) > 0 && (TheHarasserCfgConfiguration.HALLUCINATIONS.get()
					&& !(world instanceof Level _lvl0 && _lvl0.m_46461_()) && (world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
							&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()))) {
				TheHarasserModVariables.MapVariables.get(world).hallucinations_timer = (TheHarasserModVariables.MapVariables.get(world).hallucinations_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// Firing sets three values in order: a new countdown, the run counter at 1, and an end
			// value. It then plays the hallucinations sound, which the stopsound command further
			// down ends once the counter is back at 0.
			if ((TheHarasserModVariables.MapVariables.get(world).hallucinations_timer) <= 0) {
				TheHarasserModVariables.MapVariables.get(world).hallucinations_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.HALLUCINATIONS_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.HALLUCINATIONS_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// A hallucinations_tick above 0 marks a run in progress, with 1 as the start
				// value, as for approaching_face_tick.
				TheHarasserModVariables.MapVariables.get(world).hallucinations_tick = 1;
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The end value comes from Mth.m_216271_ with bounds 140 and 180 and is chosen per
				// run, so runs can differ in length. At one share of 1 per call, a run from 1 to
				// an end value of 150 lasts about 149 calls.
				TheHarasserModVariables.MapVariables.get(world).hallucinations_tick_max = Mth.m_216271_(RandomSource.m_216327_(), 140, 180);
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				if (world instanceof Level level) {
					if (!level.m_5776_()) {
						level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:hallucinations")),
								SoundSource.MASTER, 255, 1);
					} else {
						level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:hallucinations")), SoundSource.MASTER, 255, 1,
								false);
					}
				}
			}
			// The counter climbs only while above 0, so after the reset below it stays at 0 until
			// the next firing.
			if (((TheHarasserModVariables.MapVariables.get(world).hallucinations_tick) > 0)) {
				TheHarasserModVariables.MapVariables.get(world).hallucinations_tick = (TheHarasserModVariables.MapVariables.get(world).hallucinations_tick) + (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// Outside a hallucination, keep its sound stopped
			if ((TheHarasserModVariables.MapVariables.get(world).hallucinations_tick) <= 0 && world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
						.m_81324_(), "stopsound @a * the_harasser:hallucinations");
			// This ends the run once the counter reaches its end value. The check comes after the
			// stopsound command, so on the call that resets the counter the sound is not stopped
			// yet; the stop comes on the next call, when the counter reads 0. If the end value is
			// 0 or less, a counter of 0 also passes and is set to 0 again, which changes nothing.
			if ((((TheHarasserModVariables.MapVariables.get(world).hallucinations_tick) >= (TheHarasserModVariables.MapVariables.get(world).hallucinations_tick_max)))) {
				TheHarasserModVariables.MapVariables.get(world).hallucinations_tick = 0;
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
		}
		// The spawn countdowns run in a second block with the same m_5776_() test. Each guard adds
		// world.m_46791_() != Difficulty.PEACEFUL and requires that none of the eight entity
		// classes it lists be inside the box. One such entity of any kind therefore freezes every
		// spawn countdown for players whose box contains it.
		if (!world.m_5776_()) {
			// The sleepwatch countdown uses the full spawn guard under the SLEEPWATCH flag.
			if ((TheHarasserModVariables.MapVariables.get(world).sleepwatch_spawn_timer) > 0 && (world.m_46791_() != Difficulty.PEACEFUL && TheHarasserCfgConfiguration.SLEEPWATCH.get()
					&& world.m_6443_(TheHarasserEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserBehindEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserRoamingEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSkyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSleepwatchEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserStareEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				// The per-call share is the same as before. The guard's terms are joined by &&, so
				// evaluation stops at the first failing term, and a found entity skips the
				// remaining searches.
				TheHarasserModVariables.MapVariables.get(world).sleepwatch_spawn_timer = (TheHarasserModVariables.MapVariables.get(world).sleepwatch_spawn_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The watch countdown uses the same spawn guard under the WATCH flag.
			if ((TheHarasserModVariables.MapVariables.get(world).the_harasser_watch_spawn_timer) > 0 && (world.m_46791_() != Difficulty.PEACEFUL && TheHarasserCfgConfiguration.WATCH.get()
					&& world.m_6443_(TheHarasserEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserBehindEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserRoamingEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSkyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSleepwatchEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserStareEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).the_harasser_watch_spawn_timer = (TheHarasserModVariables.MapVariables.get(world).the_harasser_watch_spawn_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// In the usual case, the value crosses 0 in this same call's decrement, whose guard
			// has just passed. The reload does not search again, so a value that was already at or
			// below 0 spawns without that check, once a player call arrives.
			if ((TheHarasserModVariables.MapVariables.get(world).the_harasser_watch_spawn_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).the_harasser_watch_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.WATCH_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.WATCH_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The spawn system receives only the player; where and how the entity appears is
				// left to it.
				TheHarasserSpawnSys.spawnTheHarasser((Player) entity);
			}
			// The stare countdown uses the spawn guard under the STARE flag.
			if ((TheHarasserModVariables.MapVariables.get(world).the_harasser_stare_spawn_timer) > 0 && (world.m_46791_() != Difficulty.PEACEFUL && TheHarasserCfgConfiguration.STARE.get()
					&& world.m_6443_(TheHarasserEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserBehindEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserRoamingEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSkyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSleepwatchEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserStareEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).the_harasser_stare_spawn_timer = (TheHarasserModVariables.MapVariables.get(world).the_harasser_stare_spawn_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The countdown reloads from the STARE bounds on a player call.
			if ((TheHarasserModVariables.MapVariables.get(world).the_harasser_stare_spawn_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).the_harasser_stare_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.STARE_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.STARE_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The stare spawn receives the player in the same call as the reset.
				TheHarasserStareSpawnSys.spawnTheHarasserStare((Player) entity);
			}
			// The roaming guard includes TheHarasserRoamingEntity itself, so while one is in the
			// box, no countdown toward another is made. The same self-exclusion holds for every
			// spawn kind in this block.
			if ((TheHarasserModVariables.MapVariables.get(world).the_harasser_roaming_spawn_timer) > 0 && (world.m_46791_() != Difficulty.PEACEFUL && TheHarasserCfgConfiguration.ROAMING.get()
					&& world.m_6443_(TheHarasserEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserBehindEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserRoamingEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSkyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSleepwatchEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserStareEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).the_harasser_roaming_spawn_timer = (TheHarasserModVariables.MapVariables.get(world).the_harasser_roaming_spawn_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The countdown reloads from the ROAMING bounds on a player call.
			if ((TheHarasserModVariables.MapVariables.get(world).the_harasser_roaming_spawn_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).the_harasser_roaming_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.ROAMING_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.ROAMING_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The roaming spawn receives the player.
				TheHarasserRoamingSpawnSys.spawnTheHarasserRoaming((Player) entity);
			}
			// The sky countdown uses the spawn guard under the SKY flag.
			if ((TheHarasserModVariables.MapVariables.get(world).the_harasser_sky_spawn_timer) > 0 && (world.m_46791_() != Difficulty.PEACEFUL && TheHarasserCfgConfiguration.SKY.get()
					&& world.m_6443_(TheHarasserEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserBehindEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserRoamingEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSkyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSleepwatchEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserStareEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).the_harasser_sky_spawn_timer = (TheHarasserModVariables.MapVariables.get(world).the_harasser_sky_spawn_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The countdown reloads from the SKY bounds on a player call.
			if ((TheHarasserModVariables.MapVariables.get(world).the_harasser_sky_spawn_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).the_harasser_sky_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.SKY_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.SKY_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The sky spawn receives the player.
				TheHarasserSkySpawnSys.spawnTheHarasserSky((Player) entity);
			}
			// The seeks countdown uses the spawn guard under SEEKS. A TheHarasserSeeksEntity in
			// the box also freezes every countdown in the first block, whose guards search for the
			// same class.
			if ((TheHarasserModVariables.MapVariables.get(world).the_harasser_seeks_spawn_timer) > 0 && (world.m_46791_() != Difficulty.PEACEFUL && TheHarasserCfgConfiguration.SEEKS.get()
					&& world.m_6443_(TheHarasserEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserBehindEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserRoamingEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSkyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSleepwatchEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserStareEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).the_harasser_seeks_spawn_timer = (TheHarasserModVariables.MapVariables.get(world).the_harasser_seeks_spawn_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The countdown reloads from the SEEKS bounds on a player call.
			if ((TheHarasserModVariables.MapVariables.get(world).the_harasser_seeks_spawn_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).the_harasser_seeks_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.SEEKS_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.SEEKS_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The seeks spawn receives the player.
				TheHarasserSeeksSpawnSys.spawnTheHarasserSeeks((Player) entity);
			}
			// The chase countdown uses the spawn guard under CHASE. Like the seeks entity, a
			// TheHarasserChaseEntity in the box also freezes the first block's countdowns.
			if ((TheHarasserModVariables.MapVariables.get(world).the_harasser_chase_spawn_timer) > 0 && (world.m_46791_() != Difficulty.PEACEFUL && TheHarasserCfgConfiguration.CHASE.get()
					&& world.m_6443_(TheHarasserEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserBehindEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserRoamingEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSkyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSleepwatchEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserStareEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).the_harasser_chase_spawn_timer = (TheHarasserModVariables.MapVariables.get(world).the_harasser_chase_spawn_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// The countdown reloads from the CHASE bounds on a player call.
			if ((TheHarasserModVariables.MapVariables.get(world).the_harasser_chase_spawn_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).the_harasser_chase_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.CHASE_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.CHASE_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The chase spawn receives the player.
				TheHarasserChaseSpawnSys.spawnTheHarasserChase((Player) entity);
			}
			// Behind is the last countdown, using the spawn guard under BEHIND.
			if ((TheHarasserModVariables.MapVariables.get(world).the_harasser_behind_spawn_timer) > 0 && (world.m_46791_() != Difficulty.PEACEFUL && TheHarasserCfgConfiguration.BEHIND.get()
					&& world.m_6443_(TheHarasserEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserBehindEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserChaseEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserRoamingEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSkyEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserSleepwatchEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
					&& world.m_6443_(TheHarasserStareEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())) {
				TheHarasserModVariables.MapVariables.get(world).the_harasser_behind_spawn_timer = (TheHarasserModVariables.MapVariables.get(world).the_harasser_behind_spawn_timer) - (1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_()));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
			}
			// If several spawn countdowns reach 0 in one call, their hand-offs run in this block's
			// order. A spawn from an earlier hand-off can make a later guard fail in the same
			// call, if the entity is already in the world when that guard searches.
			if ((TheHarasserModVariables.MapVariables.get(world).the_harasser_behind_spawn_timer) <= 0 && entity instanceof Player) {
				TheHarasserModVariables.MapVariables.get(world).the_harasser_behind_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) ((double) (TheHarasserCfgConfiguration.BEHIND_MIN_TICKS.get())),
						(int) ((double) (TheHarasserCfgConfiguration.BEHIND_MAX_TICKS.get())));
				TheHarasserModVariables.MapVariables.get(world).syncData(world);
				// The behind spawn receives the player, and the call ends after it.
				TheHarasserBehindSpawnSys.spawnTheHarasserBehind((Player) entity);
			}
		}
	}
}
