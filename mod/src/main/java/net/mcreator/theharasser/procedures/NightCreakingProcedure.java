/*
 * Plays a creaking sound now and then at a player's position. A Forge player-tick listener passes
 * the player's level and coordinates to execute. execute returns early when the NIGHT_CREAKING
 * option is off or the level's day check passes, then rolls a small chance. On success it plays
 * the sound at once, and four more plays follow through nested TheHarasserMod.queueServerWork
 * calls. A later task flips a coin for a second run of five plays at the same spot.
 */
package net.mcreator.theharasser.procedures;

import javax.annotation.Nullable;

import net.mcreator.theharasser.TheHarasserMod;
import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class NightCreakingProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase goes on, so each player gets at most one roll per tick rather than
		// one per phase.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		execute(null, world, x, y, z);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z) {
		// The config gate comes first, so when the option is off no random roll or sound lookup
		// happens.
		if (!TheHarasserCfgConfiguration.NIGHT_CREAKING.get())
			return;

		// make sure it's NOT daytime
		if (world instanceof Level levelDayCheck && levelDayCheck.m_46461_())
			return;

		// The base chance of 0.0001 is divided by a count taken from the client's m_105142_()
		// collection when world.m_5776_() is true, else from the server's m_7416_(). With a count
		// of 4 the chance per call is 0.000025, about one hit in 40,000 calls. A count of 0 makes
		// the bound infinite, so the branch is then always taken.
		if (Math.random() < 0.0001 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_())) {
			// Each play picks its branch from _level.m_5776_(). One branch passes a null first
			// argument and a BlockPos built from x, y, z. The other passes the raw doubles and a
			// trailing false. A world that is not a Level plays nothing, but the tasks below are
			// still queued.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1, false);
				}
			}
			// Each repeat is queued only from inside the task before it, so the five plays of this
			// run come one after another at 45-unit steps rather than all at once. The lambdas
			// capture x, y, z from the trigger, so every play stays at that spot even if the
			// player moves.
			TheHarasserMod.queueServerWork(45, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1, false);
					}
				}
				TheHarasserMod.queueServerWork(45, () -> {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1, false);
						}
					}
					TheHarasserMod.queueServerWork(45, () -> {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1, false);
							}
						}
						TheHarasserMod.queueServerWork(45, () -> {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1, false);
								}
							}
						});
					});
				});
			});
			// This second run is queued at the moment of the trigger with a delay of 225. That is
			// 45 after the first run's last step at 180.
			TheHarasserMod.queueServerWork(225, () -> {
				// The coin is flipped when this task runs, not at the trigger. On a miss nothing
				// further is queued, so half the time the sound plays only five times.
				if (Math.random() < 0.5) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1, false);
						}
					}
					TheHarasserMod.queueServerWork(45, () -> {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1, false);
							}
						}
						TheHarasserMod.queueServerWork(45, () -> {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1, false);
								}
							}
							TheHarasserMod.queueServerWork(45, () -> {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1);
									} else {
										_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1, false);
									}
								}
								// This is the last play of the second run. It nests no further
								// queueServerWork call, so the chain stops here.
								TheHarasserMod.queueServerWork(45, () -> {
									if (world instanceof Level _level) {
										if (!_level.m_5776_()) {
											_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1);
										} else {
											_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:creaking")), SoundSource.MASTER, 255, 1, false);
										}
									}
								});
							});
						});
					});
				}
			});
		}
	}
}
