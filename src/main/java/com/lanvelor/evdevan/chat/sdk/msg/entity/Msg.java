/*
 * Message entity whose annotated fields map to the short JSON keys used by FNEntity's
 * serialization, with tag and forceUpdateRecent left out of it. Construction stamps the local
 * time, the server time from ChatSession, and draft and send defaults. fromJson rebuilds the
 * attachment as the class that matches msgType. Attachment upload, download and their status
 * checks all go through AttachManager.
 */
package com.lanvelor.evdevan.chat.sdk.msg.entity;

import com.lanvelor.evdevan.chat.core.json.JsonExclude;
import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.cache.callback.AttachManager;
import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNEntity;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttach;

import org.json.JSONObject;

public class Msg extends FNEntity {
	@JsonField(name="msgid")
	public String msgId = "";

	@JsonField(name="fromid")
	public String fromId = "";

	@JsonField(name="fromname")
	public String fromName = "";

	@JsonField(name="toid")
	public String toId = "";

	@JsonField(name="toname")
	public String toName = "";

	@JsonField(name="chattype")
	public ChatType chatType = ChatType.SINGLE;

	//单聊 SingleType
	//频道 ChannelType
	@JsonField(name="subtype")
	public int subType = 0;

	@JsonField(name="msgtype")
	public MsgType msgType = MsgType.TEXT;

	@JsonField(name="dir")
	public MsgDir direct = MsgDir.SEND;

	@JsonField(name="status")
	public MsgStatus status = MsgStatus.DRAFT;

	@JsonField(name="time")
	public long time = System.currentTimeMillis();

	/**
	 * Filled at construction from ChatSession's server time, separately from the local time field
	 * above.
	 */
	@JsonField(name="stime")
	public long stime = ChatSession.getServerTime();

	@JsonField(name="content")
	public String content = "";

	@JsonField(name="attach")
	public MsgAttach attach = null;

	@JsonExclude
	public boolean forceUpdateRecent = true;

	@JsonExclude
	public Object tag;

	@Override
	public FNEntity fromJson(JSONObject json) {
		FNEntity ret = super.fromJson(json);
		try {
			if (json != null && json.has("attach")) {
				JSONObject aJson = json.getJSONObject("attach");
				// Runs after super.fromJson so the attachment class is picked from msgType as it
				// stands at that point.
				attach = MsgAttach.creatAttach(msgType);
				attach.fromJson(aJson);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public void downloadAttach() {
		AttachManager.getInstance().downloadAttach(this);
	}

	public boolean hasDownloadAttach() {
		return AttachManager.hasDownloadAttach(this);
	}

	public boolean hasUploadAttach() {
		return AttachManager.hasUploadAttach(this);
	}

	public boolean isAvail() {
		// Needs a non-blank toId and a chatType that is neither null nor UNDEFINE; for example, a
		// toId of only spaces fails the trim check.
		return toId != null && toId.trim().length() > 0 && chatType != null && chatType != ChatType.UNDEFINE;
	}

	public void uploadAttach() {
		// Starts the upload with no callback.
		uploadAttach(null);
	}

	public void uploadAttach(FNCallback<Void> callback) {
		AttachManager.getInstance().uploadAttach(this, callback);
	}
}
