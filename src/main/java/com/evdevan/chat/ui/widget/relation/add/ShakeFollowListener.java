package com.evdevan.chat.ui.widget.relation.add;

import com.lanvelor.evdevan.chat.ui.util.FNLog;

/**
 * Follow result for the user shown in the shake dialog.
 */
class ShakeFollowListener implements RelationAddController.FollowListener {

    final ShakeEventListener shakeListener;

    ShakeFollowListener(ShakeEventListener shakeEventListener) {
        this.shakeListener = shakeEventListener;
    }

    @Override
    public void onSucced() {
        // Updates the shake view directly, because it shows a single user, unless its dialog has
        // been closed meanwhile.
        if (shakeListener.relationAdd.shakeView != null) {
            shakeListener.relationAdd.shakeView.setFollowStatus(true);
        }
    }

    @Override
    public void onFailed(String msg) {
        FNLog.toastCover(shakeListener.relationAdd.getContext(), "关注失败： " + msg);
    }
}
