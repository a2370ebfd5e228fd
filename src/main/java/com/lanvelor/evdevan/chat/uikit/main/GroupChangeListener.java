package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.group.GroupManager;
import com.lanvelor.evdevan.chat.sdk.group.entity.GroupChange;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;

class GroupChangeListener implements ChatEventObserver<GroupChange> {
    GroupChangeListener(ChatUIView view) {
        this.view = view;
    }

    /**
     * A rename only retitles the chat when it targets the open conversation. Every state except
     * rename triggers a member refetch for change.groupId.
     */
    public void handleGroupChange(GroupChange change) {
        if(change.state == GroupChange.STATE_CHANGE_NAME) {
            if(this.view.getCurrentRecent2().toId.equals(change.groupId)) {
                this.view.chatTitleBar.setTitle(change.groupName);
            }
        } else if(change.state == GroupChange.STATE_EXIT) {
            String uuid = FNChat.getUserInfo().uuid;
            // Only the current user's own exit deletes a recent, and the one deleted is the
            // currently selected recent.
            if(uuid.equals(change.fromId)) {
                FNChat.get(RecentManager.class).deleteRecent(this.view.getCurrentRecent2());
            }
        }

        if(change.state != GroupChange.STATE_CHANGE_NAME) {
            FNChat.get(GroupManager.class).fetchMembers(change.groupId);
        }

    }

    @Override
    public void onEvent(GroupChange entity) {
        handleGroupChange(entity);
    }

    final ChatUIView view;
}
