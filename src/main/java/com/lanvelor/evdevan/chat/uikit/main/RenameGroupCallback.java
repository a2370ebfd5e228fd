/*
 * Completes a group rename requested by GroupDetailListener. Success retitles the detail view with
 * the name captured at request time; failure shows a toast in the panel's context.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.ui.util.FNLog;

class RenameGroupCallback implements FNCallback {
    RenameGroupCallback(GroupDetailListener listener, String newName) {
        this.listener = listener;
        this.newName = newName;
    }

    public void handleRenameResult(int code, String message, Void result) {
        if(code == FNCallback.CODE_SUCCEED) {
            // setContext may have released the view before the reply arrives; a null view skips
            // the retitle.
            if(this.listener.panel.detailView != null) {
                this.listener.panel.detailView.setTitle(this.newName);
            }
        } else {
            FNLog.toast(this.listener.panel.context, "修改群名称失败");
        }

    }

    @Override
    public void callback(int code, String message, Object result) {
        handleRenameResult(code, message, (Void)result);
    }

    final GroupDetailListener listener;
    /**
     * Kept because the rename result carries no name.
     */
    private final String newName;
}
