package net.mcreator.theharasser.command;

import net.mcreator.theharasser.procedures.DbgharasservaluesinfoProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus so that registerCommand runs each time commands are
 * registered. The command takes no arguments.
 */
@Mod.EventBusSubscriber
public class DbgharasservaluesCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("dbgharasservalues").requires(s -> s.m_6761_(2)).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			Entity entity = arguments.getSource().m_81373_();
			// A source with no entity gets a fake player, but only when the level is a
			// ServerLevel. Otherwise entity stays null.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			DbgharasservaluesinfoProcedure.execute(world);

			return 0;
		}));
	}
}
