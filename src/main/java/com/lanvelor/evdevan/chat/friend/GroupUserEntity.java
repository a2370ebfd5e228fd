/*
 * One group member: a uid, a nickname, a head image URL and an integer flag, each bound by its
 * JSON key.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class GroupUserEntity extends FNEntity {

    @JsonField("uid")
    public String uid;

    @JsonField("nickname")
    public String nickname;

    @JsonField("head_img_url")
    public String headImgUrl;

    @JsonField("flag")
    public int flag;

}
