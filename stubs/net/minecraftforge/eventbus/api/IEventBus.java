// Stand-in for Forge 47.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    /**
     * Hands the listener every event; Forge delivers only its event type.
     */
    public void addListener(Consumer<Object> listener) { listeners.add(listener); }

    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
            addListener(event -> {
                if (!method.getParameterTypes()[0].isInstance(event)) return;
                try { method.invoke(statics ? null : target, event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
            });
        }
    }

    public void post(Object event) { for (Consumer<Object> listener : List.copyOf(listeners)) listener.accept(event); }
}
