/*
 * Integer codes for the kind of photo being uploaded; valueOf(int) maps unknown codes, e.g. 7, to
 * UNDEFINE.
 */
package com.lanvelor.evdevan.chat.sdk.photo.entity;

public enum PhotoUploadType {

	UNDEFINE(0),
	ICON(1), PHOTO(2), CHAT_IMAGE(3);

	private int value;

	private PhotoUploadType(int val) {
		this.value = val;
	}

	public static PhotoUploadType valueOf(int val) {
		PhotoUploadType[] vals = values();

		for (PhotoUploadType v : vals) {
			if (v.value == val) {
				return v;
			}
		}

		return UNDEFINE;
	}

	public int getValue() {
		return value;
	}
}
