/*
 * Keeps observers in lists keyed by a string and passes events to them. observerOf builds a
 * dynamic proxy for an observer interface, and every call on that proxy becomes a register call
 * keyed by the method's name. notify must therefore be called with that same method name to reach
 * those observers. All proxies share one map, because the registry is a single process-wide
 * instance.
 */
package com.lanvelor.evdevan.chat.core.base;

import com.lanvelor.evdevan.chat.sdk.FNObserver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Observers keyed by the name of the observe method that registered them (the interfaces' func*
 * constants). Each *ManagerObserver interface is served by a proxy over this registry.
 */
public class ObserverRegistry implements InvocationHandler {
    private static final ObserverRegistry instance = new ObserverRegistry();
    /**
     * The lists are copy-on-write, so notify and the unregister loops walk a snapshot and can run
     * while other threads add or remove observers.
     */
    private final Map<String, List<FNObserver<?>>> observers = new ConcurrentHashMap<String, List<FNObserver<?>>>();

    public static ObserverRegistry getInstance() {
        return instance;
    }

    /** An implementation of an observer interface whose observeXxx(observer, add) methods register here. */
    public <T> T observerOf(Class<T> cls) {
        return cls.cast(Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // equals, hashCode and toString on a proxy are answered by the registry itself, so they
        // never reach register.
        if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
        // Every other method is taken as observeXxx(observer, add). The first argument must be the
        // observer and the second a Boolean, or the cast here throws.
        register(method.getName(), (FNObserver<?>) args[0], (Boolean) args[1]);
        return null;
    }

    /**
     * Synchronized so that two first registrations under one key cannot each create a list and
     * lose one of them. A removal also creates an empty list. Adding null, or an observer already
     * present, does nothing, so each observer hears an event at most once per key.
     */
    public synchronized void register(String key, FNObserver<?> observer, boolean add) {
        List<FNObserver<?>> list = observers.get(key);
        if (list == null) {
            observers.put(key, list = new CopyOnWriteArrayList<FNObserver<?>>());
        }
        if (!add) {
            list.remove(observer);
        } else if (observer != null && !list.contains(observer)) {
            list.add(observer);
        }
    }

    @SuppressWarnings("unchecked")
    public void notify(String key, Object event) {
        List<FNObserver<?>> list = observers.get(key);
        if (list == null) return;
        // Observers are called on the caller's thread, in the order they were added.
        for (FNObserver<?> observer : list) {
            ((FNObserver<Object>) observer).onEvent(event);
        }
    }

    public void unregister(FNObserver<?> observer) {
        for (List<FNObserver<?>> list : observers.values()) list.remove(observer);
    }

    /**
     * Removes every observer that is an instance of cls, subclasses included, under every key.
     * Removing inside the loop works because the loop walks the list's snapshot.
     */
    public void unregisterByClass(Class<? extends FNObserver> cls) {
        for (List<FNObserver<?>> list : observers.values()) {
            for (FNObserver<?> observer : list) {
                if (cls.isInstance(observer)) list.remove(observer);
            }
        }
    }

    /**
     * Drops every key. Existing proxies stay usable and start new lists on their next
     * registration.
     */
    public void unregisterAll() {
        observers.clear();
    }
}
