/*
 * Basic channel fields shared by ChannelInfo and ChannelChange, each annotated with a JSON key and
 * an alias key. For example, channelName maps to channelname with the alias name.
 */
package com.lanvelor.evdevan.chat.sdk.channel.entity;

import com.lanvelor.evdevan.chat.core.json.JsonAlias;
import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class MinChannel extends FNEntity {

    @JsonField(name = "avatar")
    @JsonAlias(name = "head_img_url")
    public String avatar;

    @JsonField(name = "channelid")
    @JsonAlias(name = "channelid")
    public String channelId;

    @JsonField(name = "channelname")
    @JsonAlias(name = "name")
    public String channelName;

    /**
     * Starts as UNDEFINE, so it is non-null before any mapping runs.
     */
    @JsonField(name = "channeltype")
    @JsonAlias(name = "channeltype")
    public ChannelType channelType = ChannelType.UNDEFINE;

    @JsonField(name = "owner")
    @JsonAlias(name = "owerid")
    public String ownerId;

}
