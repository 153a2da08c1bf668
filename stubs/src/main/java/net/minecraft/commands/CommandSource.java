// Stand-in of Minecraft's CommandSource (stubs/): not the game.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
	CommandSource f_80164_ = message -> {
	};
	CommandSource NULL = f_80164_;

	/**
	 * This is the only method here; the game's interface also declares acceptsSuccess,
	 * acceptsFailure and shouldInformAdmins.
	 */
	void sendSystemMessage(Component message);
}
