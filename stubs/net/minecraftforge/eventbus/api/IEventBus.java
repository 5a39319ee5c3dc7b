// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;

public class IEventBus
{
    private final java.util.List<Method> listeners = new java.util.ArrayList<>();

    public void register(Class<?> type) { for (Method m : type.getMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(m); }
    public boolean post(Object event) {
        // Matches the exact event class only; Forge also calls listeners registered for
        // supertypes.
        for (Method m : listeners) if (m.getParameterTypes()[0] == event.getClass()) try { m.invoke(null, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause()); }
        return event instanceof Event e && e.isCanceled();
    }
}
