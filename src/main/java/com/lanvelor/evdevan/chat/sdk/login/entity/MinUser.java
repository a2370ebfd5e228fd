/*
 * Minimal user record with id, nickname and avatar, each mapped to a main JSON key plus an
 * alternate alias key.
 */
package com.lanvelor.evdevan.chat.sdk.login.entity;

import com.lanvelor.evdevan.chat.core.json.JsonAlias;
import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class MinUser extends FNEntity {
    @JsonField("uuid")
    @JsonAlias("uid")
    public String uuid = "";

    @JsonField("nick")
    @JsonAlias("nickname")
    public String nick = "";

    @JsonField("avatar")
    @JsonAlias("head_img_url")
    public String avatar = "";

    /**
     * True only when uuid is non-null and non-blank after trimming; the empty default, or "  ",
     * gives false.
     */
    public boolean isAvail() {
        return uuid != null && uuid.trim().length() > 0;
    }
}
