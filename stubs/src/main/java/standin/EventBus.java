// Stand-in's event bus (stubs/): delivers each event to the listeners of its type and supertypes.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Class<?> type, EventPriority priority, Consumer<Event> call) {
	}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	@Override
	public void register(Object target) {
		boolean statics = target instanceof Class<?>;
		Class<?> cls = statics ? (Class<?>) target : target.getClass();
		for (Method m : cls.getDeclaredMethods()) {
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			if (sub == null || Modifier.isStatic(m.getModifiers()) != statics)
				continue;
			if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but takes no single Event");
			m.setAccessible(true);
			Object receiver = statics ? null : target;
			add(new Listener(m.getParameterTypes()[0], sub.priority(), e -> {
				try {
					m.invoke(receiver, e);
				} catch (InvocationTargetException ex) {
					if (ex.getCause() instanceof RuntimeException re)
						throw re;
					if (ex.getCause() instanceof Error er)
						throw er;
					throw new RuntimeException(ex.getCause());
				} catch (IllegalAccessException ex) {
					throw new RuntimeException(ex);
				}
			}));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
		add(new Listener(type, EventPriority.NORMAL, e -> listener.accept((T) e)));
	}

	private void add(Listener l) {
		List<Listener> sorted = new ArrayList<>(listeners);
		sorted.add(l);
		sorted.sort(Comparator.comparing(Listener::priority));
		listeners.clear();
		listeners.addAll(sorted);
	}

	@Override
	public boolean post(Event event) {
		// Every listener whose type matches is called, even after an earlier listener cancels the
		// event. Forge skips listeners once the event is canceled unless their @SubscribeEvent
		// sets receiveCanceled.
		for (Listener l : listeners)
			if (l.type().isInstance(event))
				l.call().accept(event);
		return event.isCancelable() && event.isCanceled();
	}
}
