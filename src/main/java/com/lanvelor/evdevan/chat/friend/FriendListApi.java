/*
 * Loads the friend list with a plain BaseRequest, so no fields beyond those of BaseRequest are
 * set. FriendListCallback parses the reply and delivers the result.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.entity.BaseRequest;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

import java.util.List;

public class FriendListApi extends ApiBase {

	public void loadFriends(FNCallback<List<FriendEntity>> callback) {
		BaseRequest request = createRequest(BaseRequest.class);
		post(request, new FriendListCallback(this, callback));
	}

	@Override
	protected String getPath() {
		return "/service/user/friend_list";
	}

}
