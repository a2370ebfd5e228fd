/*
 * View contract for the right bar's follow and black states.
 */
package com.evdevan.chat.ui.widget.homepage.info;

/**
 * Des: 主页——个人信息——Right(关注和加黑)
 */

public interface IHomePageInfoRight {

    void setHadFollow(boolean hadFollow);
    void setHadBlack(boolean hadBlack);
}
