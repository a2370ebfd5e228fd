/*
 * Stores the recent-conversation list in the recents table, one row per target id and chat type,
 * enforced by a unique index on those two columns. Saving uses insert-or-replace, so a
 * conversation saved again replaces its earlier row. Listing pages rows newest first by time,
 * optionally only the visible ones.
 */
package com.lanvelor.evdevan.chat.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.core.json.EntityMapper;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

import java.util.ArrayList;
import java.util.List;

public class RecentTable extends TableBase
{
	public int deleteRecent(String targetId, int chatType) {
		String where = "toid=? and chattype=?";
		// The chat type arrives as a raw int and is turned into a string argument for the INT
		// chattype column.
		String[] args = { targetId, "" + chatType };
		return delete(getTableName(), where, args);
	}
	
	@Override
	public String getTableName()
	{
		return "recents";
	}
	
	@Override
	public List<String> getUpgradeSql(int newVersion, int oldVersion)
	{	
		List<String> list = new ArrayList<String>();
		
		// Adds subtype only when moving from -1 to 2 and the column is missing, so a table already
		// created with the column is left alone.
		if (oldVersion == -1 && newVersion == 2) {
			if (!hasColumn("subtype")) {
				list.add("ALTER TABLE recents ADD subtype INT ");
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
		list.add("CREATE TABLE IF NOT EXISTS " + getTableName() + "(toid TEXT NOT NULL," 
						+ "toname TEXT," + "chattype INT," + "subtype INT," + "dir INT," + "type INT,"
						+ "unreadcount INT," + "istop INT," + "isnotify INT," 
						+ "isshow INT," + "isdel INT," + "time INT,"  
						+ "content TEXT, " + "attach TEXT)");
		list.add("CREATE INDEX IF NOT EXISTS " + getTableName() + "_id_index on " + getTableName() + "(toid)");
		list.add("CREATE UNIQUE INDEX IF NOT EXISTS " + getTableName() + "_id_type_index on " + getTableName() + "(toid, chattype)");
		list.add("CREATE UNIQUE INDEX IF NOT EXISTS " + getTableName() + "_id_type_index on " + getTableName() + "(toid, chattype)");
		
		return list;
	}
	
	public void saveRecent(Recent conversation)
	{
		List<Recent> list = new ArrayList<Recent>();
		list.add(conversation);
		
		saveRecents(list);
	}
	
	public void saveRecents(List<Recent> conversations)
	{
		for (Recent conversation : conversations) {
			if (isEmpty(conversation.toId)) {
				Logger.info("save convs cancel, convsId is null");
				continue;
			}
			
			ContentValues values = EntityMapper.toValues(conversation);
			
			insertOrReplace(getTableName(), null, values);
		}
	}
	
	public List<Recent> getRecents(int from, int count, boolean isShow)
	{
		List<Recent> list = new ArrayList<Recent>();
				
		// from and count are joined into the SQL as offset and row count, so from 0 and count 20
		// give the 20 newest rows. With isShow set, only rows whose isshow is 1 are counted.
		String sql = "select * from " + getTableName()  
				+ (isShow ? " where isshow=1 " : "") // 检索 可显示列表数据
				+ " order by time desc "
				+ "limit "
				+ from + "," + count;
		
		Cursor cursor = rawQuery(sql, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Recent conv = new Recent();				
				EntityMapper.fill(conv, cursor);
				
				list.add(conv);
			}
			
			cursor.close();
		}
		
		return list;
	}
}
