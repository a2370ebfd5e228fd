package com.lanvelor.evdevan.chat.uikit.listener;

import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;

/**
 * 消息相关回调接口
 */
public interface MessageCallback {

    /**
     * 点击消息列表中的某条消息
     * @param msg 消息对象
     * @param p 消息的下标
     */
    void onItemClick(Msg msg, int p);

    /**
     * 消息列表已清空
     */
    void onClear();
}
