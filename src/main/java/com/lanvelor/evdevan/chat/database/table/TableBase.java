/*
 * Base for every table class. It fetches the shared database from DatabaseManager on each call,
 * and its helpers time and log each delete, replace and query. With no open database the helpers
 * log an error and return -1 for writes or null for cursors, which is why callers check for null
 * cursors. Subclasses supply the name, version and statement lists, which createTables and upgrade
 * run one by one during DatabaseManager initialization.
 */
package com.lanvelor.evdevan.chat.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanvelor.evdevan.chat.database.DatabaseManager;
import com.lanvelor.evdevan.chat.core.log.Logger;

import java.util.List;

public abstract class TableBase
{
	private void logTiming(long time, String text)
	{
		Logger.info("db " + text + " " + (System.currentTimeMillis() - time) + "ms");
	}
	
	private void execAll(List<String> sqlList)
	{
		// A null list and blank statements are skipped; an execSQL error is not caught here and
		// reaches the caller.
		if (sqlList == null) return;

		for (String sql : sqlList) {
			if (sql != null && sql.trim().length() > 0) {
				getDatabase().execSQL(sql);
			}
		}
	}

	/**
	 * @return null, 数据库出错
	 */
	private final SQLiteDatabase getDatabase() {
		return DatabaseManager.getInstance().getDatabase();
	}
	
	public boolean hasColumn(String key) {
		boolean has = false;

		Cursor cursor = null;
		try {
			// limit 0 returns no rows but still reports the column names, so getColumnIndex shows
			// whether the column exists. A failing query, such as one on a missing table, yields
			// false.
			cursor = rawQuery(
					"SELECT * FROM " + getTableName() + " limit 0", null);
			if (cursor != null) {
				has = cursor.getColumnIndex(key) >= 0;
				cursor.close();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return has;
	}

	public boolean tableExists() {
		// Starts as true but becomes false when the cursor is null, has no row, or the
		// sqlite_master count is zero.
		boolean exists = true;

		Cursor cursor = rawQuery(
				"SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?",
				new String[] { getTableName() });
		if (cursor != null) {
			if (cursor.moveToNext()) {
				if (cursor.getInt(0) <= 0) {
					// 查判当前表是否存在
					exists = false;
				}
			}
			else {
				exists = false;
			}
			
			cursor.close();
		}
		else {
			exists = false;
		}

		return exists;
	}
	
	private boolean hasDatabase()
	{
		if (getDatabase() == null) {
			Logger.error("err! db is null");
			return false;
		}
		
		return true;
	}

	protected int delete(String table, String where, String[] whereArgs)
	{
		if (!hasDatabase()) return -1;
		
		long time = System.currentTimeMillis();
		int result = getDatabase().delete(table, where, whereArgs);
		logTiming(time, "delete " + table);
		
		return result;
	}
	
	protected long insertOrReplace(String table, String nullColumnHack,
			ContentValues values)
	{		
		if (!hasDatabase()) return -1;
		
		long time = System.currentTimeMillis();
		// SQLiteDatabase.replace returns the new row ID, or -1 on error.
		long result = getDatabase().replace(table, nullColumnHack, values);
		logTiming(time, "replace " + table);
		
		return result;
	}
	
	protected Cursor rawQuery(String sql, String[] args)
	{		
		if (!hasDatabase()) return null;
		
		long time = System.currentTimeMillis();
		
		Cursor cursor = getDatabase().rawQuery(sql, args);
		logTiming(time, "rawQuery");
		
		return cursor;
	}
	
	protected Cursor query(String table, String[] selects, String where,
			String[] whereArgs, String group, String having, String order)
	{
		if (!hasDatabase()) return null;
		
		long time = System.currentTimeMillis();
		
		Cursor cursor = getDatabase().query(table, selects, where, whereArgs,
				group, having, order);
		
		logTiming(time, "query " + table);
		
		return cursor;
	}
	
	protected Cursor queryLimit(String table, String[] selects, String where,
			String[] whereArgs, String group, String having, String order, String limit)
	{
		if (!hasDatabase()) return null;
		
		long time = System.currentTimeMillis();
		
		Cursor cursor = getDatabase().query(table, selects, where, whereArgs,
				group, having, order, limit);
		
		logTiming(time, "query " + table);
		
		return cursor;
	}
	
	String getString(Cursor cursor, String key)
	{
		return cursor.getString(cursor.getColumnIndex(key));
	}
	
	int getInt(Cursor cursor, String key)
	{
		return cursor.getInt(cursor.getColumnIndex(key));
	}
	
	boolean isEmpty(String text)
	{
		// Treats null, whitespace-only text and the word null in any letter case as empty, so both
		// "NULL" and "  " are rejected.
		return text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text);
	}
	
	public abstract String getTableName();
	
	public abstract int getVersion();
	
	protected abstract List<String> getCreateSql();
	
	protected abstract List<String> getUpgradeSql(int newVersion, int oldVersion);
	
	public void upgrade(int newVersion, int oldVersion)
	{
		execAll(getUpgradeSql(newVersion, oldVersion));
	}
	
	public void createTables()
	{
		execAll(getCreateSql());
	}
}
