/*
 * Keeps string settings as key/value rows in the cfgs table. saveConfig writes with
 * insert-or-replace, so each key holds only its latest value, and getConfig reads that value back.
 */
package com.lanvelor.evdevan.chat.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.lanvelor.evdevan.chat.core.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ConfigTable extends TableBase
{
	@Override
	public List<String> getCreateSql()
	{		
		List<String> list = new ArrayList<String>();
		list.add("CREATE TABLE IF NOT EXISTS " + getTableName() + "(key TEXT NOT NULL UNIQUE primary key,val TEXT)");
		list.add("CREATE INDEX IF NOT EXISTS cfg_key_index on " + getTableName() + "(key)");
		
		return list;
	}

	@Override
	public int getVersion()
	{
		return 1;
	}
	
	@Override
	public String getTableName()
	{
		return "cfgs";
	}

	@Override
	public List<String> getUpgradeSql(int newVersion, int oldVersion)
	{
		// Returning null is allowed because TableBase skips a null statement list, so an upgrade
		// runs nothing.
		return null;
	}
	
	public int saveConfig(String key, String value)
	{
		int result = 0;
		
		if (isEmpty(key)) {
			Logger.info("save cfg cancel, key is isEmpty");
		}
		else {
			ContentValues values = new ContentValues();
			values.put("key", key);
			values.put("val", value);
			
			// The row ID from replace is narrowed to int; -1 means failure or no open database,
			// and 0 is returned when the key is empty.
			result = (int) insertOrReplace(getTableName(), null, values);
		}
		
		return result;
	}
	
	public String getConfig(String key)
	{
		// A missing key or a null cursor leaves this initial default as the result.
		String value = "";
		
		Cursor cursor = query(getTableName(), new String[]{"*"},
				"key=?", new String[]{key}, null, null, null);
		if (cursor != null) {			
			if (cursor.moveToNext()) {
				value = getString(cursor, "val");
			}
			cursor.close();
		}
		
		return value;
	}
}
