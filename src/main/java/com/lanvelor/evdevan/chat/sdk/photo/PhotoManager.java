/*
 * Declares photo operations keyed by uuid, path or id, each returning an FNCallbackHolder typed by
 * its result, with Void for reportPhoto, deletePhoto and upPhoto, which hand back no data.
 */
package com.lanvelor.evdevan.chat.sdk.photo;

import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoUploadType;

import java.util.List;

public interface PhotoManager {

	public FNCallbackHolder<List<PhotoInfo>> fetchPhotoList(String uuid);
	
	public FNCallbackHolder<PhotoInfo> uploadPhoto(String path, PhotoUploadType type);
	
	public FNCallbackHolder<Void> reportPhoto(String imgId, String reason);
	
	public FNCallbackHolder<Void> deletePhoto(String id);
	
	public FNCallbackHolder<Void> upPhoto(String id, boolean isUp);
}
