/*
 * Wraps a uid in a FriendUidRequest typed as RequestEntity.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public class UidRequestFactory {

	public static RequestEntity createUid(String uid) {
		FriendUidRequest req = new FriendUidRequest();
		req.uid = uid;
		return req;
	}

}
