/*
 * User profile sent with LoginRequest under JSON keys such as uid and headimg, filled from an SDK
 * UserInfo by fromUserInfo.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

/**
 * 用户信息对象
 */
public class UserInfoEntity extends FNEntity {

    @JsonField(name = "uid")
    public String uid = "";

    @JsonField(name = "name")
    public String name = "";

    @JsonField(name = "roleid")
    public String roleId = "";

    @JsonField(name = "rolename")
    public String roleName = "";

    @JsonField(name = "headimg")
    public String headImg = "";

    @JsonField(name = "sex")
    public int sex = 0;

    @JsonField(name = "age")
    public int age = 0;

    @JsonField(name = "level")
    public String level = "";

    @JsonField(name = "desc")
    public String desc = "";

    @JsonField(name = "addr")
    public String addr = "";

    @JsonField(name = "ext")
    public String ext = "";

    @JsonField(name = "passwd")
    public String passwd = "";

    /**
     * Copies nick, avatar, sex, age, level, desc, addr and ext; uid, roleId, roleName and passwd
     * keep their previous values.
     */
    public void fromUserInfo(UserInfo user) {
        this.name = user.nick;
        this.headImg = user.avatar;
        // A null sex maps to 0; otherwise the enum's numeric value is stored.
        this.sex = (user.sex == null ? 0 : user.sex.getValue());
        this.age = user.age;
        this.level = user.level;
        this.desc = user.desc;
        this.addr = user.addr;
        this.ext = user.ext;
    }
}
