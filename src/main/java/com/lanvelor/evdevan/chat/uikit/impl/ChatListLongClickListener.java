/*
 * Passes a long press on a row to ChatListImpl.listener as onItemClick, looking the row's Msg up
 * in the list adapter, which must be a ChatMsgAdapter or the cast fails.
 */
package com.lanvelor.evdevan.chat.uikit.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.ui.widget.common.adapter.ChatMsgAdapter;

class ChatListLongClickListener implements AdapterView.OnItemLongClickListener{

    final ChatListImpl chatList;

    ChatListLongClickListener(ChatListImpl chatListImpl) {
        chatList = chatListImpl;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapter, View child, int position, long id) {
        if(chatList.listener != null){
            ChatMsgAdapter msgAdapter = (ChatMsgAdapter) chatList.getAdapter();
            chatList.listener.onItemClick((Msg) msgAdapter.getItem(position), position);
        }
        // Returns true even with no callback set, so the long press is always consumed.
        return true;
    }

}
