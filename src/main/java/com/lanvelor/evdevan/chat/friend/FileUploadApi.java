/*
 * Reads the whole local file into memory, then sends it as one upload whose query carries the
 * upload type and the extension taken from the path. The raw JSON answer becomes a
 * FileUploadResponse, and its photo goes to handleResponse with the caller's callback. If the file
 * can't be read, the callback is answered at once and nothing is sent.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.RequestManager;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoUploadType;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Uploads a file: POST with the common parameters, type and ext in the query and the file's bytes as
 * the body. The answer's data is the stored file as a PhotoInfo; its url serves the bytes.
 */
public class FileUploadApi extends ApiBase {

	public void uploadFile(String path, PhotoUploadType type, final FNCallback<PhotoInfo> callback) {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = new FileInputStream(path)) {
			byte[] buffer = new byte[8192];
			// Copies in 8 KB chunks and stops when read returns -1 at end of file, or 0.
			for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
		} catch (Exception e) {
			// The concatenation turns a null exception message into the text "null".
			callback.callback(FNCallback.CODE_FAILED, "" + e.getMessage(), null);
			return;
		}
		FileUploadParams params = createRequest(FileUploadParams.class);
		params.type = type.getValue();
		int dot = path.lastIndexOf('.');
		// The extension is used only when the last dot comes after the last slash. For /a.b/c it
		// is empty, and for /a/c.jpg it is jpg.
		params.ext = dot > path.lastIndexOf('/') ? path.substring(dot + 1) : "";
		RequestManager.getHost().upload(getHost() + getPath(), params, body.toByteArray(), new FNCallback<String>() {
			@Override
			public void callback(int code, String msg, String json) {
				FileUploadResponse response = new FileUploadResponse(json);
				handleResponse(code, msg, response, response.photo, callback);
			}
		});
	}

	@Override
	protected String getPath() {
		return "/service/image/upload";
	}
}
