/*
 * Reuses FansListApi unchanged except for the black-list path below.
 */
package com.lanvelor.evdevan.chat.friend;

public class BlackListApi extends FansListApi {

	@Override
	protected String getPath() {
		return "/service/user/black_list";
	}

}
