/*
 * Info editor hosted in a Dialog. Both buttons close the dialog with cancel(), which also runs any
 * OnCancelListener set on it, and OK then hands the edited info to the controller's
 * updateUserInfo. A null dialog is skipped.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.app.Dialog;
import android.content.Context;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

/**
 * Des: 修改信息的UI
 */

class DialogUpdateInfo extends UpdateInfo {

    private final Dialog dialog;
    final HomePageInfoController controller;

    DialogUpdateInfo(HomePageInfoController controller, Context context, Dialog dialog) {
        super(context);
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    protected void onCancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    protected void onOk(UserInfo info) {
        if (dialog != null) {
            dialog.cancel();
        }

        // 修改信息
        controller.updateUserInfo(info);
    }
}
