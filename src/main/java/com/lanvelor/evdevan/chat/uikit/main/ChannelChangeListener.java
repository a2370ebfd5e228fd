/*
 * Reacts to channel change events by updating the chat screen held in view. Only the name-change
 * and exit states do anything; any other state is ignored.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelChange;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class ChannelChangeListener implements ChatEventObserver<ChannelChange> {
    ChannelChangeListener(ChatUIView view) {
        this.view = view;
    }

    /**
     * A rename retitles only the open conversation. An exit deletes the exited channel's recent
     * and toasts.
     */
    public void handleChannelChange(ChannelChange change) {
        if(change.state == ChannelChange.STATE_CHANGE_NAME) {
            // A rename needs an open conversation whose toId is this channel's id; with no current
            // recent nothing happens.
            if(this.view.getCurrentRecent() != null && this.view.getCurrentRecent().toId.equals(change.channelId)) {
                this.view.chatTitleBar.setTitle(change.channelName);
            }
        } else if(change.state == ChannelChange.STATE_EXIT) {
            // The recent to delete is named by a fresh Recent that carries only the channel id and
            // the CHANNEL type, with no lookup of the stored one.
            Recent recent = new Recent();
            recent.toId = change.channelId;
            recent.chatType = ChatType.CHANNEL;
            FNChat.get(RecentManager.class).deleteRecent(recent);
            String channelName = change.channelName;
            // A null or whitespace-only name falls back to the channel type's name. With no type,
            // the name stays as it was, even if null.
            if((channelName == null || channelName.trim().length() == 0) && change.channelType != null) {
                channelName = change.channelType.getName();
            }

            FNLog.toast(this.view.getContext(), "\u4f60\u5df2\u9000\u51fa" + channelName);
        }

    }

    @Override
    public void onEvent(ChannelChange entity) {
        handleChannelChange(entity);
    }

    final ChatUIView view;
}
