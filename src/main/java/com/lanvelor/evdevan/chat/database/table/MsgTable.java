/*
 * Stores chat messages in the msgs table, keyed by msgid, and pages them per conversation, which
 * is identified by target id plus chat type. Loading fills a Msg from the row, then builds its
 * attachment from the message type and fills it from the JSON in the attach column. Creating the
 * table also installs a trigger that records the server time of the newest received message in
 * cfgs.
 */
package com.lanvelor.evdevan.chat.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.core.json.EntityMapper;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgDir;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttach;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MsgTable extends TableBase
{
	static String tableName = "msgs";
	
	private Msg fromCursor(Cursor cursor)
	{
		Msg model = new Msg();
		
		EntityMapper.fill(model, cursor);
		
		// When creatAttach returns null, the attach column is not read. If the JSON fails to
		// parse, the error is printed and the message is still returned.
		model.attach = MsgAttach.creatAttach(model.msgType);
		if (model.attach != null) {
			String text = getString(cursor, "attach");
			try {
				EntityMapper.fill(model.attach, new JSONObject(text));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return model;
	}

	public int saveMsg(Msg msg)
	{
		List<Msg> list = new ArrayList<Msg>();
		list.add(msg);
		return saveMsgs(list);
	}
	
	public int deleteByTarget(String targetId, ChatType chatType) {
		String where = "toid=? and chattype=?";
		// The chat type is passed as its numeric value in string form, to match the INT chattype
		// column.
		String[] args = { targetId, "" + chatType.getValue() };
		return delete(tableName, where, args);
	}
	
	public int saveMsgs(List<Msg> msgs)
	{
		if (msgs == null || msgs.size() == 0) 
			return 0;
		
		int result = 0;
		
		for (Msg msg : msgs) {
			if (isEmpty(msg.msgId)) {
				Logger.info("save msg cancel, msgId is null");
				continue;
			}
			
			MsgAttach attach = msg.attach;
			
			ContentValues values = EntityMapper.toValues(msg);
			
			// The result is the row ID of the last message written. It is 0 when the list is null
			// or empty or every msgId was empty, and -1 when no database is open.
			result = (int) insertOrReplace(tableName, null, values);
		}
		
		return result;
	}
	
	@Override
	public String getTableName()
	{
		return tableName;
	}
	
	@Override
	public List<String> getUpgradeSql(int newVersion, int oldVersion)
	{
		List<String> list = new ArrayList<String>();
		
		// Adds subtype only for a move from -1 to 2, and only if the existing table lacks the
		// column, so running it again never adds the column twice.
		if (oldVersion == -1 && newVersion == 2) {
			if (!hasColumn("subtype")) {
				list.add("ALTER TABLE " + tableName + " ADD subtype INT ");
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
		list.add("CREATE TABLE IF NOT EXISTS " + tableName + "(msgid TEXT NOT NULL UNIQUE primary key," 
						+ "chattype INT," + "subtype INT," + "toid TEXT," + "toname TEXT," + "fromid TEXT," + "fromname TEXT," 
						+ "dir INT," + "isacked INT," + "status INT,"
						+ "msgtype INT," + "time INT," + "stime INT," 
						+ "content TEXT," + "attach TEXT)");
		list.add("CREATE INDEX IF NOT EXISTS " + tableName + "_msgid_index on " + tableName  + "(msgid)");
		
		// Fires after each insert, including rows written by insert-or-replace, when the direction
		// equals the receive value. It upserts a fixed cfgs key, so ConfigTable.getConfig with
		// that key returns the stime of the latest received message.
		list.add(new StringBuilder()
        .append("CREATE TRIGGER IF NOT EXISTS trigger_").append("msg_recv_time_latest")
        .append(" AFTER INSERT ON ")
        .append(tableName)
        .append(" WHEN new.dir=")
        .append(MsgDir.RECEIVE.getValue())
        .append(" BEGIN ")
        .append(" REPLACE INTO cfgs(key,val) VALUES (\"__msg_recv_time_latest__\", new.stime);")
        .append(" END;").toString());
		
		return list;
	}
	
	public List<Msg> getMsgsByRecent(Recent recent, int from, int count)
	{
		return getMsgs(recent.toId, recent.chatType, from, count);
	}
	
	public List<Msg> getMsgs(String targetId, ChatType chatType, int from, int count)
	{
		List<Msg> list = new ArrayList<Msg>();
		
		// SQLite reads this as offset then row count, newest stime first. For example, from 20 and
		// count 10 give the 21st to 30th newest messages.
		String limit = from + "," + count;
		String[] columns = new String[]{"*"};
		String selection = "toid=? and chattype=?"; 
		String[] selectionArgs = new String[]{targetId, "" + chatType.getValue()};
		
		Cursor cursor = queryLimit(tableName, columns, selection, selectionArgs, null, null, "stime desc", limit);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Msg model = fromCursor(cursor);
				list.add(model);
			}
			
			cursor.close();
		}
		
		return list;
	}
	
	public int deleteMsg(Msg msg) {
		int result = 0;
		if (msg != null) {
			String where = "msgid=?";
			String[] args = { msg.msgId };
			result = delete(tableName, where, args);
		}
		
		return result;
	}
}
