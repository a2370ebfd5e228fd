/*
 * Smallest group record: id, name and owner id read from JSON keys, plus a group type.
 */
package com.lanvelor.evdevan.chat.sdk.group.entity;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class MinGroup extends FNEntity{

    @JsonField("groupid")
    public String groupId;

    @JsonField("groupname")
    public String groupName;

    @JsonField("owner")
    public String ownerId;

    /**
     * 群的类型
     */
    @JsonField("grouptype")
    public GroupType groupType = GroupType.GROUP;
}
