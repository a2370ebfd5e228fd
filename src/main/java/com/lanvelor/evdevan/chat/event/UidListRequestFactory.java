/*
 * Builds a uid list request that always includes the current user's uuid, putting it first when
 * the given list lacks it.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

import java.util.ArrayList;
import java.util.List;

public class UidListRequestFactory {
	
	public static RequestEntity createWithSelf(List<String> uids) {
		UidListRequest request = new UidListRequest();
		request.fromUid = ChatSession.getUser().uuid;
		request.uids = uids;
		
		// Example: for self u1, the list [u2, u3] becomes a new list [u1, u2, u3], while [u2, u1]
		// is kept as the caller's own list.
		boolean hasSelf = false;
		for (String uid : uids) {
			if(request.fromUid.equals(uid)) {
				hasSelf = true;
			}
		}
		
		if(!hasSelf) {
			List<String> temp = new ArrayList<String>();
			temp.add(request.fromUid);
			temp.addAll(uids);
			request.uids = temp;
		}
		
		return request;
	}

}
