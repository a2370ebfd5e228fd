/*
 * Requests one page of a user list. loadFans builds a FansListRequest, sets its page and posts it
 * with a FansListCallback, which delivers the parsed list to the caller.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

public class FansListApi extends ApiBase {

	public void loadFans(int page, FNCallback<List<UserInfo>> callback) {
		FansListRequest request = createRequest(FansListRequest.class);
		request.page = page;
		post(request, new FansListCallback(this, callback));
	}

	@Override
	protected String getPath() {
		return "/service/user/fans_list";
	}

}
