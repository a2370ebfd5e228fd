/*
 * Actions of the profile info page. The listener classes in this package forward each header,
 * right-bar and bottom-bar click to the matching method here.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.content.Intent;

import com.evdevan.chat.ui.widget.base.IBaseController;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

/**
 * Des: 主页个人信息的Controller接口
 */

public interface IHomePageInfoController extends IBaseController {
    /**
     * 请求数据
     */
    void loadData();

    /**
     * 点赞
     */
    void up();

    /**
     * 取消点赞
     */
    void cancelUp();

    /**
     * 关注
     */
    void follow();

    /**
     * 取消关注
     */
    void cancelFollow();

    /**
     * 加黑
     */
    void black();

    /**
     * 取消加黑
     */
    void cancelBlack();

    /**
     * 即使通话
     */
    void chat();

    /**
     * {@link HomePageInfoTop} 编辑信息时的处理逻辑
     */
    void showUpdateInfoDialog();

    /**
     * {@link HomePageInfoTop} 头像点击时的处理逻辑
     */
    void uploadHeadIcon();

    /**
     * DialogUpdateInfo calls this with the edited user info after OK is pressed.
     */
    void updateUserInfo(UserInfo info);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
