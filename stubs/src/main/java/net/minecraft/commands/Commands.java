// Stand-in of Minecraft's Commands (stubs/): not the game. Runs the registered commands and the few vanilla ones the mod and a player need here.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;
import standin.Out;

public class Commands {
	private static final Pattern TEXT = Pattern.compile("\"text\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return m_82127_(name);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	public int m_230957_(CommandSourceStack source, String command) {
		return performPrefixedCommand(source, command);
	}

	public int performPrefixedCommand(CommandSourceStack source, String command) {
		String input = command.startsWith("/") ? command.substring(1) : command;
		Out.print("command", input);
		String[] args = input.trim().split("\\s+");
		try {
			// Only names registered on this dispatcher reach Brigadier, and any other first word
			// goes to the hand-written subset below, unlike the game, where every vanilla command
			// sits on the one dispatcher.
			if (dispatcher.has(args[0]))
				return dispatcher.execute(input, source);
			return vanilla(source, input, args);
		} catch (CommandSyntaxException | RuntimeException e) {
			Out.print("command", "error: " + e.getMessage());
			source.sendFailure(Component.m_237113_(e.getMessage()));
			return 0;
		}
	}

	private int vanilla(CommandSourceStack source, String input, String[] a) throws CommandSyntaxException {
		ServerLevel level = source.getLevel();
		switch (a[0]) {
			case "setblock" -> {
				need(a, 5, input);
				BlockPos pos = BlockPos.m_274561_(coord(a[1], source.m_81371_().x), coord(a[2], source.m_81371_().y), coord(a[3], source.m_81371_().z));
				if (!level.m_7731_(pos, parseBlock(a[4]), 3))
					throw new IllegalArgumentException("Could not set the block");
				source.sendSuccess(() -> Component.m_237113_("Changed the block at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_()), true);
				return 1;
			}
			case "time" -> {
				need(a, 3, input);
				long value = switch (a[2]) {
					case "day" -> 1000;
					case "noon" -> 6000;
					case "night" -> 13000;
					case "midnight" -> 18000;
					default -> Long.parseLong(a[2]);
				};
				long time = a[1].equals("add") ? level.m_46468_() + value : value;
				if (!a[1].equals("add") && !a[1].equals("set"))
					throw unknown(input);
				// Changes only the source's level, unlike the game, which sets the day time of
				// every level on the server.
				level.setDayTime(time);
				source.sendSuccess(() -> Component.m_237113_("Set the time to " + time), true);
				return 1;
			}
			case "difficulty" -> {
				need(a, 2, input);
				Difficulty d = Difficulty.valueOf(a[1].toUpperCase());
				level.world().difficulty = d;
				source.sendSuccess(() -> Component.m_237113_("The difficulty has been set to " + a[1]), true);
				return 1;
			}
			case "tp", "teleport" -> {
				need(a, 4, input);
				int i = a.length >= 5 ? 2 : 1;
				Entity target = a.length >= 5 ? player(level, a[1]) : source.m_81373_();
				if (target == null)
					throw new IllegalArgumentException("No entity was found");
				Vec3 p = source.m_81371_();
				target.m_6034_(coord(a[i], p.x), coord(a[i + 1], p.y), coord(a[i + 2], p.z));
				return 1;
			}
			case "summon" -> {
				need(a, 2, input);
				EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.m_7745_(new ResourceLocation(a[1]));
				Entity entity = type == null ? null : type.m_20615_(level);
				if (entity == null)
					throw new IllegalArgumentException("Unable to summon entity " + a[1]);
				Vec3 p = source.m_81371_();
				if (a.length >= 5)
					entity.m_6034_(coord(a[2], p.x), coord(a[3], p.y), coord(a[4], p.z));
				else
					entity.m_6034_(p.x, p.y, p.z);
				level.m_7967_(entity);
				return 1;
			}
			case "tellraw" -> {
				need(a, 3, input);
				// Keeps just the "text" strings of the JSON, joined in order, and drops colours,
				// translations and other parts, unlike the game, which parses the whole component.
				String json = input.substring(input.indexOf(a[2], input.indexOf(a[1]) + a[1].length()));
				StringBuilder text = new StringBuilder();
				Matcher m = TEXT.matcher(json);
				while (m.find())
					text.append(m.group(1).replace("\\\"", "\"").replace("\\\\", "\\"));
				List<ServerPlayer> to = a[1].equals("@a") ? level.m_6907_() : listOf(player(level, a[1]));
				for (ServerPlayer p : to)
					p.displayClientMessage(Component.m_237113_(text.toString()), false);
				return to.size();
			}
			// Accepted and ignored, unlike the game's commands, which stop sounds and change data.
			case "stopsound", "data" -> {
				return 1;
			}
			default -> throw unknown(input);
		}
	}

	private static List<ServerPlayer> listOf(ServerPlayer p) {
		List<ServerPlayer> list = new ArrayList<>();
		if (p != null)
			list.add(p);
		return list;
	}

	private static ServerPlayer player(ServerLevel level, String name) {
		// Both @p and @s match the first listed player, unlike the game, where they pick the
		// nearest player and the executor.
		for (ServerPlayer p : level.m_6907_())
			if (name.equals(p.getScoreboardName()) || name.equals("@p") || name.equals("@s"))
				return p;
		return null;
	}

	private static void need(String[] a, int n, String input) throws CommandSyntaxException {
		if (a.length < n)
			throw unknown(input);
	}

	private static CommandSyntaxException unknown(String input) {
		return new CommandSyntaxException("Unknown or incomplete command: " + input);
	}

	private static double coord(String s, double base) {
		if (s.startsWith("~"))
			return base + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0);
		// Whole numbers stay as given, unlike tp and summon in the game, which add 0.5 to whole x
		// and z to centre them.
		return s.contains(".") ? Double.parseDouble(s) : Integer.parseInt(s);
	}

	/** id[prop=value,...] with the minecraft namespace by default. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static BlockState parseBlock(String text) {
		int bracket = text.indexOf('[');
		String id = bracket < 0 ? text : text.substring(0, bracket);
		Block block = BuiltInRegistries.BLOCK.m_7745_(new ResourceLocation(id));
		if (block == null)
			throw new IllegalArgumentException("Unknown block type '" + id + "'");
		BlockState state = block.m_49966_();
		if (bracket >= 0) {
			Map<String, String> props = new LinkedHashMap<>();
			for (String kv : text.substring(bracket + 1, text.lastIndexOf(']')).split(","))
				if (kv.contains("="))
					props.put(kv.substring(0, kv.indexOf('=')).trim(), kv.substring(kv.indexOf('=') + 1).trim());
			for (var e : props.entrySet()) {
				Property p = block.getProperties().stream().filter(q -> q.getName().equals(e.getKey())).findFirst()
						.orElseThrow(() -> new IllegalArgumentException("Block " + id + " does not have property '" + e.getKey() + "'"));
				java.util.Optional<?> value = p.getValue(e.getValue());
				Comparable v = (Comparable) value.orElseThrow(() -> new IllegalArgumentException("Invalid value '" + e.getValue() + "' for property " + e.getKey()));
				state = state.m_61124_(p, v);
			}
		}
		return state;
	}
}
