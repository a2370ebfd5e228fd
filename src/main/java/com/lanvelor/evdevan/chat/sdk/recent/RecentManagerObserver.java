/*
 * Registers or removes an observer of recent-list changes; funcRecentChange holds that method's
 * name as a string.
 */
package com.lanvelor.evdevan.chat.sdk.recent;

import com.lanvelor.evdevan.chat.sdk.FNObserver;
import com.lanvelor.evdevan.chat.sdk.recent.entity.RecentChange;

public interface RecentManagerObserver {

	public static final String funcRecentChange = "observeRecentChange";

	void observeRecentChange(FNObserver<RecentChange> observer, boolean register);
}
