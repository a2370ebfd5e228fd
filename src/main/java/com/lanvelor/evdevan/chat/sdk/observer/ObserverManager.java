/*
 * Unregisters observers by instance, by observer class, or all at once.
 */
package com.lanvelor.evdevan.chat.sdk.observer;

import com.lanvelor.evdevan.chat.sdk.FNObserver;

public interface ObserverManager {

	void unregObserver(FNObserver<?> observer);

	void unregObserver(
			Class<? extends FNObserver> cls);

	void unregObserverAll();

}
