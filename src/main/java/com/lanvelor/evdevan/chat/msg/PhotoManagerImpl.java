/*
 * Each call takes a fresh callback from BaseManager, hands its onResult to one API obtained from
 * RequestManager's host, and returns that same callback as the holder. The caller gets the holder
 * at once, and the API's answer lands in it through onResult. No state is kept between calls, and
 * the calls don't depend on each other.
 */
package com.lanvelor.evdevan.chat.msg;

import com.lanvelor.evdevan.chat.core.base.BaseManager;
import com.lanvelor.evdevan.chat.core.callback.ResultCallback;
import com.lanvelor.evdevan.chat.friend.FileUploadApi;
import com.lanvelor.evdevan.chat.friend.ImageDeleteApi;
import com.lanvelor.evdevan.chat.friend.ImageReportApi;
import com.lanvelor.evdevan.chat.friend.ImageUploadApi;
import com.lanvelor.evdevan.chat.friend.UserImageListApi;
import com.lanvelor.evdevan.chat.net.RequestManager;
import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.photo.PhotoManager;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoUploadType;

import java.util.List;

/**
 * Photos over the HTTP APIs: a user's photo list, upload, report, delete and like (ImageUploadApi is
 * the like call).
 */
public class PhotoManagerImpl extends BaseManager implements PhotoManager {

    @Override
    public FNCallbackHolder<List<PhotoInfo>> fetchPhotoList(String uuid) {
        // The same callback object is both the API's answer target and the returned holder;
        // replacing one without the other would lose the result.
        ResultCallback callback = getCallback();
        RequestManager.getHost().get(UserImageListApi.class).getImages(uuid, callback::onResult);
        return callback;
    }

    @Override
    public FNCallbackHolder<PhotoInfo> uploadPhoto(String path, PhotoUploadType type) {
        ResultCallback callback = getCallback();
        // path and type go to FileUploadApi unchanged, and the PhotoInfo the caller receives is
        // whatever that API reports.
        RequestManager.getHost().get(FileUploadApi.class).uploadFile(path, type, callback::onResult);
        return callback;
    }

    @Override
    public FNCallbackHolder<Void> reportPhoto(String imgId, String reason) {
        ResultCallback callback = getCallback();
        RequestManager.getHost().get(ImageReportApi.class).reportImage(imgId, reason, callback::onResult);
        return callback;
    }

    @Override
    public FNCallbackHolder<Void> deletePhoto(String id) {
        ResultCallback callback = getCallback();
        RequestManager.getHost().get(ImageDeleteApi.class).deleteImage(id, callback::onResult);
        return callback;
    }

    @Override
    public FNCallbackHolder<Void> upPhoto(String id, boolean isUp) {
        ResultCallback callback = getCallback();
        RequestManager.getHost().get(ImageUploadApi.class).uploadImage(id, isUp, callback::onResult);
        return callback;
    }
}
