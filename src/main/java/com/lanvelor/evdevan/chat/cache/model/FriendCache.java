/*
 * Mirrors the whole friend table in memory. rebuild clears the map and reloads every friend keyed
 * by uid. Lookups only read memory, so friends added after a rebuild are absent until the next
 * one.
 */
package com.lanvelor.evdevan.chat.cache.model;

import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.database.table.FriendTable;
import com.lanvelor.evdevan.chat.sdk.friend.entity.Friend;

import java.util.Comparator;

public class FriendCache extends BaseCache<Friend> {
	
	private Comparator<Friend> comparator = new FriendComparator(this);

	@Override
	protected String getKey(Friend obj) {
		return obj.uid;
	}

	@Override
	protected Comparator<? super Friend> getComparator() {
		// No comparator here, so getSortedValues returns plain map order.
		return null;
	}

	public Friend getFriend(String uuid) {
		return getMap().get(uuid);
	}
	
	/**
	 * 判断好友是否存在
	 */
	public boolean contains(String uid) {
		return getMap().containsKey(uid);
	}

	@Override
	public void rebuild() {
		clear();
		FriendTable friendTable = DatabaseManager.getInstance().getModule(FriendTable.class);
		putAll(friendTable.getFriends());
	}

}
