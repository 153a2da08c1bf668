// Stand-in of Forge's ClientPlayerNetworkEvent (stubs/): not the game. LoggingOut is posted on the client when it leaves the world.
package net.minecraftforge.client.event;

import javax.annotation.Nullable;

import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.eventbus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
	private final LocalPlayer player;

	protected ClientPlayerNetworkEvent(@Nullable LocalPlayer player) {
		this.player = player;
	}

	@Nullable
	public LocalPlayer getPlayer() {
		return player;
	}

	public static class LoggingOut extends ClientPlayerNetworkEvent {
		public LoggingOut(@Nullable LocalPlayer player) {
			super(player);
		}
	}
}
