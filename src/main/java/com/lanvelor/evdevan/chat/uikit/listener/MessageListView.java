package com.lanvelor.evdevan.chat.uikit.listener;

import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;

import java.util.List;

/**
 * 消息列表视图的通用接口
 */
public interface MessageListView extends Listenable<MessageCallback> {

    /**
     * 刷新列表数据
     * @param msgList 消息列表
     */
    void setList(List<Msg> msgList);

    /**
     * 滚动列表到指定位置
     * @param position 要滚动到的位置索引
     */
    void setSelection(int position);
}
