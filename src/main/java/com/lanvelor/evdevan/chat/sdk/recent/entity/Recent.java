/*
 * JSON-mapped record of one conversation in the recent list: its target, a summary of the last
 * message, time and flags such as top, notify, deleted and unread count. Two entries, or an entry
 * and a message, count as the same conversation when toId and chatType match.
 */
package com.lanvelor.evdevan.chat.sdk.recent.entity;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.sdk.FNEntity;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgDir;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttach;

public class Recent extends FNEntity {
	@JsonField(value = "toid")
	public String toId = "";

	@JsonField(value = "toname")
	public String toName = "";

	@JsonField(value = "chattype")
	public ChatType chatType = ChatType.UNDEFINE;

	@JsonField(value = "subtype")
	public int subType = 0;

	@JsonField(value = "isshow")
	public boolean isShow = true;

	@JsonField(value = "isdel")
	public boolean isDel = false;

	@JsonField(value = "dir")
	public MsgDir msgDir = MsgDir.UNDEFINE;

	@JsonField(value = "type")
	public MsgType msgType = MsgType.TEXT;

	@JsonField(value = "content")
	public String msgContent = "";

	@JsonField(value = "attach")
	public MsgAttach msgAttach = null;

	@JsonField(value = "time")
	public long time;

	@JsonField(value = "istop")
	public boolean isTop = false;

	@JsonField(value = "isnotify")
	public boolean isNotify = false;

	@JsonField(value = "unreadcount")
	public int unreadCount = 0;

	/**
	 * Matching ignores subtype and names, so any message with the same target and chat type pairs
	 * with this entry; a null message gives false.
	 */
	public boolean isSame(Msg msg) {
		return msg != null && toId.equals(msg.toId) && chatType == msg.chatType;
	}

	public boolean isSame(Recent r) {
		return r != null && toId.equals(r.toId) && chatType == r.chatType;
	}
}
