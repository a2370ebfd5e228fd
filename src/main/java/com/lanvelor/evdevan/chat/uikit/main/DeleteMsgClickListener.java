/*
 * Positive-button handler for the delete-message confirm dialog: a click passes the captured
 * message to MsgManager for deletion.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import android.view.View;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManager;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;

class DeleteMsgClickListener implements View.OnClickListener {
    DeleteMsgClickListener(MsgActionListener parent, Msg msg) {
        this.parent = parent;
        this.msg = msg;
    }

    @Override
    public void onClick(View view) {
        FNChat.get(MsgManager.class).deleteMsg(this.msg);
    }

    final MsgActionListener parent;
    /**
     * Fixed at construction, so each dialog gets its own listener.
     */
    private final Msg msg;
}
