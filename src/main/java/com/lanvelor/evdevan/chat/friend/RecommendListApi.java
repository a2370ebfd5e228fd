/*
 * Fetches recommended users with a request that has no fields of its own, and
 * RecommendListCallback delivers a list of UserInfo. ShakeListApi reuses this method with another
 * path.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

public class RecommendListApi extends ApiBase{
	public void getRecommendations(FNCallback<List<UserInfo>> callback){
		RecommendListCallback c = new RecommendListCallback(this, callback);
		RecommendListParams params = createRequest(RecommendListParams.class);
		post(params, c);
	}

	
	@Override
	protected String getPath() {
		return "/service/recommend/list";
	}
}
