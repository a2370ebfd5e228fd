/*
 * Callback that notifyEvent invokes for each live matching listener.
 */
package com.evdevan.chat.ui.common.eventbus;

public interface EventListener {
    public void onUpdate(Event event);
}
