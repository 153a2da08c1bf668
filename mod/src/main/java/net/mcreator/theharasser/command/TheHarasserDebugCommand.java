/*
 * Adds the server command the_harasser_debug when Forge fires its command-registration event;
 * running it passes the source's level and entity, or a Forge fake player when there is no entity,
 * to DBGTheHarasserProcedure.execute and reports 0.
 */
package net.mcreator.theharasser.command;

import net.mcreator.theharasser.procedures.DBGTheHarasserProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TheHarasserDebugCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands.m_82127_("the_harasser_debug")
						.requires(s -> s.m_6761_(2))
						.executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							Entity sourceentity = arguments.getSource().m_81373_();
							// Only a ServerLevel can supply the fake player; on any other level a
							// missing entity reaches the procedure as null.
							if (sourceentity == null && world instanceof ServerLevel _servLevel)
								sourceentity = FakePlayerFactory.getMinecraft(_servLevel);
							DBGTheHarasserProcedure.execute(world, sourceentity);
							return 0;
						}));
	}
}
