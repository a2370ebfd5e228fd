/*
 * Chat kinds with int codes; valueOf(int) scans all constants and returns UNDEFINE when no code
 * matches, e.g. 7.
 */
package com.lanvelor.evdevan.chat.sdk.msg.entity;

public enum ChatType {
	UNDEFINE(0),
	SINGLE(1),
	GROUP(2),
	CHANNEL(3);

	private int value;

	private ChatType(int value) {
		this.value = value;
	}

	public static ChatType valueOf(int value) {
		for (ChatType type : ChatType.values()) {
			if (type.value == value) {
				return type;
			}
		}
		return UNDEFINE;
	}

	public int getValue() {
		return value;
	}
}
