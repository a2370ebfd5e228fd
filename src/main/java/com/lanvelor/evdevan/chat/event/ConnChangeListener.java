/*
 * Receives connection status events, stores the new status in ChatSession, then forwards each
 * event to the owning ConnectionManager.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.ChatObserver;
import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.sdk.login.entity.ConnChange;

class ConnChangeListener implements ChatObserver {
    final ConnectionManager manager;
    
	ConnChangeListener(ConnectionManager manager) {
		this.manager = manager;
	}

	public void onConnChange(ConnChange event) {
		// The status is stored first so scheduleReconnect, reached through the manager, reads this
		// status and not the previous one.
		ChatSession.setConnStatus(event.status);
		manager.onConnChange(event);
	}

	@Override
	public void onEvent(Object event) {
		onConnChange((ConnChange) event);
	}
}
