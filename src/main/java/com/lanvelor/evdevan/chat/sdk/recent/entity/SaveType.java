/*
 * Two-state save flag stored as 0 or 1; any other integer, such as 7, reads back as SAVE.
 */
package com.lanvelor.evdevan.chat.sdk.recent.entity;

public enum SaveType {
	NOT_SAVE(0), SAVE(1),;

	private int value;

	private SaveType(int v) {
		value = v;
	}

	public static SaveType valueOf(int v) {
		SaveType[] vs = values();
		for (SaveType t : vs) {
			if (t.value == v) {
				return t;
			}
		}

		return SAVE;
	}

	public int getValue() {
		return value;
	}
}
