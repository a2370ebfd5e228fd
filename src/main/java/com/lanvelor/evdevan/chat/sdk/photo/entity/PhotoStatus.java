/*
 * Review states of a photo as integer codes; valueOf(int) returns UNCHECK for any unknown code,
 * e.g. 2.
 */
package com.lanvelor.evdevan.chat.sdk.photo.entity;

public enum PhotoStatus {

	UNCHECK(0),
	CHECK_FAIL(-1), CHECK_SUCC(1), DELETED(-2);

	private int value;

	private PhotoStatus(int val) {
		this.value = val;
	}
	
	public static PhotoStatus valueOf(int val) {
		PhotoStatus[] vals = values();
		
		for (PhotoStatus v : vals) {
			if (v.value == val) {
				return v;
			}
		}
		
		return UNCHECK;
	}
	
	public int getValue() {
		return value;
	}
}
