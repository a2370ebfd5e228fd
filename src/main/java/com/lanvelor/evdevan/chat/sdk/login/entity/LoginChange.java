/*
 * Login event carrying the new LoginStatus, the current user, an error code and a message; fields
 * stay null or zero until set.
 */
package com.lanvelor.evdevan.chat.sdk.login.entity;

import com.lanvelor.evdevan.chat.sdk.FNEntity;

public class LoginChange extends FNEntity{
    /**
     * 登录状态
     */
    public LoginStatus status;

    /**
     * 当前用户
     */
    public UserInfo user;

    /**
     * 错误码
     * 如登录失败的原因
     */
    public int state;

    /**
     * 错误信息
     * 如状态正常等
     */
    public String msg;
}
