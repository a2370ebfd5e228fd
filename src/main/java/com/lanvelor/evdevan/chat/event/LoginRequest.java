/*
 * Login request carrying the user's uuid, token, profile, platform and device details; none of its
 * fields has a default, so each stays null until the caller sets it.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.DeviceInfo;
import com.lanvelor.evdevan.chat.core.GameInfo;
import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

/**
 * 登录协议
 */
public class LoginRequest extends RequestEntity {

    @JsonField(name = "uuid")
    public String uuid;

    @JsonField(name = "uinfo")
    public UserInfoEntity userInfo;

    @JsonField(name = "token")
    public String token;

    @JsonField(name = "pinfo")
    public GameInfo platformInfo;

    @JsonField(name = "dinfo")
    public DeviceInfo deviceInfo; // 设备信息
}
