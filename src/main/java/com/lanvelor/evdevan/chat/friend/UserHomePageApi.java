/*
 * Loads another user's home page by uid; UserHomePageCallback parses the reply into a single
 * UserInfo for the caller.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

public class UserHomePageApi extends ApiBase {

	public void getHomePage(String uid, FNCallback<UserInfo> callback) {
		UserHomePageCallback c = new UserHomePageCallback(this, callback);
		UserHomePageParams params = createRequest(UserHomePageParams.class);
		// The uid goes out under the key friend_uid.
		params.friendUid = uid;
		post(params, c);

	}
	
	@Override
	protected String getPath() {
		return "/service/user/home_page";
	}
}
