/*
 * Builds an AddFriendRequest from a uid and a reason and returns it as the generic RequestEntity.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public class UidReasonRequestFactory {

	public static RequestEntity createUidReason(String uid, String reason) {
		AddFriendRequest req = new AddFriendRequest();
		req.uid = uid;
		req.reason = reason;
		return req;
	}

}
