package com.evdevan.chat.ui.widget.homepage.info;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * Middle step of changing the avatar, between the picker and AvatarUpdateCallback. A successful
 * upload writes the returned photo url into the user info from FNChat.getUserInfo() and sends that
 * object to LoginManager.updateUserInfo, leaving the progress dialog open for the next step. A
 * failed upload closes the dialog and toasts the code and message.
 */
class PhotoUploadCallback implements FNCallback {

    final HeadImagePickerListener pickerListener;

    PhotoUploadCallback(HeadImagePickerListener headLis) {
        pickerListener = headLis;
    }

    public void onPhotoUploaded(int code, String msg, PhotoInfo info) {
        if (code == FNCallback.CODE_SUCCEED) {
            // 上传成功，把图片地址传给服务器以更新头像
            UserInfo userInfo = FNChat.getUserInfo();
            // The url is set on the whole user object because updateUserInfo takes the full info
            // rather than just the url.
            userInfo.avatar = info.url;
            LoginManager loginManager = FNChat.get(LoginManager.class);
            loginManager.updateUserInfo(userInfo).setCallback(new AvatarUpdateCallback(this, info));
        } else {
            pickerListener.controller.homePageInfo.dimissProgressDialog();
            FNLog.toastCover(pickerListener.controller.homePageInfo.getContext(), "上传图片失败，code： " + code + ", msg: " + msg);
        }
    }

    @Override
    public void callback(int code, String msg, Object object) {
        onPhotoUploaded(code, msg, (PhotoInfo) object);
    }
}
