/*
 * Turns an add-friend response into a one-friend FriendChange event and a callback result. The
 * Friend is built from the response's uid and name before the return code is checked, so both the
 * success and failure callbacks receive it. Only a zero return code also posts the STATE_ADD
 * change through EventDispatcher, and that post happens before the callback.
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

public class AddFriendHandler extends ResponseHandler<AddFriendResult> {

	@Override
	public void handle(final String cacheKey, final AddFriendResult r) {
		Friend friend = new Friend();
        friend.uid = r.uid;
        friend.nick = r.name;
        if (r.returnCode == 0) {
            //成功
            FriendChange change = new FriendChange();
            change.state = FriendChange.STATE_ADD;

            List<Friend> friends = new ArrayList<Friend>();
            friends.add(friend);
            change.friends = friends;

            EventDispatcher.post(change);
            // Callbacks fire only when RequestCache recognises the key, so a response with no
            // registered request still posts the event but notifies no caller.
            if (RequestCache.isCacheKey(cacheKey)) {
                RequestCache.dispatch(cacheKey, FNCallback.CODE_SUCCEED, r.message, friend);
            }
        } else {
            //失败
            if (RequestCache.isCacheKey(cacheKey)) {
                RequestCache.dispatch(cacheKey, FNCallback.CODE_FAILED, r.message, friend);
            }
        }

	}
}
