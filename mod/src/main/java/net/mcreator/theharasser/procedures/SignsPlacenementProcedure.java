package net.mcreator.theharasser.procedures;

import java.util.Random;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

// Procedimento que controla a colocação aleatória de placas com texto
// Usado em eventos de tick de jogador
@Mod.EventBusSubscriber
public class SignsPlacenementProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Restricted to END so the roll happens once per player tick rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player, event.player.m_9236_());
		}
	}

	public static void placeSign(Player entity, LevelAccessor world) {
		if (world.m_5776_())
			return;

		// Получаем позицию игрока
		double px = entity.m_20185_();
		double py = entity.m_20186_();
		double pz = entity.m_20189_();

		// Генерируем случайное смещение в квадрате 33x33
		Random rand = new Random();
		// nextInt(33) yields 0..32, so the offset is -16..16 on each axis.
		int dx = rand.nextInt(33) - 16; // от -16 до +16
		int dz = rand.nextInt(33) - 16;

		// Новые координаты
		int targetX = (int) (px + dx);
		int targetZ = (int) (pz + dz);

		// Находим блок поверхности (сверху вниз, ищем первый твёрдый блок)
		int groundY;
		// Only heights above the world's bottom are scanned; reaching it counts as finding no surface.
		for (groundY = (int) py - 1; groundY > world.m_141937_(); groundY--) {
			BlockPos checkPos = new BlockPos(targetX, groundY, targetZ);
			if (!world.m_8055_(checkPos).m_60795_() && world.m_8055_(checkPos).m_60819_().m_76178_()) {
				break; // нашли твёрдый блок
			}
		}

		if (groundY == world.m_141937_())
			return; // не нашли поверхность

		int signY = groundY + 1;
		BlockPos signPos = new BlockPos(targetX, signY, targetZ);

		// Проверяем, воздух ли на месте таблички
		if (world.m_8055_(signPos).m_60795_()) {
			String[] texts = {"=)", "?", "(:", "???", "))"};
			String randomText = texts[rand.nextInt(texts.length)];
			// Backslashes are escaped before quotes, so the backslashes added for quotes are not
			// doubled.
			String escapedText = randomText.replace("\\", "\\\\").replace("\"", "\\\"");
			int rotation = rand.nextInt(16); // 0-15

			// Выполняем команды через сервер
			MinecraftServer server = world.m_7654_();
			if (server != null) {
				CommandSourceStack source = server.m_129893_().withLevel((ServerLevel) world).m_81325_(4).m_81324_();

				// 1. Ставим табличку
				String setblockCmd = String.format("setblock %d %d %d minecraft:oak_sign[rotation=%d]", targetX, signY, targetZ, rotation);
				server.m_129892_().m_230957_(source, setblockCmd);

				// 2. Заполняем передний текст
				String dataCmd = String.format("data modify block %d %d %d front_text.messages[0] set value '{\"text\":\"%s\"}'", targetX, signY, targetZ,
						escapedText);
				server.m_129892_().m_230957_(source, dataCmd);

				// 3. Очищаем остальные строки
				for (int i = 1; i < 4; i++) {
					String clearCmd = String.format("data modify block %d %d %d front_text.messages[%d] set value ''", targetX, signY, targetZ, i);
					server.m_129892_().m_230957_(source, clearCmd);
				}
			}

			// Звук установки таблички
			world.m_5594_(null, signPos, SoundEvents.f_12635_, SoundSource.BLOCKS, 1.0f, 1.0f);
		}
	}

	public static void execute(Event event, Player entity, LevelAccessor world) {
		if (world.m_5776_())
			return;
		
		// Verifica se a configuração está habilitada
		boolean configEnabled = TheHarasserCfgConfiguration.SIGNS_PLACEMENT.get();
		if (!configEnabled) {
			return;
		}
		
		// Calcula a chance baseada no número de jogadores online
		int playerCount = 0;
		// When there is no server or the lookup throws, the count falls back to 1 so the roll
		// still happens.
		try {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			if (server != null) {
				playerCount = server.m_7416_();
			} else {
				playerCount = 1;
			}
		} catch (Exception e) {
			playerCount = 1;
		}
		
		if (playerCount <= 0)
			return;
		
		// 1 chance base dividida pelo número de jogadores
		// Matemática: 1/(25000*playerCount) = 1/25000/playerCount
		double probability = 1.0 / (25000.0 * playerCount);
		if (Math.random() >= probability)
			return;
		double px = entity.m_20185_();
		double py = entity.m_20186_();
		double pz = entity.m_20189_();
		Random rand = new Random();
		// nextInt(33)-16 yields -16..16 inclusive.
		int dx = rand.nextInt(33) - 16;
		int dz = rand.nextInt(33) - 16;
		int targetX = (int) (px + dx);
		int targetZ = (int) (pz + dz);
		int groundY = (int) py - 1;
		// Walks down from one block below the player while the check holds. Reaching the world's
		// bottom aborts with nothing placed.
		while (groundY > world.m_141937_() && world.m_8055_(new BlockPos(targetX, groundY, targetZ)).m_60795_()) {
			groundY--;
		}
		if (groundY == world.m_141937_())
			return;
		int signY = groundY + 1;
		if (world.m_8055_(new BlockPos(targetX, signY, targetZ)).m_60795_()) {
			String[] texts = {"=)", "?", "(:", "???", "))"};
			String randomText = texts[rand.nextInt(texts.length)];
			// Backslashes are escaped first so the backslashes added for quotes are not doubled.
			// This keeps the JSON string valid if texts change.
			String escapedText = randomText.replace("\\", "\\\\").replace("\"", "\\\"");
			// The value is 0..15, matching the sign's rotation range.
			int rotation = rand.nextInt(16);
			if (world.m_7654_() != null) {
				CommandSourceStack source = world.m_7654_().m_129893_().withLevel((ServerLevel) world).m_81325_(4).m_81324_();
				// setblock must run first so the following data commands find the sign.
				String setblockCmd = String.format("setblock %d %d %d minecraft:oak_sign[rotation=%d]", targetX, signY, targetZ, rotation);
				world.m_7654_().m_129892_().m_230957_(source, setblockCmd);
				String dataCmd = String.format("data modify block %d %d %d front_text.messages[0] set value '{\"text\":\"%s\"}'", targetX, signY, targetZ, escapedText);
				world.m_7654_().m_129892_().m_230957_(source, dataCmd);
				// Lines 1 to 3 are set to empty so only the first line shows text.
				for (int i = 1; i < 4; i++) {
					String clearCmd = String.format("data modify block %d %d %d front_text.messages[%d] set value ''", targetX, signY, targetZ, i);
					world.m_7654_().m_129892_().m_230957_(source, clearCmd);
				}
			}
			world.m_5594_(null, new BlockPos(targetX, signY, targetZ), SoundEvents.f_12635_, SoundSource.BLOCKS, 1.0F, 1.0F);
		}
	}
}
