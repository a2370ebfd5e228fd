/*
 * Orders channel entries by ascending use count, then older lastUsed first, so the first sorted
 * entry is the one putChannel evicts.
 */
package com.lanvelor.evdevan.chat.cache.model;

import java.util.Comparator;

class ChannelCacheComparator implements Comparator<ChannelCacheEntry> {

	ChannelCacheComparator(ChannelCache cache) {
		this.cache = cache;
	}

	final ChannelCache cache;

	@Override
	public int compare(ChannelCacheEntry lhs, ChannelCacheEntry rhs) {
		if(lhs.useCount == rhs.useCount) {
			// 比较最近更新时间
			return Long.compare(lhs.lastUsed, rhs.lastUsed);
		}
		// 使用频率
		return lhs.useCount - rhs.useCount;
	}

}
