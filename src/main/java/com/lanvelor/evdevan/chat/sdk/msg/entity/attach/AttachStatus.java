/*
 * Integer codes for an attachment's transfer state; the only negative codes are the two failures.
 */
package com.lanvelor.evdevan.chat.sdk.msg.entity.attach;

public enum AttachStatus {

	UNDEFINE(0),
	UPLOADING(3), UPLOAD_SUCC(1), UPLOAD_FAIL(-1), DOWNLOADING(4),
	DOWNLOAD_SUCC(2), DOWNLOAD_FAIL(-2);

	private int value;

	private AttachStatus(int val) {
		this.value = val;
	}

	/**
	 * Scans every constant, so an unmatched code such as 5 yields UNDEFINE instead of throwing.
	 */
	public static AttachStatus valueOf(int val) {
		AttachStatus[] vals = values();
		
		for (AttachStatus v : vals) {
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
