/*
 * View contract for the header; HomePageInfoTop hides optional fields on blank input and keeps the
 * old nickname.
 */
package com.evdevan.chat.ui.widget.homepage.info;

/**
 * Des: 主页——个人信息——Top(头像和个人基本信息)
 */

public interface IHomePageInfoTop {

    void setHeadImage(String headUrl, int defDrawable);

    void setNick(String userName);

    void setSex(HPSexType sexType);

    void setTeam(String team);

    void setAddress(String address);

    void setSignature(String signature);

    /**
     * 是否显示修改信息按钮
     */
    void showEditInfo(boolean show);

}
