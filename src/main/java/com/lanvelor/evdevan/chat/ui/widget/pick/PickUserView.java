/*
 * Abstract picker page. A ChatMsgAdapter of PickItems feeds a ListView whose rows are PickItemView
 * check boxes, and ticks are written straight into the PickItem objects. On OK, the adapter's
 * current list is scanned for checked, enabled items, which go to onPicked; any other click goes
 * to onCancel. The adapter keeps the very list given to setUsers, so the caller's own items hold
 * the ticks.
 */
package com.lanvelor.evdevan.chat.ui.widget.pick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;
import com.lanvelor.evdevan.chat.ui.widget.common.adapter.AdapterItem;
import com.lanvelor.evdevan.chat.ui.widget.common.adapter.ChatMsgAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of users to tick, with OK (onPicked with the ticked users) and cancel (onCancel); the
 * empty view's text shows while the list is empty.
 */
public abstract class PickUserView extends LinearLayout implements View.OnClickListener {
    /**
     * Protected so a subclass can set its text. ListView shows it in place of the list while the
     * adapter has no rows.
     */
    protected TextView emptyView;
    private ChatMsgAdapter<PickItem> adapter;

    public PickUserView(Context context) {
        super(context);
        initViews();
    }

    public PickUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PickUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        LayoutInflater.from(getContext()).inflate(R.layout.fnchat_pick_user, this);
        emptyView = (TextView) findViewById(R.id.fnchat_pick_user_tv_empty);
        ListView listView = (ListView) findViewById(R.id.fnchat_pick_user_lv);
        adapter = new ChatMsgAdapter<PickItem>(getContext()) {
            @Override
            public AdapterItem<PickItem> createItem(Context context, PickItem item, int position) {
                return new PickItemView();
            }
        };
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        findViewById(R.id.fnchat_pick_user_btn_ok).setOnClickListener(this);
        // Only these two buttons use this listener, so onClick treats every click other than OK as
        // cancel.
        findViewById(R.id.fnchat_pick_user_btn_cancel).setOnClickListener(this);
    }

    public void setUsers(List<PickItem> items) {
        // The adapter treats null as an empty list, which brings up the empty view.
        adapter.setList(items);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fnchat_pick_user_btn_ok) {
            List<MinUser> users = new ArrayList<MinUser>();
            for (PickItem item : adapter.getList()) {
                // A disabled item is skipped even if it came in checked. For example, {A checked,
                // B checked and disabled, C unchecked} gives [A].
                if (item.checked && !item.disabled) {
                    users.add(item.user);
                }
            }
            // Called with an empty list when nothing is ticked.
            onPicked(users);
        } else {
            onCancel();
        }
    }

    protected abstract void onPicked(List<MinUser> users);

    protected abstract void onCancel();

    /** A row: a check box named by the user's nick, which ticks its item. */
    static class PickItemView implements AdapterItem<PickItem>, View.OnClickListener {
        private CheckBox checkBox;
        private PickItem item;

        @Override
        public View createView(Context context, ViewGroup parent) {
            // The row view is the CheckBox itself, with no layout file.
            checkBox = new CheckBox(context);
            checkBox.setOnClickListener(this);
            return checkBox;
        }

        @Override
        public void setData(ChatMsgAdapter<PickItem> adapter, PickItem item, int position) {
            this.item = item;
            // Nick, or the uuid when the nick is null or empty.
            checkBox.setText(item.user.nick != null && item.user.nick.length() > 0 ? item.user.nick : item.user.uuid);
            checkBox.setChecked(item.checked);
            // Disabled boxes ignore taps, so their checked value stays as given.
            checkBox.setEnabled(!item.disabled);
        }

        @Override
        public void onClick(View v) {
            // Copies the box's new state into the item. Without this, a recycled row rebound by
            // setData would show the old state again.
            item.checked = checkBox.isChecked();
        }
    }
}
