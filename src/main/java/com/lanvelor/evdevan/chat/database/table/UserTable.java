/*
 * Stores UserInfo profiles in the users table, keyed by uuid, at schema version 2. Writes go
 * through EntityMapper and insert-or-replace, so saving a uuid again overwrites its row. getUser
 * fills one profile from the matching row or returns null.
 */
package com.lanvelor.evdevan.chat.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.core.json.EntityMapper;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserTable extends TableBase
{
	private UserInfo fromCursor(Cursor cursor)
	{
		UserInfo user = new UserInfo();
		EntityMapper.fill(user, cursor);
		
		return user;
	}
	
	public int saveUsers(List<UserInfo> users)
	{
		int result = 0;
		
		for (UserInfo user : users) {
			// Profiles with an empty uuid are logged and skipped. The return value is the row ID
			// of the last write, or 0 if nothing was written.
			if (isEmpty(user.uuid)) {
				Logger.info("save user cancel, uuid is isEmpty");
				continue;
			}
			
			ContentValues values = EntityMapper.toValues(user);
			
			result = (int) insertOrReplace(getTableName(), null, values);
		}
		
		return result;
	}
	
	@Override
	public String getTableName()
	{
		return "users";
	}
	
	@Override
	public List<String> getUpgradeSql(int newVersion, int oldVersion)
	{
		List<String> list = new ArrayList<String>();
		
		// For a move from -1 to 2, isOnline acts as the marker. If it is missing, all twelve
		// columns from isOnline to isenemy are added to match the version-2 create statement; if
		// it is present, none are added.
		if (newVersion == 2 && oldVersion == -1) {
			if (!hasColumn("isOnline")) {
				list.add("ALTER TABLE users ADD isOnline INT;");
				list.add("ALTER TABLE users ADD distance TEXT;");
				list.add("ALTER TABLE users ADD fansnum INT;");
				list.add("ALTER TABLE users ADD isfans INT;");
				list.add("ALTER TABLE users ADD follownum INT;");
				list.add("ALTER TABLE users ADD isfollow INT;");
				list.add("ALTER TABLE users ADD upnum INT;");
				list.add("ALTER TABLE users ADD isup INT;");
				list.add("ALTER TABLE users ADD blacknum INT;");
				list.add("ALTER TABLE users ADD isblack INT;");
				list.add("ALTER TABLE users ADD enemynum INT;");
				list.add("ALTER TABLE users ADD isenemy INT;");
			}
		}
		
		return list;
	}
	
	@Override
	public int getVersion()
	{
		return 2;
	}

	@Override
	public List<String> getCreateSql()
	{
		List<String> list = new ArrayList<String>();
		list.add("CREATE TABLE IF NOT EXISTS " + getTableName() 
						+ "(uuid TEXT NOT NULL UNIQUE primary key," 
					+ "nick TEXT," + "avatar TEXT,sex INT,age INT,level TEXT,addr TEXT,desc TEXT," + "isOnline INT," 
						+ "distance TEXT," + "fansnum INT," + "isfans INT," 
						+ "follownum INT," + "isfollow INT," + "upnum INT," + "isup INT," + "blacknum INT," + "isblack INT," + "enemynum INT," + "isenemy INT," 
						+ "ext TEXT)");
		list.add("CREATE INDEX IF NOT EXISTS user_uid_index on " + getTableName() + "(uuid)");
		
		return list;
	}
	
	public UserInfo getUser(String uuid)
	{
		UserInfo user = null;
		
		Cursor cursor = query(getTableName(), new String[]{"*"},
				"uuid=?", new String[]{uuid}, null, null, null);
		
		// A null cursor, meaning no open database, and an unknown uuid both give null.
		if (cursor != null) {
			if (cursor.moveToNext()) {
				user = fromCursor(cursor);
			}
			cursor.close();
		}
		
		return user;
	}
}
