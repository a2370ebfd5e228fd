/*
 * Request body naming the group whose members are wanted, sent as "group_id".
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class GroupUserListRequest extends BaseRequest {

    @JsonField("group_id")
    public String groupId;

}
