/*
 * Orders user entries by ascending use count, then older lastUsed first, so index 0 is the entry
 * putUser evicts.
 */
package com.lanvelor.evdevan.chat.cache.model;

import java.util.Comparator;

class UserComparator implements Comparator<UserCacheEntry> {

	UserComparator(UserCache cache) {
		this.cache = cache;
	}

	final UserCache cache;

	@Override
	public int compare(UserCacheEntry lhs, UserCacheEntry rhs) {
		if(lhs.useCount == rhs.useCount) {
			// 比较最近更新时间
			return Long.compare(lhs.lastUsed, rhs.lastUsed);
		}
		// 使用频率
		return lhs.useCount - rhs.useCount;
	}

}
