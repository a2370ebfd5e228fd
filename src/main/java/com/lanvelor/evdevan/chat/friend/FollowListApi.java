/*
 * Sends the same paged list request as the fans list, but posts it to the follow-list path.
 */
package com.lanvelor.evdevan.chat.friend;

public class FollowListApi extends FansListApi {

    @Override
    protected String getPath() {
        return "/service/user/follow_list";
    }

}
