/*
 * Response wrapper that binds the JSON "data" member to the GroupUserEntity list read by
 * GroupUserListCallback.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;

import java.util.List;

public class GroupUserListResponse extends BaseResponse {

    @JsonField("data")
    public List<GroupUserEntity> users;

    public GroupUserListResponse(String json) {
        super(json);
    }

}
