package com.lanvelor.evdevan.chat.ui.widget.recent;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;
import com.lanvelor.evdevan.chat.ui.widget.common.adapter.AdapterItem;
import com.lanvelor.evdevan.chat.ui.widget.common.adapter.ChatMsgAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One recent chat: name, last message, time and unread count; highlighted when it is the
 * adapter's selected recent.
 */
public class RecentItemView implements AdapterItem<Recent> {
    private View root;
    private TextView nameView;
    private TextView contentView;
    private TextView timeView;
    private TextView unreadView;

    @Override
    public View createView(Context context, ViewGroup parent) {
        root = LayoutInflater.from(context).inflate(R.layout.fnchat_recent_item, parent, false);
        nameView = (TextView) root.findViewById(R.id.fnchat_recent_item_tv_name);
        contentView = (TextView) root.findViewById(R.id.fnchat_recent_item_tv_content);
        timeView = (TextView) root.findViewById(R.id.fnchat_recent_item_tv_time);
        unreadView = (TextView) root.findViewById(R.id.fnchat_recent_item_tv_unread);
        return root;
    }

    @Override
    public void setData(ChatMsgAdapter<Recent> adapter, Recent recent, int position) {
        // A blank name falls back as in the chat title: "群聊" for groups, "用户" plus the id else.
        String name = recent.toName;
        if (name == null || name.trim().length() == 0) {
            name = recent.chatType == ChatType.GROUP ? "群聊" : "用户" + recent.toId;
        }
        nameView.setText(name);
        contentView.setText(recent.msgContent);
        timeView.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(recent.time)));
        unreadView.setText(String.valueOf(recent.unreadCount));
        unreadView.setVisibility(recent.unreadCount > 0 ? View.VISIBLE : View.GONE);
        boolean selected = recent.isSame(((RecentAdapter) adapter).getRecent());
        root.setBackgroundColor(selected ? Color.parseColor("#D6EEFB") : Color.TRANSPARENT);
    }
}
