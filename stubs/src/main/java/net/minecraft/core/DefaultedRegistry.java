// Stand-in of Minecraft's DefaultedRegistry (stubs/): not the game.
package net.minecraft.core;

/**
 * Adds nothing here, unlike the game's, which declares a default key and gives its default value
 * for unknown ids.
 */
public interface DefaultedRegistry<T> extends Registry<T> {
}
