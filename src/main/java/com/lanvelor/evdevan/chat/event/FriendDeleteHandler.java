/*
 * Handles a friend delete reply. On returnCode 0 it publishes a FriendChange in delete state,
 * holding a one-item list with the removed uid, and reports success to any callback cached under
 * respId; otherwise only that callback is told of the failure.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.dispatch.RequestCache;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.dispatch.ResponseHandler;
import com.lanvelor.evdevan.chat.sdk.friend.entity.Friend;
import com.lanvelor.evdevan.chat.sdk.friend.entity.FriendChange;

import java.util.ArrayList;
import java.util.List;

public class FriendDeleteHandler extends ResponseHandler<FriendDeleteMsg> {

	@Override
	public void handle(String respId, FriendDeleteMsg msg) {
		Friend friend = new Friend();
		// Both outcomes pass this Friend, which carries only the uid, as the callback's data.
		friend.uid = msg.uid;

		if(msg.returnCode == 0) {
			FriendChange change = new FriendChange();
			change.state = FriendChange.STATE_DEL;
			List<Friend> friends = new ArrayList<Friend>();
			friends.add(friend);
			change.friends = friends;

			EventDispatcher.dispatch(change);

			if(RequestCache.isCacheKey(respId)) {
				RequestCache.dispatch(respId, FNCallback.CODE_SUCCEED, msg.message, friend);
			}

		} else {
			if(RequestCache.isCacheKey(respId)) {
				RequestCache.dispatch(respId, FNCallback.CODE_FAILED, msg.message, friend);
			}
		}
	}

}
