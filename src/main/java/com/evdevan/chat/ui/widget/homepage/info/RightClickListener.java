/*
 * Routes clicks on the follow, chat and block buttons to the page listener, and uses the page's
 * current flags to choose between following and unfollowing, and between blocking and unblocking.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.view.View;

class RightClickListener implements View.OnClickListener {
	final HomePageInfoRight right;

    RightClickListener(HomePageInfoRight right) {
        this.right = right;
    }

    @Override
    public void onClick(View v) {
        // While no listener is set, every click is ignored.
        if(right.mListener == null) {
            return;
        }

        // 关注按钮
        if (v == right.mFollowBtn) {
            if (right.hadFollow) {
                right.mListener.onCancelFollow();
            } else {
                right.mListener.onFollow();
            }
        } else if (v == right.mChatBtn) {// 私聊按钮
            right.mListener.onChat();
        } else if (v == right.mBlackBtn) {// 拉黑按钮
            if (right.hadBlack) {
                right.mListener.onCancelBlack();
            } else {
                right.mListener.onBlack();
            }
        }
    }
}
