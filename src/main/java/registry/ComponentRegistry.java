package registry;

import components.ComponentContainer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The process's components, by class. */
public final class ComponentRegistry implements ComponentContainer {
    public static final ComponentRegistry instance = new ComponentRegistry();
    private final Map<Class, Object> components = new ConcurrentHashMap<>();

    @Override
    public Object get(Class cls) {
        return components.get(cls);
    }
}
