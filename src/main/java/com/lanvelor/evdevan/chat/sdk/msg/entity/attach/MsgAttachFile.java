/*
 * Attachment data for a file-like message, with each field mapped to a short JSON key, plus a
 * check on whether the stored local path still points at an existing file.
 */
package com.lanvelor.evdevan.chat.sdk.msg.entity.attach;

import com.lanvelor.evdevan.chat.core.json.JsonField;

import java.io.File;

public class MsgAttachFile extends MsgAttach {

	@JsonField(key = "ext")
	public String extension;

	@JsonField(key = "name")
	public String displayName;

	@JsonField(key = "md5")
	public String md5;

	@JsonField(key = "path")
	public String path;

	@JsonField(key = "url")
	public String url;

	@JsonField(key = "size")
	public long size;

	@JsonField(key = "status")
	public AttachStatus status = AttachStatus.UNDEFINE;

	public boolean isLocalFileExist() {
		// A null, empty or whitespace-only path counts as missing without touching the file
		// system.
		if (path != null && path.trim().length() > 0) {
			File file = new File(path);
			return file.exists();
		} else {
			return false;
		}
	}

}
