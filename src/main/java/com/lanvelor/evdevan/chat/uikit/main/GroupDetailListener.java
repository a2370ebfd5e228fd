/*
 * Carries user actions from the group detail view into SDK calls and the panel's
 * GroupActionCallback. Settings toggles write through RecentManager or ConfigManager. Rename and
 * exit start group requests whose results land in RenameGroupCallback and ExitGroupCallback, which
 * read back this listener's panel. Add, remove and close hand off to the callback when one is set.
 * Each action works on whichever recent RecentManager marks current at the moment of the call.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.config.ConfigManager;
import com.lanvelor.evdevan.chat.sdk.group.GroupManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class GroupDetailListener implements com.lanvelor.evdevan.chat.uikit.listener.GroupDetailCallback {
    GroupDetailListener(GroupDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClose() {
        this.panel.hide();
        if(this.panel.callback != null) {
            this.panel.callback.backToRecent();
        }

    }

    @Override
    public void onUserClick(MinUser user) {
        // Keeps the group-info event name when no recent is current. The event is dropped if
        // ChatUiHelper has no eventListener.
        String eventName = "click_user_head_in_group_info";
        // 单聊时点击头像走 user 事件
        Recent recent = this.panel.getCurrentRecent();
        if(recent != null && recent.chatType == ChatType.SINGLE) {
            eventName = "click_user_head_in_user_info";
        }

        if(com.lanvelor.evdevan.chat.ui.ChatUiHelper.eventListener != null) {
            com.lanvelor.evdevan.chat.ui.ChatUiHelper.eventListener.onEvent(eventName, user);
        }
    }

    @Override
    public void onGroupNameChanged(String name) {
        // Reads RecentManager directly, the same source panel.getCurrentRecent uses.
        Recent recent = FNChat.get(RecentManager.class).getCurrentRecent();
        // Only group conversations are renamed. The new name reaches the title only once
        // RenameGroupCallback sees success.
        if(recent.chatType == ChatType.GROUP) {
            String groupId = recent.toId;
            FNChat.get(GroupManager.class).changeGroupName(groupId, name).setCallback(new RenameGroupCallback(this, name));
        } else {
            FNLog.e("current conversation type is not group");
        }
    }

    @Override
    public void onConfigMsgNotifyChanged(boolean isNotify) {
        // The flag is written onto the current recent object and saved with updateRecent. With no
        // current recent, the change is dropped.
        Recent recent = this.panel.getCurrentRecent();
        if(recent != null) {
            recent.isNotify = isNotify;
            FNChat.get(RecentManager.class).updateRecent(recent);
        }
    }

    @Override
    public void onDeleteAndExit() {
        Recent recent = this.panel.getCurrentRecent();
        // A missing recent, or a null or blank toId, stops here with only an error log.
        if(recent == null || recent.toId == null || recent.toId.trim().length() <= 0) {
            FNLog.e("获取当前会话为null");
            return;
        }

        // Groups are left through a server request reported by ExitGroupCallback. Single chats
        // just delete their recent locally. Channels and other types do nothing.
        if(recent.chatType == ChatType.GROUP) {
            String groupId = recent.toId;
            FNChat.get(GroupManager.class).exitGroup(groupId).setCallback(new ExitGroupCallback(this));
        } else if(recent.chatType == ChatType.SINGLE) {
            FNChat.get(RecentManager.class).deleteRecent(recent);
        }
    }

    @Override
    public void onConfigMsgNotifyAllChanged(boolean enabled) {
        // A global setting, not tied to the current conversation.
        FNChat.get(ConfigManager.class).setOpenGlobalMsgNotify(enabled);
    }


    @Override
    public void onAddButtonClick() {
        if(this.panel.callback != null) {
            this.panel.callback.inviteMembers();
        }
    }

    @Override
    public void onPlaceMsgTopChanged(boolean isTop) {
        // Same write-then-save pattern as the notify toggle, with the same drop when no recent is
        // current.
        Recent recent = this.panel.getCurrentRecent();
        if(recent != null) {
            recent.isTop = isTop;
            FNChat.get(RecentManager.class).updateRecent(recent);
        }
    }

    /**
     * Back-reference that RenameGroupCallback and ExitGroupCallback follow to reach the view and
     * context.
     */
    final GroupDetailPanel panel;

    @Override
    public void onLessButtonClick() {
        if(this.panel.callback != null) {
            this.panel.callback.removeMember();
        }
    }
}
