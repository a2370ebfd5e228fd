/*
 * Stores GroupInfo records in the groups table, keyed by groupid, at schema version 1. Saving maps
 * each entity to columns through EntityMapper and writes with insert-or-replace, so saving a group
 * id again overwrites its row. Reading fills a new GroupInfo from the first matching row, or
 * returns null.
 */
package com.lanvelor.evdevan.chat.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.core.json.EntityMapper;
import com.lanvelor.evdevan.chat.sdk.group.entity.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupTable extends TableBase
{
	@Override
	public String getTableName()
	{
		return "groups";
	}

	@Override
	public List<String> getUpgradeSql(int newVersion, int oldVersion)
	{
		// An empty list means an upgrade of this table runs no statements.
		return new ArrayList<String>();
	}

	@Override
	public int getVersion()
	{
		return 1;
	}

	@Override
	public List<String> getCreateSql()
	{
		List<String> list = new ArrayList<String>();
		list.add("CREATE TABLE IF NOT EXISTS " + getTableName() + "(groupid TEXT NOT NULL UNIQUE primary key," 
						+ "groupname TEXT," + "grouptype INT," + "owner TEXT,"
						+ "addtime INT," + "maxcount INT," + "membercount INT," + "members TEXT)");
		list.add("CREATE INDEX IF NOT EXISTS " + getTableName() + "_id_index on " + getTableName() + "(groupid)");
		
		return list;
	}
	
	public void saveGroup(GroupInfo group)
	{
		List<GroupInfo> list = new ArrayList<GroupInfo>();
		list.add(group);
		
		saveGroups(list);
	}

	public void saveGroups(List<GroupInfo> groups)
	{
		for (GroupInfo group : groups) {
			// Groups with a null, blank or literal null id are logged and skipped without stopping
			// the loop.
			if (isEmpty(group.groupId)) {
				Logger.info("save group cancel, groupId is null");
				continue;
			}
			
			ContentValues values = EntityMapper.toValues(group);
			
			insertOrReplace(getTableName(), null, values);
		}
	}
	
	public GroupInfo getGroup(String groupId)
	{
		GroupInfo model = null;
		Cursor cursor = query(getTableName(), new String[]{"*"},
				"groupid=?", new String[]{groupId}, null, null, null);
		
		// A null cursor means no database is open, and the result is then null, the same as for an
		// unknown id.
		if (cursor != null) {
			if (cursor.moveToNext()) {
				model = new GroupInfo();
				
				EntityMapper.fill(model, cursor);
			}
			
			cursor.close();
		}
		
		return model;
	}

}
