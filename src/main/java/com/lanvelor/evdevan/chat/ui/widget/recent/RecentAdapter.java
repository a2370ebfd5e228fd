/*
 * Supplies list item views for Recent entries, and keeps one Recent that callers store with
 * setRecent and read back with getRecent.
 */
package com.lanvelor.evdevan.chat.ui.widget.recent;

import android.content.Context;

import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;
import com.lanvelor.evdevan.chat.ui.widget.common.adapter.AdapterItem;
import com.lanvelor.evdevan.chat.ui.widget.common.adapter.ChatMsgAdapter;

public class RecentAdapter extends ChatMsgAdapter<Recent> {
	
	private Recent recent = null;

	public RecentAdapter(Context context) {
		super(context);
	}

	@Override
	public AdapterItem<Recent> createItem(Context context, Recent recent, int position) {
		// Builds a new view on every call; the context, recent and position arguments go unused
		// here.
		return new RecentItemView();
	}

    public void setRecent(Recent recent) {
        this.recent = recent;
    }

    public Recent getRecent() {
        return recent;
    }
}
