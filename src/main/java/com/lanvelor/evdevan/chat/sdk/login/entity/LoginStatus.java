/*
 * Login states, each bound to an integer code: 0 not logged in, 1 success, and negative codes for
 * failure and disconnect kinds.
 */
package com.lanvelor.evdevan.chat.sdk.login.entity;

public enum  LoginStatus {
    /**
     * 未登录
     */
    NOT_LOGIN(0),
    /**
     * 登录成功
     */
    SUCC(1),
    /**
     * 登录失败
     */
    FAIL(-1),
    /**
     * 暂时断线
     */
    BREAK(-2),
    /**
     * 主动注销
     */
    LOGOUT(-3),
    /**
     * 异地登录
     */
    LOGIN_OTHER_PLACE(-4);

    private int value;
    LoginStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Finds the state for a code by scanning all values; an unknown code such as 5 yields FAIL,
     * not null.
     */
    public static LoginStatus valueOf(int value) {
        for (LoginStatus s : LoginStatus.values()) {
            if (s.value == value) {
                return s;
            }
        }
        return FAIL;
    }
}
