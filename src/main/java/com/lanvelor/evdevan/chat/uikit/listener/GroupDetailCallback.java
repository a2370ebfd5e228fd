package com.lanvelor.evdevan.chat.uikit.listener;

import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;

/**
 * Raised by a GroupChatDetailView set through its setListener; each checked argument is the switch's
 * new state.
 */
public interface GroupDetailCallback {
    void onClose();
    void onUserClick(MinUser item);
    void onGroupNameChanged(String text);
    void onConfigMsgNotifyChanged(boolean checked); // 接收消息后不提醒
    void onDeleteAndExit(); // 退出并删除
    void onConfigMsgNotifyAllChanged(boolean checked);
    void onAddButtonClick();
    void onPlaceMsgTopChanged(boolean checked); // 聊天置顶
    void onLessButtonClick();
}
