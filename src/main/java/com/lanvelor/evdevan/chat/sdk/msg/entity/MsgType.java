/*
 * Message kinds, each with an int code and a bracketed label that MsgBuilder uses as the content
 * of image and voice messages. Codes run from 0 to 10, plus 99, and valueOf(int) returns UNDEFINE
 * for any other code, e.g. 11.
 */
package com.lanvelor.evdevan.chat.sdk.msg.entity;

public enum MsgType {
	UNDEFINE(0, "未定义"),
	TEXT(1, "[文本]"),
	IMAGE(2, "[图片]"),
	VOICE(3, "[语音]"),
	VIDEO(4, "[视频]"),
	LOCATION(5, "[位置]"),
	LINK(6, "[链接]"),
	MUSIC(7, "[音乐]"),
	FILE(8, "[文件]"),
	CARD(9, "[卡片]"),
	TIP(10, "[提示]"),
	SYS(99, "[系统消息]");

	private int value;
	private String description;

	private MsgType(int value, String description) {
		this.value = value;
		this.description = description;
	}

	public static MsgType valueOf(int value) {
		for (MsgType type : MsgType.values()) {
			if (type.value == value) {
				return type;
			}
		}
		return UNDEFINE;
	}

	public String getDescription() {
		return description;
	}

	public int getValue() {
		return value;
	}
}
