package com.lanvelor.evdevan.chat.sdk.msg.entity.attach;

import com.lanvelor.evdevan.chat.sdk.FNEntity;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgType;

public class MsgAttach extends FNEntity {

	public static MsgType[] SHOULD_UPLOAD_TYPE = new MsgType[] { MsgType.FILE, MsgType.IMAGE, MsgType.VOICE, MsgType.VIDEO };

	/**
	 * A video is carried as a file. Returns null for a null type and for any type without a case
	 * here, so callers must check for null.
	 */
	public static MsgAttach creatAttach(MsgType type) {
		MsgAttach attach = null;
		if (type != null) {
			switch (type) {
			case FILE:
			case VIDEO:
				attach = new MsgAttachFile();
				break;
			case IMAGE:
				attach = new MsgAttachImage();
				break;
			case VOICE:
				attach = new MsgAttachVoice();
				break;
			default:
				break;
			}
		}
		return attach;
	}
}
