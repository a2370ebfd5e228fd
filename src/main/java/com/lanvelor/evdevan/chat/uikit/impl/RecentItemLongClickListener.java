/*
 * Passes a long press on a recent-contact row to the callback's onItemLongClick, with the row's
 * Recent and position.
 */
package com.lanvelor.evdevan.chat.uikit.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

class RecentItemLongClickListener implements AdapterView.OnItemLongClickListener{

    final RecentListImpl recentList;

    RecentItemLongClickListener(RecentListImpl recentListImpl) {
        recentList = recentListImpl;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long l) {
        if(recentList.listener != null){
            recentList.listener.onItemLongClick((Recent) recentList.getAdapter().getItem(position), position);            
        }
        // Returns true even without a callback, so the long press is consumed and no tap follows.
        return true;
    }

}
