/*
 * Keeps the chat view's selected conversation and recent list in step with recent-change events.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.recent.entity.RecentChange;

class RecentChangeListener implements ChatEventObserver<RecentChange> {
    RecentChangeListener(ChatUIView view) {
        this.view = view;
    }

    public void handleRecentChange(RecentChange change) {
        // Clearing unread is ignored entirely, with no refresh. The create state selects
        // change.recent. Group exit and user deletion clear the selection. Every other state keeps
        // it. All of these except clear-unread then refresh the list.
        if(change.state != RecentChange.STATE_USER_CLEAR_UNREAD) {
            if(change.state == RecentChange.STATE_ON_GROUP_CREATE) {
                this.view.setCurrentRecent(change.recent);
            } else if(change.state == RecentChange.STATE_ON_GROUP_EXIT) {
                this.view.setCurrentRecent(null);
            } else if(change.state == RecentChange.STATE_USER_DEL) {
                this.view.setCurrentRecent(null);
            }

            this.view.refreshRecents();
        }
    }

    @Override
    public void onEvent(RecentChange entity) {
        handleRecentChange(entity);
    }

    final ChatUIView view;
}
