/*
 * Image attachment that adds pixel size and derives thumbnail locations from the inherited path
 * and URL.
 */
package com.lanvelor.evdevan.chat.sdk.msg.entity.attach;

import com.lanvelor.evdevan.chat.core.json.JsonField;

public class MsgAttachImage extends MsgAttachFile {

	@JsonField(key = "w")
	public int width;

	@JsonField(key = "h")
	public int height;

	public String getThumbPath() {
		// A blank path gives an empty string; otherwise a suffix is appended, e.g. "/a/b.jpg"
		// becomes "/a/b.jpg.1".
		if (path == null || path.trim().length() == 0) {
			return "";
		} else {
			return path + ".1";
		}
	}

	public String getThumbUrl() {
		if (url == null || url.trim().length() == 0) {
			return "";
		} else {
			return url + "~360x360";
		}
	}
}
