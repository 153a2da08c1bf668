// Stand-in of Forge's ModLoadingContext (stubs/): not the game.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	public record Registered(ModConfig.Type type, IConfigSpec<?> spec, String fileName) {
	}

	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	public static String activeModId = "minecraft";
	public static final List<Registered> CONFIGS = new ArrayList<>();

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
		registerConfig(type, spec, activeModId + "-" + type.name().toLowerCase() + ".toml");
	}

	public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec, String fileName) {
		// This is only recorded here; Forge adds a ModConfig to the active mod's container.
		CONFIGS.add(new Registered(type, spec, fileName));
	}
}
