// Stand-in of Forge's IConfigSpec (stubs/): not Forge.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

public interface IConfigSpec<T extends IConfigSpec<T>> {
	T self();

	/** Reads the file (when present), corrects it to hold every key, writes it back; values are readable after. */
	void load(Path file);

	boolean isLoaded();
}
