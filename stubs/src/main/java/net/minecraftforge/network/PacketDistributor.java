// Stand-in of Forge's PacketDistributor (stubs/): not the game.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
	/**
	 * Only the overworld is asked for its list here; Forge's ALL reaches every player on the
	 * server.
	 */
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(s -> List.copyOf(ServerLifecycleHooks.getCurrentServer().overworld().m_6907_()));
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(s -> List.of(s.get()));

	private final Function<Supplier<T>, List<ServerPlayer>> targets;

	private PacketDistributor(Function<Supplier<T>, List<ServerPlayer>> targets) {
		this.targets = targets;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(() -> targets.apply(input));
	}

	public PacketTarget noArg() {
		return new PacketTarget(() -> targets.apply(() -> null));
	}

	public record PacketTarget(Supplier<List<ServerPlayer>> players) {
	}
}
