/*
 * Searches users by nickname; FriendSearchCallback parses the reply into a list of UserInfo for
 * the caller's callback.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

public class FriendSearchApi extends ApiBase{
	public void searchFriends(String nickname, FNCallback<List<UserInfo>> callback){
		FriendSearchCallback c = new FriendSearchCallback(this, callback);
		FriendSearchParams params = createRequest(FriendSearchParams.class);
		// The nickname is sent exactly as given, with no trimming or null check.
		params.nickname = nickname;
		post(params, c);
	}
	
	@Override
	protected String getPath() {
		return "/service/user/search_friend";
	}
}
