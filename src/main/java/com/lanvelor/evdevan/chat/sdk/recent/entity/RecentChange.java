/*
 * Event payload for recent-change observers, pairing a Recent with a state code that says what
 * caused the change.
 */
package com.lanvelor.evdevan.chat.sdk.recent.entity;

import com.lanvelor.evdevan.chat.sdk.FNEntity;
import com.lanvelor.evdevan.chat.sdk.group.entity.GroupChange;

public class RecentChange extends FNEntity {

	public static int STATE_UNDEFINE = 0;

	public static int STATE_ON_MSG_CREATE = 11;
	public static int STATE_ON_SINGLE_CREATE = 12;

	/**
	 * Group states reuse GroupChange's codes as they are, so a group event's state passes through
	 * unchanged; message, single-chat and user codes sit at 11 to 12 and 21 to 23.
	 */
	public static int STATE_ON_GROUP_CREATE = GroupChange.STATE_CREATE;
	public static int STATE_ON_GROUP_INVITE = GroupChange.STATE_INVITE;
	public static int STATE_ON_GROUP_KICK = GroupChange.STATE_KICK;
	public static int STATE_ON_GROUP_EXIT = GroupChange.STATE_EXIT;
	public static int STATE_ON_GROUP_NAME_CHANGE = GroupChange.STATE_CHANGE_NAME;

	public static int STATE_USER_DEL = 21;
	public static int STATE_USER_UPDATE = 22;
	public static int STATE_USER_CLEAR_UNREAD = 23;

	public Recent recent;
	public int state;
}
