/*
 * Full user profile built on MinUser: address, description, age, sex, level, social relation flags
 * and counts, online state and distance, each read from a main JSON key or an alternate alias.
 */
package com.lanvelor.evdevan.chat.sdk.login.entity;

import com.lanvelor.evdevan.chat.core.json.JsonAlias;
import com.lanvelor.evdevan.chat.core.json.JsonField;

public class UserInfo extends MinUser {
    @JsonField("addr")
    @JsonAlias("address")
    public String addr;

    @JsonField("desc")
    public String desc;

    @JsonField("age")
    public int age;

    /**
     * Starts as UNDEFINE, so a new record never holds a null sex.
     */
    @JsonField("sex")
    public SexType sex = SexType.UNDEFINE;

    @JsonField("ext")
    @JsonAlias("ext")
    public String ext;

    @JsonField("level")
    public String level;

    /**
     * The relation flags from here down default to false and the counts to zero when not set.
     */
    @JsonField("isup")
    @JsonAlias("upped")
    public boolean isUped;

    @JsonField("isfans")
    @JsonAlias("is_fans")
    public boolean isFans;

    @JsonField("isenemy")
    @JsonAlias("is_enemy")
    public boolean isEnemy;

    @JsonField("isblack")
    @JsonAlias("blacked")
    public boolean isBlacked;

    @JsonField("isfollow")
    @JsonAlias("followed")
    public boolean isFollowed;

    @JsonField("follownum")
    @JsonAlias("follow_num")
    public int followNum;

    // 粉丝数
    @JsonField("fansnum")
    @JsonAlias("fans_num")
    public int fansNum;

    @JsonField("enemynum")
    @JsonAlias("enemy_num")
    public int enemyNum;

    // 被赞的个数
    @JsonField("upnum")
    @JsonAlias("up_num")
    public int upNum;

    @JsonField("blacknum")
    @JsonAlias("black_num")
    public int blackNum;

    @JsonField("isOnline")
    @JsonAlias("is_online")
    public boolean isOnline = false;

    /**
     * Kept as a string defaulting to empty, unlike the integer distance in UserHome.
     */
    @JsonField("distance")
    @JsonAlias("distance")
    public String distance = "";
}
