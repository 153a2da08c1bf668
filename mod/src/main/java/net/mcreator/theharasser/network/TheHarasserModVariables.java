/*
 * Keeps one world-wide set of timers and flags as saved data and mirrors it to clients. On the
 * server, MapVariables lives in level data storage. Changes are persisted through setDirty and
 * broadcast through syncData. A player also gets a full snapshot on login and on dimension change.
 * Each snapshot travels as a SavedDataSyncMessage holding the whole NBT from save(). On the
 * client, the handler reads it into the single clientSide instance. The message type must be
 * registered in init, at common setup, before any of these sends can run.
 */
package net.mcreator.theharasser.network;

import java.util.function.Supplier;

import net.mcreator.theharasser.TheHarasserMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Subscribed on the mod bus so that init runs during common setup. That is before any player event
 * below can try to send the message.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHarasserModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers the encoder (buffer), the decoder (the FriendlyByteBuf constructor) and the
		// handler. Sending an unregistered message class would fail.
		TheHarasserMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
	}

	/**
	 * Uses the default event bus, not the mod bus, because player login and dimension events are
	 * posted there.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			// Sends the full snapshot with type 0 to this one player only. The cast to
			// ServerPlayer is reached only when m_5776_() is false.
			if (!event.getEntity().m_9236_().m_5776_())
				TheHarasserMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(0, MapVariables.get(event.getEntity().m_9236_())));
		}

		@SubscribeEvent
		public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
			// Sends the snapshot again on every dimension change. get resolves to the same shared
			// instance whatever level the player is now in.
			if (!event.getEntity().m_9236_().m_5776_())
				TheHarasserMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(0, MapVariables.get(event.getEntity().m_9236_())));
		}
	}

	/**
	 * Fields are public and mutated directly by callers. A change is saved and reaches clients
	 * only after syncData is called.
	 */
	public static class MapVariables extends SavedData {
		/**
		 * Key under which data storage files this object. Renaming it makes existing worlds start
		 * again from the defaults below.
		 */
		public static final String DATA_NAME = "the_harasser_mapvars";
		// ply_first_time_in_world and is_the_ply_enter_world_first_time start false: each first-login
		// procedure seeds its own timers while its flag is false, then sets it. The timers start at 0.
		public boolean ply_first_time_in_world = false;
		/**
		 * CompoundTag.getDouble returns 0.0 for a missing key. So a save written before a timer
		 * existed also reads it as 0, matching this default.
		 */
		public double ambient_sounds_timer = 0;
		public double night_creaking_timer = 0;
		public double night_bushes_timer = 0;
		public double torch_breaking_timer = 0;
		public double red_torch_timer = 0;
		public double blocks_brocker_timer = 0;
		public double doors_opening_timer = 0;
		public double signs_placement_timer = 0;
		public double doors_knocking_timer = 0;
		public double knocking_windows_timer = 0;
		public double hunger_event_timer = 0;
		public double nausea_event_timer = 0;
		public double structures_timer = 0;
		public double soul_torch_timer = 0;
		public double approaching_face_timer = 0;
		public double approaching_face_tick = 0;
		public double approaching_face_frame_num = 0;
		public double hallucinations_timer = 0;
		public double hallucinations_tick = 0;
		public double hallucinations_tick_max = 0;
		public double sleepwatch_spawn_timer = 0;
		public double the_harasser_watch_spawn_timer = 0;
		public double the_harasser_stare_spawn_timer = 0;
		public double the_harasser_roaming_spawn_timer = 0;
		public double the_harasser_sky_spawn_timer = 0;
		public double the_harasser_seeks_spawn_timer = 0;
		public double the_harasser_chase_spawn_timer = 0;
		public double the_harasser_behind_spawn_timer = 0;
		public boolean is_the_ply_enter_world_first_time = false;
		public boolean there_is_no_harasser = false;
		public double time_to_silhouette_wr_spawn = 0;
		public double time_to_silhouette_stalk_spawn = 0;
		public double time_to_faker_spawn = 0;
		public double time_to_eyes_stalk_spawn = 0;
		public double time_to_true_form_stalk_spawn = 0;
		public double time_to_true_form_fatal_encounter_spawn = 0;
		public double time_to_second_form_roamer_spawn = 0;
		public double time_to_second_form_seeker_spawn = 0;

		/**
		 * Factory handed to computeIfAbsent for when stored data exists. It starts from field
		 * defaults, then read overwrites every field.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Overwrites every field from the tag. Absent keys become 0.0 or false, never the current
		 * value. The client's instance is therefore fully replaced by each snapshot.
		 */
		public void read(CompoundTag nbt) {
			ply_first_time_in_world = nbt.m_128471_("ply_first_time_in_world");
			ambient_sounds_timer = nbt.getDouble("ambient_sounds_timer");
			night_creaking_timer = nbt.getDouble("night_creaking_timer");
			night_bushes_timer = nbt.getDouble("night_bushes_timer");
			torch_breaking_timer = nbt.getDouble("torch_breaking_timer");
			red_torch_timer = nbt.getDouble("red_torch_timer");
			blocks_brocker_timer = nbt.getDouble("blocks_brocker_timer");
			doors_opening_timer = nbt.getDouble("doors_opening_timer");
			signs_placement_timer = nbt.getDouble("signs_placement_timer");
			doors_knocking_timer = nbt.getDouble("doors_knocking_timer");
			knocking_windows_timer = nbt.getDouble("knocking_windows_timer");
			hunger_event_timer = nbt.getDouble("hunger_event_timer");
			nausea_event_timer = nbt.getDouble("nausea_event_timer");
			structures_timer = nbt.getDouble("structures_timer");
			soul_torch_timer = nbt.getDouble("soul_torch_timer");
			approaching_face_timer = nbt.getDouble("approaching_face_timer");
			approaching_face_tick = nbt.getDouble("approaching_face_tick");
			approaching_face_frame_num = nbt.getDouble("approaching_face_frame_num");
			hallucinations_timer = nbt.getDouble("hallucinations_timer");
			hallucinations_tick = nbt.getDouble("hallucinations_tick");
			hallucinations_tick_max = nbt.getDouble("hallucinations_tick_max");
			sleepwatch_spawn_timer = nbt.getDouble("sleepwatch_spawn_timer");
			the_harasser_watch_spawn_timer = nbt.getDouble("the_harasser_watch_spawn_timer");
			the_harasser_stare_spawn_timer = nbt.getDouble("the_harasser_stare_spawn_timer");
			the_harasser_roaming_spawn_timer = nbt.getDouble("the_harasser_roaming_spawn_timer");
			the_harasser_sky_spawn_timer = nbt.getDouble("the_harasser_sky_spawn_timer");
			the_harasser_seeks_spawn_timer = nbt.getDouble("the_harasser_seeks_spawn_timer");
			the_harasser_chase_spawn_timer = nbt.getDouble("the_harasser_chase_spawn_timer");
			the_harasser_behind_spawn_timer = nbt.getDouble("the_harasser_behind_spawn_timer");
			is_the_ply_enter_world_first_time = nbt.m_128471_("is_the_ply_enter_world_first_time");
			there_is_no_harasser = nbt.m_128471_("there_is_no_harasser");
			time_to_silhouette_wr_spawn = nbt.getDouble("time_to_silhouette_wr_spawn");
			time_to_silhouette_stalk_spawn = nbt.getDouble("time_to_silhouette_stalk_spawn");
			time_to_faker_spawn = nbt.getDouble("time_to_faker_spawn");
			time_to_eyes_stalk_spawn = nbt.getDouble("time_to_eyes_stalk_spawn");
			time_to_true_form_stalk_spawn = nbt.getDouble("time_to_true_form_stalk_spawn");
			time_to_true_form_fatal_encounter_spawn = nbt.getDouble("time_to_true_form_fatal_encounter_spawn");
			time_to_second_form_roamer_spawn = nbt.getDouble("time_to_second_form_roamer_spawn");
			time_to_second_form_seeker_spawn = nbt.getDouble("time_to_second_form_seeker_spawn");
		}

		@Override
		public CompoundTag save(CompoundTag nbt) {
			nbt.m_128379_("ply_first_time_in_world", ply_first_time_in_world);
			nbt.putDouble("ambient_sounds_timer", ambient_sounds_timer);
			nbt.putDouble("night_creaking_timer", night_creaking_timer);
			nbt.putDouble("night_bushes_timer", night_bushes_timer);
			nbt.putDouble("torch_breaking_timer", torch_breaking_timer);
			nbt.putDouble("red_torch_timer", red_torch_timer);
			nbt.putDouble("blocks_brocker_timer", blocks_brocker_timer);
			nbt.putDouble("doors_opening_timer", doors_opening_timer);
			nbt.putDouble("signs_placement_timer", signs_placement_timer);
			nbt.putDouble("doors_knocking_timer", doors_knocking_timer);
			nbt.putDouble("knocking_windows_timer", knocking_windows_timer);
			nbt.putDouble("hunger_event_timer", hunger_event_timer);
			nbt.putDouble("nausea_event_timer", nausea_event_timer);
			nbt.putDouble("structures_timer", structures_timer);
			nbt.putDouble("soul_torch_timer", soul_torch_timer);
			nbt.putDouble("approaching_face_timer", approaching_face_timer);
			nbt.putDouble("approaching_face_tick", approaching_face_tick);
			nbt.putDouble("approaching_face_frame_num", approaching_face_frame_num);
			nbt.putDouble("hallucinations_timer", hallucinations_timer);
			nbt.putDouble("hallucinations_tick", hallucinations_tick);
			nbt.putDouble("hallucinations_tick_max", hallucinations_tick_max);
			nbt.putDouble("sleepwatch_spawn_timer", sleepwatch_spawn_timer);
			nbt.putDouble("the_harasser_watch_spawn_timer", the_harasser_watch_spawn_timer);
			nbt.putDouble("the_harasser_stare_spawn_timer", the_harasser_stare_spawn_timer);
			nbt.putDouble("the_harasser_roaming_spawn_timer", the_harasser_roaming_spawn_timer);
			nbt.putDouble("the_harasser_sky_spawn_timer", the_harasser_sky_spawn_timer);
			nbt.putDouble("the_harasser_seeks_spawn_timer", the_harasser_seeks_spawn_timer);
			nbt.putDouble("the_harasser_chase_spawn_timer", the_harasser_chase_spawn_timer);
			nbt.putDouble("the_harasser_behind_spawn_timer", the_harasser_behind_spawn_timer);
			nbt.m_128379_("is_the_ply_enter_world_first_time", is_the_ply_enter_world_first_time);
			nbt.m_128379_("there_is_no_harasser", there_is_no_harasser);
			nbt.putDouble("time_to_silhouette_wr_spawn", time_to_silhouette_wr_spawn);
			nbt.putDouble("time_to_silhouette_stalk_spawn", time_to_silhouette_stalk_spawn);
			nbt.putDouble("time_to_faker_spawn", time_to_faker_spawn);
			nbt.putDouble("time_to_eyes_stalk_spawn", time_to_eyes_stalk_spawn);
			nbt.putDouble("time_to_true_form_stalk_spawn", time_to_true_form_stalk_spawn);
			nbt.putDouble("time_to_true_form_fatal_encounter_spawn", time_to_true_form_fatal_encounter_spawn);
			nbt.putDouble("time_to_second_form_roamer_spawn", time_to_second_form_roamer_spawn);
			nbt.putDouble("time_to_second_form_seeker_spawn", time_to_second_form_seeker_spawn);
			return nbt;
		}

		/**
		 * Always marks the data dirty so the next world save writes it. It broadcasts to every
		 * connected player only when world is a Level whose m_5776_() is false. Otherwise the
		 * change stays local.
		 */
		public void syncData(LevelAccessor world) {
			this.setDirty();
			if (world instanceof Level level && !level.m_5776_())
				TheHarasserMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		/**
		 * Single client-side copy, created with defaults and then only ever updated in place by
		 * the message handler.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Any accessor that is not a ServerLevelAccessor gets clientSide. This includes a plain
		 * LevelAccessor on the server.
		 */
		public static MapVariables get(LevelAccessor world) {
			// One instance per side: the overworld's saved data on the server, the synced copy on the client
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				// Always looks up the same fixed level, whichever level was passed in.
				// computeIfAbsent loads the stored tag through load, or creates defaults. It then
				// keeps returning that one object, so edits through one caller are seen by all.
				return serverLevelAcc.getLevel().m_7654_().getLevel(Level.f_46428_).getDataStorage().computeIfAbsent(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * One class serves both directions. A sender-built message holds data and no nbt. A decoded
	 * one holds nbt and no data. buffer is only valid on the first kind.
	 */
	public static class SavedDataSyncMessage {
		/**
		 * 0 is the only type the handler acts on, and every send in this file uses 0.
		 */
		private final int type;
		private SavedData data;
		private CompoundTag nbt;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			// Must read in the order buffer writes: the int type first, then the NBT.
			this.type = buffer.readInt();
			this.nbt = buffer.readNbt();
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			// Serializes into a fresh tag, so the saved data's own state is not touched by
			// encoding.
			buffer.writeNbt(message.data.save(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// enqueueWork defers the read to the main thread. The null check covers a packet whose
			// NBT decoded as null.
			context.enqueueWork(() -> {
				// Read into the client's one instance, so callers keep seeing the same object
				if (context.getDirection().getReceptionSide().isClient() && message.type == 0 && message.nbt != null)
					MapVariables.clientSide.read(message.nbt);
			});
			// Marked handled at once, even when the work is skipped because of side, type or
			// missing NBT.
			context.setPacketHandled(true);
		}
	}
}
