// Stand-in's host (stubs/): the single-player game that runs the mod: a server with one overworld, a client, ticks and the player's hands.
package standin;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Host {
	public final MinecraftServer server;
	public final ServerLevel level;
	public final Minecraft client;
	public ServerPlayer player;
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();

	private Host() {
		server = new MinecraftServer();
		level = server.overworld();
		client = new Minecraft(server);
	}

	/** Loads the mod, starts the server and the client. Only one host per JVM: the game's registries are global. */
	public static Host boot(Path gameDir) throws IOException {
		Blocks.AIR.m_49966_(); // as the game's bootstrap, the vanilla blocks are registered before anything runs
		new ModLoader().load(gameDir);
		Host host = new Host();
		ServerLifecycleHooks.setCurrentServer(host.server);
		EntityRendererProvider.Context context = new EntityRendererProvider.Context();
		EntityRenderersEvent.RegisterRenderers.PROVIDERS.forEach((type, provider) -> host.renderers.put(type, provider.create(context)));
		MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(host.server));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(host.server.m_129892_().getDispatcher()));
		host.client.f_91073_ = new ClientLevel(host.level.world());
		return host;
	}

	/** The player joins at (0, 65, 0). */
	public ServerPlayer login(String name) {
		player = new ServerPlayer(server, level, name);
		player.m_6034_(0.5, 65, 0.5);
		level.addPlayer(player);
		client.f_91074_ = new LocalPlayer(client.f_91073_, player.m_20148_(), name);
		follow();
		Out.print("host", name + " joined at 0 65 0");
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void logout() {
		if (player == null)
			return;
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		level.removePlayer(player);
		Out.print("host", player.getScoreboardName() + " left");
		player = null;
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(client.f_91074_));
		client.f_91074_ = null;
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++)
			tick();
	}

	/** One game tick: the server's, then the client's tick and frame. */
	public void tick() {
		// The server and client halves of a tick run one after the other on this thread. The game
		// runs the integrated server on a thread of its own.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
		level.tickTime();
		for (ServerPlayer p : level.m_6907_().toArray(new ServerPlayer[0])) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
			tickLiving(p);
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
		}
		for (Entity e : level.world().entities) {
			if (e instanceof Player || e.m_213877_())
				continue;
			if (e instanceof LivingEntity living)
				tickLiving(living);
			else
				e.tick();
		}
		server.runTasks();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
		Net.flush();
		clientTick();
	}

	/** LivingTickEvent comes first; a canceled one skips the entity's tick, as in the game. */
	private static void tickLiving(LivingEntity living) {
		if (!MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living)))
			living.tick();
	}

	private void clientTick() {
		SynchedEntityData.onClient = true;
		client.runTasks();
		follow();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		LocalPlayer local = client.f_91074_;
		if (local != null) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, local));
			local.tick();
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, local));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		Net.flush();
		frame();
		SynchedEntityData.onClient = false;
		Out.endTick();
	}

	/** The local player follows the server player's position and look. */
	private void follow() {
		LocalPlayer local = client.f_91074_;
		if (local == null || player == null)
			return;
		local.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
		local.setYRot(player.getYRot());
		local.setXRot(player.getXRot());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void frame() {
		if (client.f_91074_ == null)
			return;
		for (Entity e : level.world().entities) {
			EntityRenderer renderer = renderers.get(e.getType());
			if (renderer != null && !e.m_213877_())
				renderer.render(e, e.getYRot(), 1.0F, new PoseStack(), MultiBufferSource.immediate(), 15728880);
		}
		GuiGraphics graphics = new GuiGraphics();
		for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
			// Post is sent even when a listener cancels Pre. Forge skips the overlay and its Post
			// event when Pre is canceled.
			MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(graphics, 1.0F, overlay.type()));
			MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, 1.0F, overlay.type()));
		}
		graphics.flushFrame();
		Frame.end();
	}

	/** A line the player types in chat. */
	public int command(String line) {
		return server.m_129892_().m_230957_(player.createCommandSourceStack(), line);
	}

	/** The player lies down in the bed at pos, when PlayerSleepInBedEvent lets them. */
	public void sleep(BlockPos pos) {
		if (!level.m_8055_(pos).m_204336_(net.minecraft.tags.BlockTags.f_13038_)) {
			Out.print("host", "no bed at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
			return;
		}
		// The event's result is not read, so the player always lies down once a bed is found. In
		// Forge, a sleep problem set on PlayerSleepInBedEvent keeps the player awake.
		MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(player, pos));
		player.startSleeping(pos);
		Out.print("host", player.getScoreboardName() + " sleeps in the bed at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
	}

	/** The player breaks the block at pos, unless BlockEvent.BreakEvent is canceled. */
	public void breakBlock(BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) {
			Out.print("host", "breaking " + state + " was canceled");
			return;
		}
		level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
	}

	public void look(float yaw, float pitch) {
		player.setYRot(yaw);
		player.m_5616_(yaw);
		player.setXRot(pitch);
		follow();
	}
}
