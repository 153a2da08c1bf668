package net.mcreator.theharasser.procedures;

import java.util.Random;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class SignsPlacenementProcedure {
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
		// Only heights above 0 are scanned. Running down to 0 counts as finding no surface.
		for (groundY = (int) py - 1; groundY > 0; groundY--) {
			BlockPos checkPos = new BlockPos(targetX, groundY, targetZ);
			if (!world.m_8055_(checkPos).m_60795_() && world.m_8055_(checkPos).m_60819_().m_76178_()) {
				break; // нашли твёрдый блок
			}
		}

		if (groundY == 0)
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
				CommandSourceStack source = server.m_129893_().m_81325_(4).m_81324_();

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
}
