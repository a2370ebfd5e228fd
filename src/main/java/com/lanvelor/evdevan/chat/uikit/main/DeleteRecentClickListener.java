/*
 * Positive-button handler for the delete-conversation confirm dialog: a click passes the captured
 * recent to RecentManager for deletion.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import android.view.View;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

class DeleteRecentClickListener implements View.OnClickListener {
    DeleteRecentClickListener(RecentItemListener parent, Recent recent) {
        this.parent = parent;
        this.recent = recent;
    }

    @Override
    public void onClick(View view) {
        FNChat.get(RecentManager.class).deleteRecent(this.recent);
    }

    final RecentItemListener parent;
    /**
     * Fixed at construction, so each long-pressed item gets its own listener.
     */
    private final Recent recent;
}
