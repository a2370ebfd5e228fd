/*
 * Ends an upload started by PickImageListener: it dismisses the progress dialog, then adds the
 * returned photo to the list or shows a toast with the error.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class UploadPhotoCallback implements FNCallback {

    final PickImageListener parent;

    UploadPhotoCallback(PickImageListener parent) {
        this.parent = parent;
    }

    public void handleUploadResult(int code, String msg, PhotoInfo data) {
        // The dialog is dismissed before the result is checked, so it closes on success and on
        // failure alike.
        parent.controller.homePagePhoto.dimissProgressDialog();
        if (code == FNCallback.CODE_SUCCEED) {
            // The returned PhotoInfo is appended to the end of the list; the detail pane is not
            // changed.
            parent.controller.homePagePhoto.addPhoto(data);
            FNLog.toastCover(parent.controller.homePagePhoto.getContext(), "上传成功");
        } else {
            FNLog.toastCover(parent.controller.homePagePhoto.getContext(), "上传照片失败，code： " + code + ", msg: " + msg);
        }
    }

    @Override
    public void callback(int code, String msg, Object data) {
        this.handleUploadResult(code, msg, (PhotoInfo) data);
    }
}
