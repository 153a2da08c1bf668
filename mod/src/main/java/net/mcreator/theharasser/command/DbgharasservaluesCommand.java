/*
 * Registers a dbgharasservalues command with the dispatcher each time commands are registered;
 * each run hands the command source's level to DbgharasservaluesinfoProcedure.
 */
package net.mcreator.theharasser.command;

import net.mcreator.theharasser.procedures.DbgharasservaluesinfoProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DbgharasservaluesCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("dbgharasservalues").requires(s -> s.m_6761_(2)).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			DbgharasservaluesinfoProcedure.execute(world);

			// Every run returns 0, whatever the procedure did.
			return 0;
		}));
	}
}
