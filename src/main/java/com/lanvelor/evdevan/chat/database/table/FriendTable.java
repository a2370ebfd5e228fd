/*
 * Stores Friend records in the friends table, keyed by uid. EntityMapper turns entities into
 * column values and cursor rows back into entities. Writes use insert-or-replace, so saving a uid
 * again overwrites its row, and deletes go by uid.
 */
package com.lanvelor.evdevan.chat.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.core.json.EntityMapper;
import com.lanvelor.evdevan.chat.sdk.friend.entity.Friend;

import java.util.ArrayList;
import java.util.List;

public class FriendTable extends TableBase
{
	private Friend fromCursor(Cursor cursor)
	{
		Friend model = new Friend();
		
		EntityMapper.fill(model, cursor);
		return model;
	}
	
	/**
	 * Returns the row ID of the last row written, not a count. With two valid friends it is the
	 * second row's ID, and it is 0 if every entry was skipped for an empty uid.
	 */
	public int saveFriends(List<Friend> friends)
	{
		int result = 0;
		
		for (Friend friend : friends) {
			if (isEmpty(friend.uid)) {
				Logger.info("save user cancel, userId is isEmpty");
				continue;
			}
			
			ContentValues values = EntityMapper.toValues(friend);
			
			result = (int) insertOrReplace(getTableName(), null, values);
		}
		
		return result;
	}

	@Override
	public String getTableName()
	{
		return "friends";
	}

	@Override
	public List<String> getUpgradeSql(int newVersion, int oldVersion)
	{
		return null;
	}

	@Override
	public int getVersion()
	{
		return 1;
	}
	
	public int deleteFriend(String friendId)
	{
		// Returns the number of rows removed, at most one because uid is the primary key, or -1
		// when no database is open.
		return delete(getTableName(), "uid=?", new String[] {friendId});
	}

	@Override
	public List<String> getCreateSql()
	{
		List<String> list = new ArrayList<String>();
		list.add("CREATE TABLE IF NOT EXISTS " + getTableName() + "(uid TEXT NOT NULL UNIQUE primary key," 
				+ "nick TEXT," + "avatar TEXT)");
		list.add("CREATE INDEX IF NOT EXISTS friend_uid_index on " + getTableName() + "(uid)");
		
		return list;
	}
	
	public List<Friend> getFriends()
	{
		List<Friend> list = new ArrayList<Friend>();
		
		Cursor cursor = rawQuery("select * from friends", null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Friend friend = fromCursor(cursor);
				list.add(friend);
			}
			
			cursor.close();
		}
		
		return list;
	}
}
