/*
 * Passes a tap on a recent-contact row to RecentListImpl.listener, taking the row from the list's
 * adapter and casting it to Recent, so every adapter item must be a Recent.
 */
package com.lanvelor.evdevan.chat.uikit.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

class RecentItemClickListener implements AdapterView.OnItemClickListener{

    final RecentListImpl recentList;

    RecentItemClickListener(RecentListImpl recentListImpl) {
        recentList = recentListImpl;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        if(recentList.listener != null){        
            recentList.listener.onItemClick((Recent) recentList.getAdapter().getItem(position), position);            
        }
    }

}
