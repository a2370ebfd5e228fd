/*
 * Removes registered observers by delegating to the shared ObserverRegistry: a single instance,
 * every observer of a given class, or all of them. A Class argument selects the class-wide
 * overload, and an observer instance selects the single removal.
 */
package com.lanvelor.evdevan.chat.msg;

import com.lanvelor.evdevan.chat.core.base.ObserverRegistry;
import com.lanvelor.evdevan.chat.sdk.FNObserver;
import com.lanvelor.evdevan.chat.sdk.observer.ObserverManager;

public class ObserverManagerImpl implements ObserverManager {

    /**
     * 清空 某个 observer
     *
     * @param fnObserver fnObserver
     */
    @Override
    public void unregObserver(FNObserver<?> fnObserver) {
        ObserverRegistry.getInstance().unregister(fnObserver);
    }

    /**
     * 清空 某个 class 的 observer
     *
     * @param fnClass observer 的 class
     */
    @Override
    public void unregObserver(Class<? extends FNObserver> fnClass) {
        ObserverRegistry.getInstance().unregisterByClass(fnClass);
    }

    /**
     * 清空所有 observer
     */
    @Override
    public void unregObserverAll() {
        ObserverRegistry.getInstance().unregisterAll();
    }
}
