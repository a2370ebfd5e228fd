/*
 * Login credential record holding a third-party token and the user's ids and names; its fields
 * have no JSON mapping and start null.
 */
package com.lanvelor.evdevan.chat.sdk.login.entity;

import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class OauthInfo extends FNEntity{
    // 用户采用第三方平台验证时的token
    public String oauthData;
    // 用户的uid
    public String uid;
    // 用户的游戏服roleid
    public String roleId;
    // 用户的游戏服
    public String serverId;
    // 用户的游戏名称
    public String roleName;
}
