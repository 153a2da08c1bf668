// Stand-in of Forge's RegisterEvent (stubs/): not the game. Posted on the mod bus once per registry.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;
import standin.MappedRegistry;

public class RegisterEvent extends Event {
	private final MappedRegistry<?> registry;

	public RegisterEvent(MappedRegistry<?> registry) {
		this.registry = registry;
	}

	public MappedRegistry<?> getRegistry() {
		return registry;
	}
}
