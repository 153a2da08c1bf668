// Stand-in of Minecraft's Player (stubs/): not the game.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import standin.Out;

public abstract class Player extends LivingEntity {
	private final String name;

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	public String getScoreboardName() {
		return name;
	}

	@Override
	public float getEyeHeight() {
		// Fixed here, unlike Minecraft, where crouching or swimming lowers the eyes.
		return 1.62F;
	}

	/** false: a chat line; true: the action bar. */
	public void m_5661_(Component message, boolean actionBar) {
		displayClientMessage(message, actionBar);
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		Out.print("chat", name + (actionBar ? " (action bar)" : "") + " <- " + message.getString());
	}

	public void sendSystemMessage(Component message) {
		displayClientMessage(message, false);
	}

	@Override
	public String describe() {
		return name;
	}
}
