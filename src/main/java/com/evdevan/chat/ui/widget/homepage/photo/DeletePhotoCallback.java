/*
 * Removes a photo from the profile view once the server confirms a delete request, or shows a
 * toast with the error code and message when it does not.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class DeletePhotoCallback implements FNCallback {

    final HomePagePhotoController controller;

    private final PhotoInfo info;

    DeletePhotoCallback(HomePagePhotoController controller, PhotoInfo info) {
        this.controller = controller;
        this.info = info;
    }

    public void handleDeleteResult(int code, String msg, Void data) {
        // On success the photo goes through HomePagePhoto.removePhoto, which drops the list entry
        // with the same imgId and resets the detail pane to its empty state.
        if (code == FNCallback.CODE_SUCCEED) {
            controller.homePagePhoto.removePhoto(info);
        } else {
            FNLog.toastCover(controller.homePagePhoto.getContext(), "删除失败，code： " + code + ", msg: " + msg);
        }
    }

    @Override
    public void callback(int code, String msg, Object data) {
        // A delete returns no payload, so data is cast to Void and is expected to be null.
        this.handleDeleteResult(code, msg, (Void) data);
    }
}
