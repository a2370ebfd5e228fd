/*
 * Applies a profile edit once the server accepts it: the values the user submitted are copied into
 * the controller's cached user info, and the page is redrawn from that cache; a failed edit only
 * shows a toast with the code and message.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * 编辑信息回调
 */
class EditInfoCallback implements FNCallback {
    /**
     * The submitted profile is held until the reply arrives, because the cache is updated only on
     * success.
     */
    private final UserInfo info;
	final HomePageInfoController controller;

    EditInfoCallback(HomePageInfoController controller, UserInfo info) {
    	this.controller = controller;
        this.info = info;
    }

    /**
     * 处理用户资料修改
     */
    public void handleEditResult(int code, String msg, Void result) {
        if (code == FNCallback.CODE_SUCCEED) {
            // 更新资料
            controller.mUserInfo.nick = info.nick;
            controller.mUserInfo.sex = info.sex;
            controller.mUserInfo.addr = info.addr;
            controller.mUserInfo.desc = info.desc;
            // 更新资料
            controller.mUuid = controller.mUserInfo.uuid;
            controller.homePageInfo.setInfo(controller.mUserInfo);
        } else {
            FNLog.toastCover(controller.homePageInfo.getContext(), "修改失败, code: " + code + ", msg： " + msg);
        }
    }

    @Override
    public void callback(int code, String msg, Object result) {
        handleEditResult(code, msg, (Void) result);
    }
}
