/*
 * Routes events to listeners keyed first by source string, then by int code. Registrations and
 * removals change the shared map only while holding sLockForMap. Listeners are held through weak
 * references, so a caller must keep its own strong reference or the listener may be collected and
 * silently skipped. Delivery runs synchronously on the thread that calls notifyEvent.
 */
package com.evdevan.chat.ui.common.eventbus;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class EventCenter {

    private final Object sLockForMap = new Object();
    /**
     * Source string to a sparse array indexed by code, each holding the registered listeners in
     * the order they were added.
     */
    HashMap<String, SparseArray<ArrayList<WeakReference<EventListener>>>> mMaps = new HashMap<>();

    /**
     * Package-private so that callers obtain the shared instance through getInstance.
     */
    EventCenter() {
    }

    public static EventCenter getInstance() {
        return EventCenterHolder.instance;
    }

    /**
     * A null code array registers nothing; each code is added as a separate registration.
     */
    public void addObserver(EventListener eventListener, String eventSource, int... whats) {
        if (whats != null) {
            for (int i = 0; i < whats.length; i++) {
                addObserver(eventListener, eventSource, whats[i]);
            }
        }
    }

    /**
     * Both source and listener are checked before locking, so a bad call changes nothing.
     */
    public void addObserver(EventListener eventListener, String eventSource, int what) {
        if (eventSource == null || eventListener == null) {
            throw new NullPointerException("the arg of eventSource And eventListener can not be null");
        }
        synchronized (sLockForMap) {
            SparseArray<ArrayList<WeakReference<EventListener>>> sparseArray = mMaps.get(eventSource);
            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
                mMaps.put(eventSource, sparseArray);
            }
            ArrayList<WeakReference<EventListener>> listeners = sparseArray.get(what);
            if (listeners == null) {
                listeners = new ArrayList<WeakReference<EventListener>>();
                sparseArray.put(what, listeners);
            }
            // Duplicates are found by identity, so registering the same listener twice for one
            // source and code keeps a single entry.
            for (int i = 0; i < listeners.size(); i++) {
                EventListener temp = listeners.get(i) == null ? null : listeners.get(i).get();
                if (temp != null && temp == eventListener) {
                    return;
                }
            }
            listeners.add(new WeakReference<EventListener>(eventListener));
        }
    }

    public void notifyEvent(Event event) {
        // Live listeners are copied while locked and then called after the lock is released. A
        // listener may therefore add or remove observers inside onUpdate without blocking or
        // changing the list being iterated.
        ArrayList<EventListener> temps = new ArrayList<>();
        synchronized (sLockForMap) {
            SparseArray<ArrayList<WeakReference<EventListener>>> sparseArray = mMaps.get(event.eventSource);
            if (sparseArray != null) {
                ArrayList<WeakReference<EventListener>> listeners = sparseArray.get(event.what);
                if (listeners != null) {
                    for (WeakReference<EventListener> listener : listeners) {
                        if (listener != null) {
                            EventListener eventListener = listener.get();
                            if (eventListener != null) {
                                temps.add(eventListener);
                            }
                        }
                    }
                }
            }
        }
        // Listener order follows registration order. An exception thrown by one listener stops
        // delivery to the listeners after it.
        for (EventListener temp : temps) {
            temp.onUpdate(event);
        }
    }

    /**
     * Mirrors the varargs addObserver: each code is removed separately, and a null array removes
     * nothing.
     */
    public void removeObserver(EventListener eventListener, String eventSource, int... whats) {
        if (whats != null) {
            for (int i = 0; i < whats.length; i++) {
                removeObserver(eventListener, eventSource, whats[i]);
            }
        }
    }

    public void removeObserver(EventListener eventListener, String eventSource, int what) {
        if (eventSource == null || eventListener == null) {
            throw new NullPointerException("the arg of eventSource And eventListener can not be null");
        }
        synchronized (sLockForMap) {
            SparseArray<ArrayList<WeakReference<EventListener>>> sparseArray = mMaps.get(eventSource);
            if (sparseArray != null) {
                ArrayList<WeakReference<EventListener>> listeners = sparseArray.get(what);
                if (listeners != null) {
                    // Removal stops at the first identity match, which is enough because
                    // addObserver never stores duplicates.
                    for (int i = 0; i < listeners.size(); i++) {
                        EventListener temp = listeners.get(i) == null ? null : listeners.get(i).get();
                        if (temp != null && temp == eventListener) {
                            listeners.remove(i);
                            break;
                        }
                    }
                }
            }
        }
    }
}
