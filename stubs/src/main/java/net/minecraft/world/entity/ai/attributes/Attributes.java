// Stand-in of Minecraft's Attributes (stubs/): not the game.
package net.minecraft.world.entity.ai.attributes;

/**
 * Holds only part of the game's attributes; the game also has attack speed and luck.
 */
public class Attributes {
	public static final Attribute MAX_HEALTH = new Attribute("generic.max_health", 20.0);
	public static final Attribute FOLLOW_RANGE = new Attribute("generic.follow_range", 32.0);
	public static final Attribute KNOCKBACK_RESISTANCE = new Attribute("generic.knockback_resistance", 0.0);
	public static final Attribute MOVEMENT_SPEED = new Attribute("generic.movement_speed", 0.7);
	public static final Attribute FLYING_SPEED = new Attribute("generic.flying_speed", 0.4);
	public static final Attribute ATTACK_DAMAGE = new Attribute("generic.attack_damage", 2.0);
	public static final Attribute ATTACK_KNOCKBACK = new Attribute("generic.attack_knockback", 0.0);
	public static final Attribute ARMOR = new Attribute("generic.armor", 0.0);
	public static final Attribute ARMOR_TOUGHNESS = new Attribute("generic.armor_toughness", 0.0);
}
