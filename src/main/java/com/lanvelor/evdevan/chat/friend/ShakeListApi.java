/*
 * Same request and reply handling as recommendations, but sent to the shake path.
 */
package com.lanvelor.evdevan.chat.friend;

public class ShakeListApi extends RecommendListApi {

	@Override
	protected String getPath() {
		return "/service/user/get_people_shake";
	}

}
