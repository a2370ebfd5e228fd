/*
 * Keeps one process-wide SQLiteDatabase handle for fnchat_v2.db in the chat data directory. open
 * closes any earlier handle and then opens or creates the file, and close releases the handle and
 * resets the field to null.
 */
package com.lanvelor.evdevan.chat.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanvelor.evdevan.chat.core.ChatDirs;

final class DatabaseHolder
{
	private static DatabaseHolder instance = new DatabaseHolder();
	private SQLiteDatabase database = null;
	
	private DatabaseHolder()
	{
		
	}
	
	public static DatabaseHolder getInstance()
	{
		return instance;
	}
	
	public void open(Context context)
	{
		String dbpath = ChatDirs.getDir(ChatDirs.dataDirName) + "/fnchat_v2.db";
		
		// Closing first means calling open a second time does not leave the earlier handle open.
		close();
		
		database = SQLiteDatabase.openOrCreateDatabase(dbpath, null, new IgnoreCorruptionHandler(this));
	}
	
	public void close()
	{
		if (database != null && database.isOpen())
			database.close();
		database = null;
	}
	
	/**
	 * Null until open has run, and again after close.
	 */
	public SQLiteDatabase getDatabase()
	{
		return database;
	}
	
}
