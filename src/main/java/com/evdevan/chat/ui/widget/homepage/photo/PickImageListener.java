/*
 * Reacts to the image picker's result: a cancel is only logged, while a picked file path starts an
 * upload of type PHOTO behind a progress dialog.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.photo.PhotoManager;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoUploadType;
import com.lanvelor.evdevan.chat.ui.util.FNLog;
import com.lanvelor.evdevan.chat.ui.util.imagepicker.ImagePickerListener;

class PickImageListener implements ImagePickerListener {

    final HomePagePhotoController controller;

    PickImageListener(HomePagePhotoController controller) {
        this.controller = controller;
    }

    @Override
    public void onCancel() {
        FNLog.i("取消操作 --> 从本地图库选择照片");
    }

    @Override
    public void onPick(String path) {
        // The dialog cannot be cancelled, so it stays up until UploadPhotoCallback dismisses it.
        controller.homePagePhoto.showProgressDialog("正在上传图片...");
        FNChat.get(PhotoManager.class).uploadPhoto(path, PhotoUploadType.PHOTO).setCallback(new UploadPhotoCallback(this));
    }

}
