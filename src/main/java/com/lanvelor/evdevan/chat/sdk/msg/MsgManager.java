/*
 * Contract for a conversation's messages: read a Recent's messages, load more asynchronously
 * through an FNCallbackHolder, save, update or delete one, and send one with its resulting
 * MsgStatus delivered through a holder.
 */
package com.lanvelor.evdevan.chat.sdk.msg;

import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgStatus;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

import java.util.List;

/**
 * 消息管理器
 */
public interface MsgManager {

    void deleteMsg(Msg msg);

    List<Msg> getMsgs(Recent recent);

    FNCallbackHolder<List<Msg>> loadMoreMsgs(Recent recent);

    void saveMsg(Msg msg);

    void updateMsg(Msg msg);

    /**
     * 发送消息
     */
    FNCallbackHolder<MsgStatus> sendMsg(Msg msg);
}
