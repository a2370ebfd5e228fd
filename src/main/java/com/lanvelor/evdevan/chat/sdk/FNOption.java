/*
 * Options passed to FNChat.init: game and platform identifiers, a notification flag and integer
 * counts for recent items and messages. isTest is static, so the FNEntity equals and toString skip
 * it.
 */
package com.lanvelor.evdevan.chat.sdk;

import com.lanvelor.evdevan.chat.core.JoinLimitConfig;

public class FNOption extends FNEntity {

    /**
     * FNSdk游戏标识
     */
    public String gameId;

    /**
     * 游戏key
     */
    public String gameKey;

    /**
     * 渠道标识
     */
    public String platformId;


    public boolean isNotifyWhenInviteToGroup = false;

    /**
     * 是否是测试环境
     */
    public static boolean isTest = false;

    public int recentCountInit = 50;

    public int recentCountMore = 20;

    public int msgCountInit = 10;

    public int msgCountMore = 20;

    /**
     * Each new instance resets JoinLimitConfig to its defaults, which changes that shared state.
     */
    public FNOption() {
        JoinLimitConfig.resetDefaults();
    }
}
