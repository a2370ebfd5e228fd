package com.lanvelor.evdevan.chat.uikit.listener;

import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

import java.util.List;

/**
 * 最近联系人列表视图的通用接口
 */
public interface RecentContactListView extends Listenable<RecentListCallback> {

    void setList(List<Recent> recentList);

    List<Recent> getRecentList();

    /**
     * Marks this Recent as chosen; refresh redraws the list.
     */
    void setSelect(Recent recent);

    void refresh();
}
