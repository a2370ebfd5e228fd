/*
 * Message direction with int codes; valueOf(int) returns UNDEFINE for any code other than 1 or 2.
 */
package com.lanvelor.evdevan.chat.sdk.msg.entity;

public enum MsgDir {
	UNDEFINE(0),
	SEND(1),
	RECEIVE(2);

	private int value;

	private MsgDir(int value) {
		this.value = value;
	}

	public static MsgDir valueOf(int value) {
		for (MsgDir dir : MsgDir.values()) {
			if (dir.value == value) {
				return dir;
			}
		}
		return UNDEFINE;
	}

	public int getValue() {
		return value;
	}
}
