// Stand-in for the loader's event bus: subscribed static methods and listeners get the events posted.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus {
    private final List<Method> subscribers = new ArrayList<>();
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    /** Hands each static @SubscribeEvent method of the class the events of its parameter type. */
    public void register(Class<?> target) {
        for (Method method : target.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                subscribers.add(method);
            }
        }
    }

    /** The listener gets every event posted on this bus. */
    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        // Every event reaches the listener here. Forge's bus passes only events of the listener's
        // own type.
        listeners.add((Consumer<Object>) listener);
    }

    public void post(Object event) {
        for (Method method : subscribers) {
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        for (Consumer<Object> listener : new ArrayList<>(listeners)) {
            listener.accept(event);
        }
    }
}
