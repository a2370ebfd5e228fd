/*
 * User profile extending UserInfo with follow, fan and like counts, distance and relation flags.
 */
package com.lanvelor.evdevan.chat.sdk.login.entity;

import com.lanvelor.evdevan.chat.core.json.JsonAlias;

/**
 * Several fields here share names with UserInfo's and hide them; distance becomes an int instead
 * of a String.
 */
public class UserHome extends UserInfo {
    @JsonAlias("uuid")
    public String uid;
    // 好友数
    @JsonAlias("follow_num")
    public int followNum;
    // 粉丝数
    @JsonAlias("fans_num")
    public int fanNum;
    // 赞数目
    @JsonAlias("up_num")
    public int upNum;
    // 距离
    @JsonAlias("distance")
    public int distance;
    // 是否是好友
    @JsonAlias("followed")
    public boolean isFollowed;
    // 是否屏蔽
    @JsonAlias("blacked")
    public boolean isBlacked;
}
