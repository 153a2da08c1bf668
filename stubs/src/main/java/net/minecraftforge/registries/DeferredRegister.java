// Stand-in of Forge's DeferredRegister (stubs/): not the game.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import standin.MappedRegistry;

public class DeferredRegister<T> {
	private final MappedRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private boolean seenRegisterEvent;

	private DeferredRegister(MappedRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
		return new DeferredRegister<>((MappedRegistry<T>) registry, modid);
	}

	@SuppressWarnings("unchecked")
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
		for (MappedRegistry<?> r : BuiltInRegistries.ALL)
			if (r.key() == key)
				return new DeferredRegister<>((MappedRegistry<T>) r, modid);
		throw new IllegalArgumentException("No registry " + key);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
		if (seenRegisterEvent)
			throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
		RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
		// A name given twice is not refused here, unlike Forge, which throws on a duplicate
		// registration; both entries stay, since RegistryObject keys compare by identity.
		entries.put((RegistryObject<T>) ro, sup);
		return ro;
	}

	public void register(IEventBus bus) {
		bus.addListener(RegisterEvent.class, e -> {
			if (e.getRegistry() != registry)
				return;
			seenRegisterEvent = true;
			entries.forEach((ro, sup) -> ro.bind(registry.register(ro.getId(), sup.get())));
		});
	}
}
