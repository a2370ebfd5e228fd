/*
 * Loads the members of one group. The group id is put in a GroupUserListRequest, which is posted
 * with a GroupUserListCallback that delivers the parsed member list to the caller.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.sdk.FNCallback;

import java.util.List;

public class GroupUserListApi extends ApiBase {

    public void loadGroupUsers(String groupId, FNCallback<List<GroupUserEntity>> callback) {
        GroupUserListRequest request = createRequest(GroupUserListRequest.class);
        request.groupId = groupId;
        post(request, new GroupUserListCallback(this, callback));
    }

    @Override
    protected String getPath() {
        return "/service/user/group_user_list";
    }

}
