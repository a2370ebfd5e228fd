/*
 * Contract for the recent-conversation list: the entries held now, paged loading through a
 * callback holder, updates from a message, unread counts and a current entry that can be set and
 * read. updateRecentFromMsg returns the Recent the message touched.
 */
package com.lanvelor.evdevan.chat.sdk.recent;

import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.group.entity.MinMember;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

import java.util.List;

public interface RecentManager {

	List<Recent> getRecents();

	void deleteRecent(Recent recent);

	void updateRecent(Recent recent);

	FNCallbackHolder<List<Recent>> loadMoreRecents();

	Recent updateRecentFromMsg(Msg msg);

	void clearUnreadCount(Recent recent);

	Recent getCurrentRecent();

	Recent getLastRecent();

	void setCurrentRecent(Recent recent);

	UserInfo getRecentUser(Recent recent);

	List<MinMember> getRecentMembers(Recent recent);

	int getTotalUnreadCount();

	int getTotalUnreadCountRaw();
}
