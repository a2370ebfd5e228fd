/*
 * Orders conversations for display: first by TypeUtil's category comparison, then pinned before
 * unpinned, then newer time first. Example: two unpinned recents of the same category with times
 * 200 and 100 give Long.compare(100, 200) = -1, so 200 comes first.
 */
package com.lanvelor.evdevan.chat.cache.model;

import com.lanvelor.evdevan.chat.sdk.msg.TypeUtil;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

import java.util.Comparator;

class RecentSortComparator implements Comparator<Recent> {

    RecentSortComparator(RecentCache cache) {
        this.cache = cache;
    }

    final RecentCache cache;

    @Override
    public int compare(Recent lhs, Recent rhs) {
        // 比较会话分类
        int cmp = TypeUtil.cmpRecentWithType(lhs, rhs);
        if (cmp == 0) {
            // 比较置顶
            if (lhs.isTop && !rhs.isTop) {
                cmp = -1;
            } else if (rhs.isTop && !lhs.isTop) {
                cmp = 1;
            } else { // 比较时间
                cmp = Long.compare(rhs.time, lhs.time);
            }
        }
        return cmp;
    }

}
