package com.lanvelor.evdevan.chat.sdk.login.entity;

/**
 * Reordering these constants changes their ordinal() values.
 */
public enum ConnStatus {
    // 未定义
    UNDEFINE,
    // 连接成功(包括重连成功)
    SUCC,
    // 连接失败，需全新登录
    FAIL,
    // 连接断开，等待重连 (无动作)
    BREAK,
}
