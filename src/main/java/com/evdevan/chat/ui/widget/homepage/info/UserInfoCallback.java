package com.evdevan.chat.ui.widget.homepage.info;

import com.evdevan.chat.ui.common.widget.BaseStatusView;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * Handles the result of the profile info request for the controller. A success carrying a user
 * with a non-blank uuid stores the info and its uuid on the controller, passes it to the view and
 * marks it LOADED. A success with no user or a blank uuid shows EMPTY, and a failure toasts the
 * code and message and shows ERROR.
 */
class UserInfoCallback implements FNCallback {

    final HomePageInfoController controller;

    UserInfoCallback(HomePageInfoController con) {
        controller = con;
    }

    public void onUserInfoResult(int code, String msg, UserInfo info) {
        if (code == FNCallback.CODE_SUCCEED) {
            if (info != null && info.uuid != null && info.uuid.trim().length() > 0) {
                controller.mUserInfo = info;
                controller.mUuid = controller.mUserInfo.uuid;
                controller.homePageInfo.setInfo(controller.mUserInfo);
                controller.homePageInfo.setStatus(BaseStatusView.STATUS.LOADED);
            } else {
                controller.homePageInfo.setStatus(BaseStatusView.STATUS.EMPTY);
            }
        } else {
            FNLog.toastCover(controller.homePageInfo.getContext(), "请求失败, code: " + code + ", msg: " + msg);
            controller.homePageInfo.setStatus(BaseStatusView.STATUS.ERROR);
        }
    }

    @Override
    public void callback(int code, String msg, Object object) {
        onUserInfoResult(code, msg, (UserInfo) object);
    }
}
