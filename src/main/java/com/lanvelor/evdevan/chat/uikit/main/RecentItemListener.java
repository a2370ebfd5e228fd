/*
 * Reacts to the recent-conversation list. A tap selects that conversation in the view. A long
 * press opens a cancelable confirm dialog whose positive button deletes the recent through
 * DeleteRecentClickListener.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;
import com.lanvelor.evdevan.chat.ui.dialog.ConfirmDialog;

class RecentItemListener implements com.lanvelor.evdevan.chat.uikit.listener.RecentListCallback {
    RecentItemListener(ChatUIView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(Recent recent, int position) {
        this.view.selectRecent(recent);
    }

    @Override
    public void onItemLongClick(Recent recent, int position) {
        // Dismissing or cancelling leaves the recent in place; position plays no part.
        ConfirmDialog dialog = new ConfirmDialog(this.view.getContext());
        dialog.setCancelable(true);
        dialog.setMessage("\u5220\u9664\u8be5\u4f1a\u8bdd\uff1f");
        dialog.setNegativeButton("\u53d6\u6d88", null);
        dialog.setPositiveButton("\u786e\u5b9a", new DeleteRecentClickListener(this, recent));
        dialog.show();
    }

    final ChatUIView view;
}
