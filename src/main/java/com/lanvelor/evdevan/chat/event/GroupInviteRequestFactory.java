/*
 * Builds an invite request for the given group and uids, taking fromUid from ChatSession's current
 * user; the uids list is stored as passed, not copied.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

import java.util.List;

public class GroupInviteRequestFactory {
	
	public static RequestEntity create(String groupId, List<String> uids) {
		GroupInviteRequest request = new GroupInviteRequest();
		request.fromUid = ChatSession.getUser().uuid;
		request.groupId = groupId;
		request.uids = uids;
		
		return request;
	}

}
