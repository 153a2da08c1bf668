// Stand-in of Forge's FakePlayerFactory (stubs/): not the game.
package net.minecraftforge.common.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
	/**
	 * Never emptied; Forge clears it on unload.
	 */
	private static final Map<ServerLevel, FakePlayer> CACHE = new HashMap<>();

	public static FakePlayer getMinecraft(ServerLevel level) {
		return CACHE.computeIfAbsent(level, l -> new FakePlayer(l, "[Minecraft]"));
	}
}
