package com.lanvelor.evdevan.chat.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.database.table.ChannelTable;
import com.lanvelor.evdevan.chat.database.table.ConfigTable;
import com.lanvelor.evdevan.chat.database.table.FriendTable;
import com.lanvelor.evdevan.chat.database.table.GroupTable;
import com.lanvelor.evdevan.chat.database.table.MsgTable;
import com.lanvelor.evdevan.chat.database.table.RecentTable;
import com.lanvelor.evdevan.chat.database.table.TableBase;
import com.lanvelor.evdevan.chat.database.table.UserTable;
import com.lanvelor.evdevan.chat.core.database.table.VersionTable;
import com.lanvelor.evdevan.chat.msg.ModuleManager;

/**
 * Registry of table modules. initialize opens the database, then registers every table and creates
 * or upgrades it.
 */
public class DatabaseManager extends ModuleManager<TableBase> implements Initializer
{
	private static DatabaseManager instance = new DatabaseManager();
	
	private DatabaseManager()
	{
		
	}
	
	public static DatabaseManager getInstance()
	{
		return instance;
	}
	
	private void registerTables()
	{
		register(FriendTable.class);
		register(MsgTable.class);
		register(RecentTable.class);
		register(GroupTable.class);
		register(ChannelTable.class);
		register(UserTable.class);
		register(ConfigTable.class);
		register(VersionTable.class);
	}
	
	private void upgradeTables()
	{
		// Ends as the highest getVersion among all tables. For example, tables at versions 1 and
		// 2 give 2. The database version is only ever raised, never lowered.
		int newDbVersion = 0;
		// The version table is created before the loop because every iteration reads saved
		// versions from it.
		int oldDbVersion = getDatabase().getVersion();
		
		get(VersionTable.class).createTables();
		
		for (TableBase table : getModules()) {
			if (newDbVersion < table.getVersion())
				newDbVersion = table.getVersion();
			
			// 先版本升级
			try {
				int savedVersion = get(VersionTable.class).getVersion(table.getTableName());
				if (savedVersion != table.getVersion()) {
					// && 表已经存在
					if (table.tableExists()) {
						// Runs only for a table that already exists and whose saved version
						// differs from getVersion. Arguments go in (new, old) order, matching
						// TableBase.upgrade.
						table.upgrade(table.getVersion(), savedVersion);
						// 保存当前版本
						get(VersionTable.class).saveVersion(table.getTableName(), table.getVersion());
					}
				}
			}
			catch (Exception e) {
				// A failed upgrade is logged, and the loop still runs create SQL and moves on to
				// the next table.
				e.printStackTrace();
			}
			
			// 再创建表
			try {
				// Runs after the upgrade step, so indexes and triggers are created against the
				// altered columns. The IF NOT EXISTS clauses make this a no-op for parts that
				// already exist.
				table.createTables();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// 修改总体版本号
		if (newDbVersion > oldDbVersion)
			getDatabase().setVersion(newDbVersion);
	}
	
	@Override
	public void initialize(Context context)
	{
		clear();
		
		// The database must be open before upgradeTables queries it.
		DatabaseHolder.getInstance().open(context);
		
		// 注册表
		registerTables();
		// 对表支持升级
		upgradeTables();
	}
	
	public void close()
	{
		DatabaseHolder.getInstance().close();
	}
	
	public SQLiteDatabase getDatabase()
	{
		return DatabaseHolder.getInstance().getDatabase();
	}
}
