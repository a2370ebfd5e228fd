package com.lanvelor.evdevan.chat.sdk.msg.entity.attach;

import com.lanvelor.evdevan.chat.sdk.FNEntity;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgType;

public class MsgAttach extends FNEntity {

	public static MsgType[] SHOULD_UPLOAD_TYPE = new MsgType[] { MsgType.FILE, MsgType.IMAGE, MsgType.VOICE, MsgType.VIDEO };

	/**
	 * Returns null for a null type and for any type without a case here, VIDEO included, so
	 * callers must check for null.
	 */
	public static MsgAttach creatAttach(MsgType type) {
		MsgAttach attach = null;
		if (type != null) {
			switch (type) {
			case FILE:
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
