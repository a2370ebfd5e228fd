/*
 * Handles message-list events for the chat view. A clear hides the keyboard and collapses the send
 * bar. A tap on a message asks for confirmation before deleting it.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.ui.ChatUiHelper;
import com.lanvelor.evdevan.chat.ui.dialog.ConfirmDialog;

class MsgActionListener implements com.lanvelor.evdevan.chat.uikit.listener.MessageCallback {
    MsgActionListener(ChatUIView view) {
        this.view = view;
    }

    @Override
    public void onClear() {
        ChatUiHelper.hideSoftInput();
        this.view.sendBar.collapse();
    }

    @Override
    public void onItemClick(Msg msg, int position) {
        // Cancelling or tapping outside dismisses without deleting; only the positive button runs
        // DeleteMsgClickListener for this msg.
        ConfirmDialog dialog = new ConfirmDialog(this.view.getContext());
        dialog.setCancelable(true);
        dialog.setMessage("\u5220\u9664\u8be5\u6d88\u606f\uff1f");
        dialog.setNegativeButton("\u53d6\u6d88", null);
        dialog.setPositiveButton("\u786e\u5b9a", new DeleteMsgClickListener(this, msg));
        dialog.show();
    }

    final ChatUIView view;
}
