/*
 * Adapts the SDK's generic three-argument callback to the controller's FollowListener. A success
 * code goes to onSucced, and any other code goes to onFailed with the server message.
 */
package com.evdevan.chat.ui.widget.relation.add;

import com.lanvelor.evdevan.chat.sdk.FNCallback;

class FollowCallback implements FNCallback {

    final RelationAddController controller;
    private final RelationAddController.FollowListener listener;

    FollowCallback(RelationAddController controller, RelationAddController.FollowListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void callback(int code, String msg, Object data) {
        handleFollowResult(code, msg, (Void) data);
    }

    public void handleFollowResult(int code, String msg, Void data) {
        // Any code other than CODE_SUCCEED counts as failure, and a null listener means the result
        // is silently dropped.
        if (code == FNCallback.CODE_SUCCEED) {
            if (listener != null) {
                listener.onSucced();
            }
        } else {
            if (listener != null) {
                listener.onFailed(msg);
            }
        }
    }
}
