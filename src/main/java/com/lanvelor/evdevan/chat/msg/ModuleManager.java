/*
 * Instances come from each class's no-argument constructor, and all access to the map is
 * synchronized on the manager.
 */
package com.lanvelor.evdevan.chat.msg;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance of each registered module class, kept in registration order.
 */
public class ModuleManager<T> {
    private final Map<Class<?>, T> modules = new LinkedHashMap<Class<?>, T>();

    public synchronized void register(Class<? extends T> cls) {
        try {
            // Registering a class again replaces its instance but keeps its first position. A
            // constructor failure is printed and leaves any earlier entry as it was.
            modules.put(cls, cls.getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized <X extends T> X get(Class<X> cls) {
        // An unregistered class gives null.
        return cls.cast(modules.get(cls));
    }

    public <X extends T> X getModule(Class<X> cls) {
        return get(cls);
    }

    public synchronized List<T> getModules() {
        return new ArrayList<T>(modules.values());
    }

    public synchronized void clear() {
        modules.clear();
    }

    public void startInit() {
        // Starting initialisation drops all instances, so modules must be registered again after
        // it.
        clear();
    }
}
