package com.evdevan.chat.ui.widget.homepage.info;

import android.os.Handler;
import android.view.View;

/**
 * Up-button handler: it disables the button, schedules UpClickEnabler for one second later, then
 * calls onCancelUp if bottom.hadUp is set and onUp otherwise.
 */
class UpClickListener implements View.OnClickListener {

    final HomePageInfoBottom bottom;

    UpClickListener(HomePageInfoBottom bottom) {
        this.bottom = bottom;
    }

    @Override
    public void onClick(View v) {
        // 1、防抖动
        bottom.mUpLayout.setClickable(false);//点击后不能再点击
        // new Handler() binds to this thread's looper, which is the main thread for click events,
        // so the re-enable runs there. The pause applies even when no listener is set.
        new Handler().postDelayed(new UpClickEnabler(this), 1000);//防抖动，1秒钟内不能再点击

        // 2、回调
        if (bottom.mListener != null) {
            if (bottom.hadUp) {
                // 已经点赞,则取消点赞
                bottom.mListener.onCancelUp();
            } else {
                // 没有点赞,则进行点赞
                bottom.mListener.onUp();
            }
        }
    }
}
