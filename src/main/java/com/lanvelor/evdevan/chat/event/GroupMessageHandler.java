/*
 * Publishes each incoming group message with a zero return code to EventDispatcher as a
 * single-message MsgChange in receive state.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.dispatch.ResponseHandler;
import com.lanvelor.evdevan.chat.msg.EventDispatcher;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgChange;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组信息处理器(导致本地出现一条新的消息)
 */
public class GroupMessageHandler extends ResponseHandler<GroupMessageResponse> {
    @Override
    public void handle(String cacheKey, GroupMessageResponse resp) {
        // Parsing happens before the return code check; when the code is nonzero the converted
        // message is discarded and no listener hears about it.
        Msg msg = GroupMessageConverter.fromGroupMessage(resp);
        if (resp.returnCode == 0) {
            List<Msg> msgList = new ArrayList<Msg>();
            msgList.add(msg);

            MsgChange change = new MsgChange();
            change.state = MsgChange.STATE_RECEIVE;
            change.msgs = msgList;
            EventDispatcher.notifyMsgChange(change);
        }
    }
}
