/*
 * A ListView backed by a ChatMsgAdapter whose rows are all ChatMsgItemView; setList swaps in the
 * messages and the adapter refreshes. Clicks are handled here. Only a voice message with a voice
 * attachment reacts, by handing its source to the shared VoicePlayer, which stops instead if that
 * same source is already playing.
 */
package com.lanvelor.evdevan.chat.ui.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttachVoice;
import com.lanvelor.evdevan.chat.ui.widget.common.adapter.AdapterItem;
import com.lanvelor.evdevan.chat.ui.voice.VoicePlayer;
import com.lanvelor.evdevan.chat.ui.widget.common.adapter.ChatMsgAdapter;

import java.util.List;

/**
 * The messages of the open chat, oldest first, one ChatMsgItemView a row. A click on a voice message
 * plays it (the recorded file, else its URL).
 */
public class ChatListView extends ListView implements AdapterView.OnItemClickListener {
    private ChatMsgAdapter<Msg> adapter;

    public ChatListView(Context context) {
        super(context);
        init(context);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Every row uses the same item type, so a recycled view's tag is always a ChatMsgItemView.
        adapter = new ChatMsgAdapter<Msg>(context) {
            @Override
            public AdapterItem<Msg> createItem(Context context, Msg msg, int position) {
                return new ChatMsgItemView();
            }
        };
        setAdapter(adapter);
        setDivider(null);
        setOnItemClickListener(this);
    }

    public void setList(List<Msg> list) {
        adapter.setList(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Msg msg = (Msg) adapter.getItem(position);
        // The instanceof check skips a voice message whose attach is missing or of another type;
        // other messages do nothing on click.
        if (msg.msgType == MsgType.VOICE && msg.attach instanceof MsgAttachVoice) {
            MsgAttachVoice attach = (MsgAttachVoice) msg.attach;
            // The local file is preferred while it still exists, else the URL is used. Either
            // string becomes VoicePlayer's playingPath, so a second click on the same row stops
            // it.
            VoicePlayer.getInstance().play(attach.isLocalFileExist() ? attach.path : attach.url);
        }
    }
}
