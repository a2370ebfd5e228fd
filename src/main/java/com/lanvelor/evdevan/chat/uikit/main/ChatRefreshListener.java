/*
 * Turns a swipe-to-refresh pull on the chat list into a request for older messages through the
 * view's loadMoreMsgs.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import android.support.v4.widget.SwipeRefreshLayout;

class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    ChatRefreshListener(ChatUIView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        this.view.loadMoreMsgs();
    }

    final ChatUIView view;
}
