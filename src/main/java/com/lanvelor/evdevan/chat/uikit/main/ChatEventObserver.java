/*
 * A marker subtype of FNObserver that adds nothing and is typed by the event it receives.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.FNObserver;

public interface ChatEventObserver<T> extends FNObserver<T> {
}
