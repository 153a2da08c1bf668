// Stand-in of Minecraft's EntityDataSerializers (stubs/): not the game.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
	/**
	 * Each only records its class; nothing is written or read.
	 */
	public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>(Boolean.class);
	public static final EntityDataSerializer<String> STRING = new EntityDataSerializer<>(String.class);
	public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>(Integer.class);
	public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>(Float.class);
	public static final EntityDataSerializer<Boolean> f_135035_ = BOOLEAN;
	public static final EntityDataSerializer<String> f_135030_ = STRING;
}
