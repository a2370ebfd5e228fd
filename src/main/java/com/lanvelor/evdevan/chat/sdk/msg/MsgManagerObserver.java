/*
 * Adds an observer of MsgChange events, or removes it when add is false; funcMsgChange holds that
 * method's name.
 */
package com.lanvelor.evdevan.chat.sdk.msg;

import com.lanvelor.evdevan.chat.sdk.FNObserver;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgChange;

/**
 * 消息管理器观察者
 */
public interface MsgManagerObserver {

    String funcMsgChange = "observeMsgChange";
    void observeMsgChange(FNObserver<MsgChange> listener, boolean add);

}
