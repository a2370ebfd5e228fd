/*
 * Stores ChannelInfo records in the channels table, keyed by channelid, at schema version 1 with
 * no upgrade statements. Saving maps each entity to column values through EntityMapper and writes
 * with insert-or-replace, so saving an id that is already stored overwrites its row. Reading fills
 * a new entity from the first matching row.
 */
package com.lanvelor.evdevan.chat.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.core.json.EntityMapper;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelInfo;

import java.util.ArrayList;
import java.util.List;

public class ChannelTable extends TableBase
{
	@Override
	public String getTableName()
	{
		return "channels";
	}

	@Override
	public List<String> getUpgradeSql(int newVersion, int oldVersion)
	{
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
		list.add("CREATE TABLE IF NOT EXISTS " + getTableName() + "(channelid TEXT NOT NULL UNIQUE primary key," 
						+ "channelname TEXT," + "channeltype INT," + "savetype INT,"  + "joinlimit INT," 
						+ "avatar TEXT," + "desc TEXT," + "owner TEXT," + "admins TEXT,"
						+ "addtime INT," + "maxcount INT," + "membercount INT," + "members TEXT)");
		list.add("CREATE INDEX IF NOT EXISTS " + getTableName() + "_id_index on " + getTableName() + "(channelid)");
		
		return list;
	}
	
	/**
	 * Wraps the single channel in a list so it takes the same skip-and-replace path as a batch.
	 */
	public void saveChannel(ChannelInfo channel)
	{
		List<ChannelInfo> list = new ArrayList<ChannelInfo>();
		list.add(channel);
		
		saveChannels(list);
	}

	public void saveChannels(List<ChannelInfo> channels)
	{
		for (ChannelInfo channel : channels) {
			// Entries whose id is null, blank or the word null are logged and skipped, and the
			// rest of the list is still saved.
			if (isEmpty(channel.channelId)) {
				Logger.info("save channel cancel, channelId is null");
				continue;
			}
			
			ContentValues values = EntityMapper.toValues(channel);
			
			insertOrReplace(getTableName(), null, values);
		}
	}
	
	public ChannelInfo getChannel(String channelId)
	{
		ChannelInfo model = null;
		Cursor cursor = query(getTableName(), new String[]{"*"},
				"channelid=?", new String[]{channelId}, null, null, null);
		
		// A null cursor means no database is open; the method then returns null, the same as when
		// no row matches.
		if (cursor != null) {
			if (cursor.moveToNext()) {
				model = new ChannelInfo();
				
				EntityMapper.fill(model, cursor);
			}
			
			cursor.close();
		}
		
		return model;
	}

}
