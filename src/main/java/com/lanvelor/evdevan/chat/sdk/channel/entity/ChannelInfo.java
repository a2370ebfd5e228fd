/*
 * Detailed channel record in which each JsonField annotation gives the field's JSON key, such as
 * membercount for curMemberCount. Its two member lists are ignored by FNEntity equals.
 */
package com.lanvelor.evdevan.chat.sdk.channel.entity;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.group.entity.MinMember;
import com.lanvelor.evdevan.chat.sdk.recent.entity.SaveType;

import java.util.List;

public class ChannelInfo extends MinChannel {

    @JsonField(name = "addtime")
    public long addTime;

    @JsonField(name = "admins")
    public List<MinMember> adminList;

    @JsonField(name = "membercount")
    public int curMemberCount;

    @JsonField(name = "desc")
    public String desc;

    @JsonField(name = "joinlimit")
    public int joinLimit;

    @JsonField(name = "maxcount")
    public int maxMemberLimit;

    @JsonField(name = "members")
    public List<MinMember> memberList;


    /**
     * Starts as NOT_SAVE, so the field holds that value until mapping sets another one.
     */
    @JsonField(name = "savetype")
    public SaveType saveType = SaveType.NOT_SAVE;

}
