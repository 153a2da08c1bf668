/*
 * Serves as the mod's entry point. It registers this instance on the Forge event bus so that the
 * tick handler receives server ticks, binds four deferred registries to the mod event bus, and
 * registers the common config. It also holds one network channel whose message ids are handed out
 * in call order. A small delayed-task queue counts down in server ticks and runs each task once
 * its count reaches zero.
 */
package net.mcreator.theharasser;

import com.mojang.logging.LogUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.mcreator.theharasser.init.TheHarasserModEntities;
import net.mcreator.theharasser.init.TheHarasserModItems;
import net.mcreator.theharasser.init.TheHarasserModSounds;
import net.mcreator.theharasser.init.TheHarasserModTabs;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.slf4j.Logger;

@Mod("the_harasser")
public class TheHarasserMod {
	public static final Logger LOGGER = LogUtils.getLogger();
	public static final String MODID = "the_harasser";

	public TheHarasserMod() {
		// The tick method is an instance method, so this instance must be registered here, or it
		// never receives server ticks.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		TheHarasserModSounds.REGISTRY.register(bus);
		TheHarasserModEntities.REGISTRY.register(bus);
		TheHarasserModItems.REGISTRY.register(bus);
		TheHarasserModTabs.REGISTRY.register(bus);
		// Written as config/the_harasser-common.toml
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, TheHarasserCfgConfiguration.SPEC);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both the client-side and the server-side check accept a peer only when its version string
	 * equals "1". Changing it makes installs running a different value refuse the channel.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Ids start at 0 and rise by one per call, so both sides must register the same message
		// types in the same order for the ids to match.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	// Concurrent: tasks are queued from the client thread too, and by tasks while they run
	private static final ConcurrentLinkedQueue<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public static void queueServerWork(int tick, Runnable action) {
		// The tick count is stored as the entry's value and is lowered by one at each server tick
		// END. A count of 20 therefore runs at the 20th END phase reached after queuing, and 0 or
		// a negative count runs at the next one.
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// Due tasks are collected first and run only after the loop. Running them inside
			// forEach would let a task change the queue while it is being walked.
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				// SimpleEntry.setValue changes the queued entry in place, so the count persists
				// between ticks without re-queuing.
				work.setValue(work.getValue() - 1);
				if (work.getValue() <= 0)
					actions.add(work);
			});
			// Removed before running, so tasks queued by these actions stay queued
			workQueue.removeAll(actions);
			actions.forEach(e -> e.getKey().run());
		}
	}
}
