/*
 * Fills the profile view with the fetched photo list and marks loading as finished, or shows a
 * toast with the error code and message.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import com.evdevan.chat.ui.common.widget.BaseStatusView;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

import java.util.List;

class LoadPhotosCallback implements FNCallback {

    final HomePagePhotoController controller;

    LoadPhotosCallback(HomePagePhotoController controller) {
        this.controller = controller;
    }

    public void handleListResult(int code, String msg, List<PhotoInfo> data) {
        if (code == FNCallback.CODE_SUCCEED) {
            // A success with null data adds nothing but still sets the LOADED status.
            if (data != null) {
                controller.homePagePhoto.setPhotos(data);
            }

            controller.homePagePhoto.setStatus(BaseStatusView.STATUS.LOADED);
        } else {
            // On failure the status is left as it was, and only the toast is shown.
            FNLog.toastCover(controller.homePagePhoto.getContext(), "获取照片列表失败，code： " + code + ", msg: " + msg);
        }
    }

    /**
     * The SDK passes data as Object; an unchecked cast to a PhotoInfo list is assumed here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void callback(int code, String msg, Object data) {
        this.handleListResult(code, msg, (List<PhotoInfo>) data);
    }
}
