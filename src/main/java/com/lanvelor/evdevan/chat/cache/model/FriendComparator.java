/*
 * Orders friends by uid in natural String order, so for example a10 sorts before a9, compared as
 * characters rather than numbers.
 */
package com.lanvelor.evdevan.chat.cache.model;

import com.lanvelor.evdevan.chat.sdk.friend.entity.Friend;

import java.util.Comparator;

class FriendComparator implements Comparator<Friend> {
	
	FriendComparator(FriendCache cache) {
		this.cache = cache;
	}
	
	final FriendCache cache;

	@Override
	public int compare(Friend lhs, Friend rhs) {
		return lhs.uid.compareTo(rhs.uid);
	}

}
