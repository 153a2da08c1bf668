// Stand-in of Forge's SimpleChannel (stubs/): not the game. A message is encoded into a FriendlyByteBuf, decoded on the other side and handed to its handler there.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import standin.Net;

public class SimpleChannel {
	private record Codec<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Codec<?>> byClass = new HashMap<>();
	private final Map<Integer, Codec<?>> byId = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		if (byId.containsKey(id))
			throw new IllegalArgumentException("Duplicate message id " + id + " on " + name);
		Codec<M> codec = new Codec<>(id, encoder, decoder, handler);
		byClass.put(type, codec);
		byId.put(id, codec);
	}

	public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
		ServerPlayer player = connection.getPlayer();
		if (direction == NetworkDirection.PLAY_TO_CLIENT)
			toClient(message, player);
		else
			toServer(message, player);
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		for (ServerPlayer player : target.players().get())
			toClient(message, player);
	}

	public <M> void sendToServer(M message) {
		Minecraft mc = Minecraft.m_91087_();
		// Forge sends through the client's connection; this stub hands the message straight to the
		// player in the integrated server's overworld whose m_20148_ matches the local player's.
		toServer(message, mc.getServer().overworld().m_6907_().stream().filter(p -> p.m_20148_().equals(mc.f_91074_.m_20148_())).findFirst().orElse(null));
	}

	private <M> void toClient(M message, ServerPlayer player) {
		FriendlyByteBuf buf = encode(message);
		Net.count(name + " " + message.getClass().getSimpleName() + " -> " + player.getScoreboardName());
		Minecraft mc = Minecraft.m_91087_();
		// Only the one local client is connected; the stand-in's fake players have no client.
		if (mc == null || mc.f_91074_ == null || !mc.f_91074_.m_20148_().equals(player.m_20148_()))
			return;
		mc.execute(() -> receive(buf, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null)));
	}

	private <M> void toServer(M message, ServerPlayer sender) {
		FriendlyByteBuf buf = encode(message);
		Net.count(name + " " + message.getClass().getSimpleName() + " -> server");
		// Forge calls handlers on the network thread and leaves enqueueWork to reach the main
		// thread; here decoding and the handler both run later on the server's own executor.
		sender.server.execute(() -> receive(buf, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender)));
	}

	@SuppressWarnings("unchecked")
	private <M> FriendlyByteBuf encode(M message) {
		Codec<M> codec = (Codec<M>) byClass.get(message.getClass());
		if (codec == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
		FriendlyByteBuf buf = new FriendlyByteBuf();
		buf.writeByte(codec.id());
		codec.encoder().accept(message, buf);
		return buf;
	}

	@SuppressWarnings("unchecked")
	private <M> void receive(FriendlyByteBuf buf, NetworkEvent.Context context) {
		Codec<M> codec = (Codec<M>) byId.get((int) buf.readUnsignedByte());
		M message = codec.decoder().apply(buf);
		codec.handler().accept(message, () -> context);
	}
}
