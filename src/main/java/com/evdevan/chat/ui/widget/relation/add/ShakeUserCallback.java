/*
 * Handles the shake match response: the first returned user goes into the shake view, an empty
 * list toasts a prompt to shake again, and a failure toasts the code and message. Each path
 * re-registers the sensor if a shake view still exists.
 */
package com.evdevan.chat.ui.widget.relation.add;

import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

import java.util.List;

class ShakeUserCallback extends FNCallbackSimple {

    final RelationAddController controller;

    ShakeUserCallback(RelationAddController controller) {
        this.controller = controller;
    }

    @Override
    public void onSucc(Object data) {
        handleShakeUsers((List<UserInfo>) data);
    }

    @Override
    public void onFail(int code, String msg) {
        FNLog.toastCover(controller.relationAdd.getContext(),
                "请求失败, code: " + code + ", msg: " + msg);

        if (controller.relationAdd.shakeView != null) {
            controller.relationAdd.shakeView.registerSensor();
        }
    }

    public void handleShakeUsers(List<UserInfo> users) {
        // A null shakeView means the dialog was closed, so the result is dropped and the sensor
        // stays off.
        if (controller.relationAdd.shakeView != null) {
            if (users.size() > 0) {
                controller.relationAdd.shakeView.setUser(users.get(0));
            } else {
                FNLog.toastCover(controller.relationAdd.getContext(),
                        "没有搜索到用户，再摇一摇呗！");
            }

            controller.relationAdd.shakeView.registerSensor();
        }
    }
}
