/*
 * Builds a group create request; a null group name gets a default, and the name is trimmed and
 * kept to at most 32 characters.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public class GroupCreateFactory {
	
	public static RequestEntity create(String groupId, String groupName) {
		String groupNameTemp = groupName == null ? "群聊" : groupName;
		// A whitespace-only name trims to empty and stays empty, and a 35-character name loses its
		// last 3 characters.
		groupNameTemp = groupNameTemp.trim();
		if(groupNameTemp.length() > 32) {
			groupNameTemp = groupNameTemp.substring(0, 32);
			Logger.log("字数超32限制, 已截断");
		}
		
		GroupCreateRequest request = new GroupCreateRequest();
		request.groupId = groupId;
		request.groupName = groupNameTemp;
		
		return request;
	}

}
