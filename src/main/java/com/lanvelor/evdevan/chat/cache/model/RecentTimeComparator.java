/*
 * Orders conversation entries newest first by comparing rhs time with lhs time; e.g. times 200 and
 * 100 put 200 first.
 */
package com.lanvelor.evdevan.chat.cache.model;

import java.util.Comparator;

class RecentTimeComparator implements Comparator<RecentCacheEntry> {

    RecentTimeComparator(RecentCache cache) {
        this.cache = cache;
    }

    final RecentCache cache;

    @Override
    public int compare(RecentCacheEntry lhs, RecentCacheEntry rhs) {
        // 比较时间
        return Long.compare(rhs.recent.time, lhs.recent.time);
    }

}
