/*
 * Send status with int codes 0 to 4; valueOf(int) returns UNDEFINE for code 0 and for any
 * unmatched code such as 5.
 */
package com.lanvelor.evdevan.chat.sdk.msg.entity;

public enum MsgStatus {
	UNDEFINE(0),
	DRAFT(1),
	SENDING(2),
	SUCC(3),
	FAIL(4);

	private int value;

	private MsgStatus(int value) {
		this.value = value;
	}

	public static MsgStatus valueOf(int value) {
		for (MsgStatus status : MsgStatus.values()) {
			if (status.value == value) {
				return status;
			}
		}
		return UNDEFINE;
	}

	public int getValue() {
		return value;
	}
}
