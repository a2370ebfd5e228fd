/*
 * FileUploadApi builds it from the raw answer text through the BaseResponse constructor, then
 * passes photo on as the caller's result.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;

/**
 * The "data" object of an upload's answer: the stored file as a PhotoInfo (id and URL).
 */
public class FileUploadResponse extends BaseResponse {
	@JsonField(name = "data")
	public PhotoInfo photo;

	public FileUploadResponse(String json) {
		super(json);
	}
}
