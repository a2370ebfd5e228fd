/*
 * Finishes a load of older messages started by pull-to-refresh. It always stops the refresh
 * spinner and, if any messages arrived, asks the view to load from the batch's last index.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;

import java.util.List;

class MsgFetchCallback implements FNCallback {
    MsgFetchCallback(ChatUIView view) {
        this.view = view;
    }

    public void handleFetchResult(int code, String message, List<Msg> list) {
        int size = list.size();
        if(size > 0) {
            // For a batch of 20 messages the view loads from index 19; an empty batch only stops
            // the spinner.
            this.view.loadMessagesFrom(size - 1);
            this.view.refreshLayout.setRefreshing(false);
        } else {
            this.view.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void callback(int code, String message, Object result) {
        handleFetchResult(code, message, (List<Msg>)result);
    }

    final ChatUIView view;
}
