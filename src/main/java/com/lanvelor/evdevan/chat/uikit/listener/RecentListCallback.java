package com.lanvelor.evdevan.chat.uikit.listener;

import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

/**
 * Raised by a RecentContactListView; pos is the index of item in the list.
 */
public interface RecentListCallback {
    void onItemClick(Recent item, int pos);
    void onItemLongClick(Recent item, int pos);
}
