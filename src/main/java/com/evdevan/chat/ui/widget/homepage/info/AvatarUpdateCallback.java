package com.evdevan.chat.ui.widget.homepage.info;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * Last step of changing the avatar: it receives the result of the server user-info update that
 * PhotoUploadCallback started. It closes the progress dialog opened by HeadImagePickerListener in
 * both outcomes. On success it stores the new url in FNChat's user info and shows it in the
 * header; on failure it toasts the code and message.
 */
class AvatarUpdateCallback implements FNCallback {

    private final PhotoInfo photoInfo;
    final PhotoUploadCallback uploadCallback;

    AvatarUpdateCallback(PhotoUploadCallback upCallback, PhotoInfo info) {
        uploadCallback = upCallback;
        photoInfo = info;
    }

    public void onAvatarUpdated(int code, String msg, Void avoid) {
        uploadCallback.pickerListener.controller.homePageInfo.dimissProgressDialog();
        if (code == FNCallback.CODE_SUCCEED) {
            // 服务器更新成功，修改UI中头像图片
            FNChat.getUserInfo().avatar = photoInfo.url;
            uploadCallback.pickerListener.controller.homePageInfo.setHeadImage(photoInfo.url, R.drawable.fnchat_social_default_image);
            FNLog.i("修改头像成功，url： " + photoInfo.url);
            FNLog.toastCover(uploadCallback.pickerListener.controller.homePageInfo.getContext(), "修改成功");
        } else {
            FNLog.i("修改头像失败，code： " + code + ", msg: " + msg);
            FNLog.toastCover(uploadCallback.pickerListener.controller.homePageInfo.getContext(), "修改头像失败，code： " + code + ", msg: " + msg);
        }
    }

    /**
     * The result payload is not used; it is cast to Void only to fit onAvatarUpdated's signature.
     */
    @Override
    public void callback(int code, String msg, Object object) {
        onAvatarUpdated(code, msg, (Void) object);
    }
}
