package com.lanvelor.evdevan.chat.ui.widget.recent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

import java.util.List;

/**
 * The recent-chat list; the selected recent is drawn highlighted.
 */
public class RecentListView extends ListView {
    private RecentAdapter adapter;

    public RecentListView(Context context) {
        super(context);
        init(context);
    }

    public RecentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        adapter = new RecentAdapter(context);
        setAdapter(adapter);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void setList(List<Recent> list) {
        adapter.setList(list);
    }

    public void setSelect(Recent recent) {
        adapter.setRecent(recent);
    }
}
