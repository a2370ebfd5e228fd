/*
 * Builds an exit request for the given group, filling uid with the uuid of ChatSession's current
 * user.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public class GroupExitRequestFactory {
	
	public static RequestEntity create(String groupId) {
		GroupExitRequest request = new GroupExitRequest();
		request.uid = ChatSession.getUser().uuid;
		request.groupId = groupId;
		
		return request;
	}

}
