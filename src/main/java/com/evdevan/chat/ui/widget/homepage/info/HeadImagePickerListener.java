package com.evdevan.chat.ui.widget.homepage.info;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.photo.PhotoManager;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoUploadType;
import com.lanvelor.evdevan.chat.ui.util.FNLog;
import com.lanvelor.evdevan.chat.ui.util.imagepicker.ImagePickerListener;

/**
 * Starts an avatar change once an image is picked. It shows a progress dialog, uploads the picked
 * file as an ICON photo and hands the result to PhotoUploadCallback, which together with
 * AvatarUpdateCallback closes the dialog on each reported outcome. Cancelling only logs.
 */
class HeadImagePickerListener implements ImagePickerListener {

    final HomePageInfoController controller;

    HeadImagePickerListener(HomePageInfoController controller) {
        this.controller = controller;
    }

    @Override
    public void onCancel() {
        FNLog.i("取消操作 --> 从本地图库选择照片");
    }

    @Override
    public void onPick(String url) {
        controller.homePageInfo.showProgressDialog("正在上传...");
        FNChat.get(PhotoManager.class).uploadPhoto(url, PhotoUploadType.ICON).setCallback(new PhotoUploadCallback(this));
    }
}
