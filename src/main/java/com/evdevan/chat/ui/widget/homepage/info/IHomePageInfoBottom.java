/*
 * View contract for the bottom bar; the up, fan and follow counts arrive as ready-made strings.
 */
package com.evdevan.chat.ui.widget.homepage.info;

/**
 * Des: 主页——个人信息——Bottom(点赞和人脉数据)
 */

public interface IHomePageInfoBottom {
    void showUpAnim();
    void setUpNum(String num);
    void setFansNum(String num);
    void setFollowNum(String num);

    /**
     * 设置是否已经点赞
     */
    void setHadUp(boolean hadUp);
}
