/*
 * Friend record whose three string fields map to the JSON keys shown and start as empty strings
 * rather than null.
 */
package com.lanvelor.evdevan.chat.sdk.friend.entity;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class Friend extends FNEntity{

    @JsonField("uid")
    public String uid = "";

    @JsonField("nick")
    public String nick = "";

    @JsonField("avatar")
    public String avatar = "";
}
