/*
 * Adapts a ResponseCallback for the group member list. The raw result is cast to a String and
 * parsed into a GroupUserListResponse. Its users list is then passed, with the result code and
 * message, to GroupUserListApi.handleResponse, which reports to the caller's FNCallback.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.ResponseCallback;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

class GroupUserListCallback implements ResponseCallback {

    final GroupUserListApi api;
    private final FNCallback callback;

    GroupUserListCallback(GroupUserListApi api, FNCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    public void onGroupUsersResult(int resultCode, String resultStr, String data) {
        GroupUserListResponse response = new GroupUserListResponse(data);
        api.handleResponse(resultCode, resultStr, response, response.users, callback);
    }

    @Override
    public void callback(int resultcode, String errString, Object result) {
        onGroupUsersResult(resultcode, errString, (String) result);
    }

}
