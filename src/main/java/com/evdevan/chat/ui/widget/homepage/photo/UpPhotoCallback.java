/*
 * Applies a confirmed like to the photo and the view, or shows a toast with the error code and
 * message.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class UpPhotoCallback implements FNCallback {

    final HomePagePhotoController controller;

    private final PhotoInfo info;

    UpPhotoCallback(HomePagePhotoController controller, PhotoInfo info) {
        this.controller = controller;
        this.info = info;
    }

    public void handleUpResult(int code, String msg, Void data) {
        if (code == FNCallback.CODE_SUCCEED) {
            // The PhotoInfo itself is changed: upNum goes up by one (for example 4 to 5) and isUp
            // becomes true. The detail pane then takes the new state, and the list's selected
            // entry is replaced with this object.
            info.upNum += 1;
            info.isUp = true;
            controller.homePagePhoto.setUpStatus(true);
            controller.homePagePhoto.setUpNum(info.upNum);
            controller.homePagePhoto.upateCurPhoto(this.info);
        } else {
            FNLog.toastCover(controller.homePagePhoto.getContext(), "点赞失败, code: " + code + ", msg: " + msg);
        }
    }

    @Override
    public void callback(int code, String msg, Object data) {
        // A like returns no payload, so data is cast to Void and is expected to be null.
        this.handleUpResult(code, msg, (Void) data);
    }

}
