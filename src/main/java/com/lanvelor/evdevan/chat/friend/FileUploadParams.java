/*
 * FileUploadApi.uploadFile sets both fields; ext is empty when the path has no extension after its
 * last slash.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

/**
 * Query of an upload: what the file is for (a PhotoUploadType value) and its extension.
 */
public class FileUploadParams extends BaseRequest {
	@JsonField(name = "type")
	public int type;
	@JsonField(name = "ext")
	public String ext;
}
