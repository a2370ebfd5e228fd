package com.lanvelor.evdevan.chat.uikit.listener;

import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;
import com.lanvelor.evdevan.chat.ui.widget.detail.GroupDetailView;

import java.util.List;

/**
 * 群聊天详情的通用接口
 */
public interface GroupChatDetailView extends Listenable<GroupDetailCallback> {

    /**
     * Sets the title shown on the group detail page.
     */
    void setTitle(String stitle);

    /**
     * Accepts a list of any MinUser subtype; the wildcard means the view can read items but cannot
     * add them.
     */
    void setUsers(List<? extends MinUser> users);

    void setUser(MinUser user);

    /**
     * PageType comes from GroupDetailView, so this interface depends on that widget class.
     */
    void setPageStatus(GroupDetailView.PageType pageType);

    void setConfigMsgNotify(boolean bNotify);

    void setConfigMsgTop(boolean bTop);

    void setLayoutAllGroupUserText(String text);

    void setShowLayoutPlaceMsgTop(boolean showLayoutPlaceMsgTop);

    void setShowLayoutGroupName(boolean showLayoutGroupName);

    void setConfigMsgNotifyAll(boolean bNotifyAll);

    void setShowLayoutAllGroupUser(boolean showLayoutAllGroupUser);

    void setShowButtonAdd(boolean showButtonAdd);

    void setShowButtonLess(boolean showButtonLess);

    void setShowButtonDeleteAndExit(boolean showButtonDeleteAndExit);
}
