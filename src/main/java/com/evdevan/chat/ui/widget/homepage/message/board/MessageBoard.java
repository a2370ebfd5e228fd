/*
 * The calls a screen uses to drive a message board view: its list adapter, the input hint, the
 * total and new-message counts, and the new-message line.
 */
package com.evdevan.chat.ui.widget.homepage.message.board;

import android.widget.BaseAdapter;

/**
 * 留言板: the list of messages, the input's hint and the message counts.
 */
public interface MessageBoard {

    void setAdapter(BaseAdapter adapter);

    void setHint(String hint);

    void setListener(MessageBoardListener listener);

    void setMsgCount(int count);

    void setNewMsgCount(int count);

    void showNewMsgView(boolean isShow);

    /**
     * 留言板事件监听器
     */
    interface MessageBoardListener {
    }
}
