/*
 * Reacts to group change events for the chat screen. A rename retitles the open conversation when
 * it is this group. The current user's own exit removes that group's recent. Every state except a
 * rename then re-fetches the group's members.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.group.GroupManager;
import com.lanvelor.evdevan.chat.sdk.group.entity.GroupChange;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

class GroupChangeListener implements ChatEventObserver<GroupChange> {
    GroupChangeListener(ChatUIView view) {
        this.view = view;
    }

    public void handleGroupChange(GroupChange change) {
        if(change.state == GroupChange.STATE_CHANGE_NAME) {
            // Retitles only when the open conversation's toId matches the changed group.
            if(this.view.getCurrentRecent().toId.equals(change.groupId)) {
                this.view.chatTitleBar.setTitle(change.groupName);
            }
        } else if(change.state == GroupChange.STATE_EXIT) {
            // The logged-in user's uuid is compared with the event's fromId, so another member
            // leaving does not remove anything.
            String uuid = FNChat.getUserInfo().uuid;
            // Only the current user's own exit deletes a recent, and the one deleted is the
            // exited group's.
            if(uuid.equals(change.fromId)) {
                Recent recent = new Recent();
                recent.toId = change.groupId;
                recent.chatType = ChatType.GROUP;
                FNChat.get(RecentManager.class).deleteRecent(recent);
            }
        }

        // Exit and any state not handled above reach this fetch, so members are refreshed; a
        // rename alone leaves them alone.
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
