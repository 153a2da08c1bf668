// Stand-in's mod loader (stubs/): finds the mod through META-INF/mods.toml and loads it in Forge's order.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	public final List<String> modIds = new ArrayList<>();
	public final IEventBus modBus = new EventBus();

	/** Loads every mod whose META-INF/mods.toml is on the class path, then runs the loading events. */
	public void load(Path gameDir) throws IOException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// One mod bus serves every mod found on the class path. FML gives each mod its own mod
		// event bus.
		FMLJavaModLoadingContext.modBus = modBus;
		for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			Config config;
			try (InputStream in = toml.openStream()) {
				config = new TomlParser().parse(in);
			}
			List<Config> mods = config.get("mods");
			List<Class<?>> classes = classesBeside(toml, loader);
			for (Config mod : mods) {
				String modId = mod.get("modId");
				modIds.add(modId);
				Out.print("host", "loading mod " + modId + " (" + mod.get("displayName") + ")");
				ModLoadingContext.activeModId = modId;
				construct(modId, classes);
			}
		}
		for (var registry : BuiltInRegistries.ALL)
			modBus.post(new RegisterEvent(registry));
		modBus.post(new EntityAttributeCreationEvent());
		for (ModLoadingContext.Registered c : ModLoadingContext.CONFIGS) {
			Path file = gameDir.resolve("config").resolve(c.fileName());
			((ForgeConfigSpec) c.spec()).load(file);
			Out.print("host", "config " + file);
		}
		FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
		modBus.post(setup);
		setup.runWork();
		modBus.post(new FMLClientSetupEvent());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		for (var tab : CreativeModeTabs.VANILLA)
			modBus.post(new BuildCreativeModeTabContentsEvent(tab));
		for (String modId : modIds) {
			Out.print("host", modId + ": " + count(BuiltInRegistries.ENTITY_TYPE, modId) + " entity types, " + count(BuiltInRegistries.ITEM, modId) + " items, "
					+ count(BuiltInRegistries.SOUND_EVENT, modId) + " sounds, " + EntityRenderersEvent.RegisterRenderers.PROVIDERS.size() + " entity renderers");
		}
		CreativeModeTab.CONTENTS.forEach((tab, items) -> Out.print("host", "tab " + tab.location() + ": " + items.size() + " items"));
	}

	private static long count(MappedRegistry<?> registry, String modId) {
		return registry.keySet().stream().filter(k -> k.getNamespace().equals(modId)).count();
	}

	private void construct(String modId, List<Class<?>> classes) {
		// @EventBusSubscriber classes are registered before the @Mod class is constructed. FML
		// constructs the mod instance first and registers its subscribers after.
		for (Class<?> cls : classes) {
			Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId)))
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(cls);
		}
		for (Class<?> cls : classes) {
			Mod mod = cls.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId)) {
				try {
					Constructor<?> ctor = cls.getDeclaredConstructor();
					ctor.setAccessible(true);
					ctor.newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Failed to construct mod " + modId, e);
				}
				return;
			}
		}
		throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
	}

	/** The classes stored in the same folder or jar as the mods.toml. */
	private static List<Class<?>> classesBeside(URL toml, ClassLoader loader) throws IOException {
		List<String> names = new ArrayList<>();
		if (toml.getProtocol().equals("jar")) {
			try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
				jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
			}
		} else {
			Path root;
			try {
				root = Paths.get(toml.toURI()).getParent().getParent();
			} catch (URISyntaxException e) {
				throw new IOException(e);
			}
			try (Stream<Path> walk = Files.walk(root)) {
				walk.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
			}
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String n : names) {
			if (n.startsWith("META-INF") || n.endsWith("module-info.class"))
				continue;
			try {
				classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader));
			} catch (ClassNotFoundException | LinkageError e) {
				throw new IllegalStateException("Cannot load " + n, e);
			}
		}
		return classes;
	}

}
