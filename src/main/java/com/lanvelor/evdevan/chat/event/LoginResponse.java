/*
 * Login reply; serverTime is in seconds, since LoginResultThread multiplies it by 1000 to store
 * milliseconds.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.BaseResponse;

/**
 * 登录响应协议
 */
public class LoginResponse extends BaseResponse {

    @JsonField(name = "servertime")
    public long serverTime;

    @JsonField(name = "token")
    public String token;
}
