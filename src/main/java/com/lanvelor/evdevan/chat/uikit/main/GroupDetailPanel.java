/*
 * Builds and shows the settings panel for whatever recent RecentManager marks current. show
 * empties the container, reuses or creates a GroupDetailImpl, wires it to this panel's listener
 * and fills its toggles. It then sets sections and title by chat type, loads members or user info,
 * and adds the view last. Asynchronous fetches finish in GroupMembersCallback or UserInfoCallback,
 * which write back into detailView. User actions return through the listener and go out to the
 * GroupActionCallback given to setCallback.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;
import com.lanvelor.evdevan.chat.sdk.config.ConfigManager;
import com.lanvelor.evdevan.chat.sdk.group.GroupManager;
import com.lanvelor.evdevan.chat.sdk.group.entity.MinMember;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;
import com.lanvelor.evdevan.chat.ui.util.FNLog;
import com.lanvelor.evdevan.chat.ui.widget.detail.GroupDetailView;
import com.lanvelor.evdevan.chat.uikit.impl.GroupDetailImpl;

import java.util.Iterator;
import java.util.List;

public class GroupDetailPanel {
    
    /**
     * One listener per panel, created with it and handed to every detail view it shows.
     */
    private com.lanvelor.evdevan.chat.uikit.listener.GroupDetailCallback listener = new GroupDetailListener(this);
    /**
     * Frame last given to show; while null, hide does nothing.
     */
    private FrameLayout container = null;
    /**
     * Set by setContext and read by the result callbacks for toasts; the view itself is built from
     * the frame's context.
     */
    Context context = null;
    /**
     * Cached view reused across shows until release drops it.
     */
    com.lanvelor.evdevan.chat.uikit.listener.GroupChatDetailView detailView = null;
    /**
     * Receives add, remove and back actions; if it stays null, those actions end at the panel.
     */
    GroupActionCallback callback = null;

    /**
     * Shows the peer at once from the cached user, or from a UserInfo built from the recent's toId
     * and toName when none is cached. It then fetches fresh info, which UserInfoCallback writes
     * over it. A single chat shows the add button and hides remove.
     */
    private void loadUserDetail(Recent recent) {
        MinUser user = FNChat.get(LoginManager.class).getUserInfo(recent.toId);
        if(user == null) {
            user = new UserInfo();
            user.uuid = recent.toId;
            user.nick = recent.toName;
        }

        detailView.setUser(user);
        detailView.setShowButtonAdd(true);
        detailView.setShowButtonLess(false);
        FNChat.get(LoginManager.class).fetchUserInfo(recent.toId).setCallback(new UserInfoCallback(this, recent));
    }

    /**
     * Returns at the first member whose uuid equals the logged-in user's: true only if that
     * member's flag is owner or admin. A null list or no match gives false. For example, finding
     * the user with FLAG_ADMIN gives true; finding them as a plain member gives false without
     * scanning further.
     */
    final boolean isSelfAdmin(List<MinMember> members) {
        String uuid = FNChat.getUserInfo().uuid;
        if(members != null) {
            Iterator<MinMember> iterator = members.iterator();

            while(true) {
                MinMember member;
                do {
                    if(!iterator.hasNext()) {
                        return false;
                    }

                    member = iterator.next();
                } while(!uuid.equals(member.uuid));

                return member.flag == MinMember.FLAG_OWNER || member.flag == MinMember.FLAG_ADMIN;
            }
        } else {
            return false;
        }
    }

    /**
     * Shows cached members first, with the remove button only for owners and admins. The count in
     * the label is 0 when the cache has no list; for example, 12 cached members put (12) at the
     * end of the label. Then it fetches members, and GroupMembersCallback handles the fresh list.
     */
    private void loadGroupDetail(Recent recent) {
        List<MinMember> members = FNChat.get(GroupManager.class).getMembers(recent.toId);
        detailView.setUsers(members);
        detailView.setShowButtonAdd(true);
        detailView.setShowButtonLess(isSelfAdmin(members));
        int count;
        if(members == null) {
            count = 0;
        } else {
            count = members.size();
        }

        detailView.setLayoutAllGroupUserText("\u5168\u90e8\u7fa4\u6210\u5458(" + count + ")");
        FNChat.get(GroupManager.class).fetchMembers(recent.toId).setCallback(new GroupMembersCallback(this));
    }

    /**
     * Only forgets the cached view; it does not detach it from the container.
     */
    private void release() {
        this.detailView = null;
    }

    /**
     * The panel keeps no copy of the recent, so show and the listener see whatever is current at
     * call time.
     */
    final Recent getCurrentRecent() {
        return FNChat.get(RecentManager.class).getCurrentRecent();
    }

    /**
     * Removes every child, not just the detail view, and keeps the container reference, so a later
     * hide still clears it.
     */
    public void hide() {
        if(this.container != null) {
            this.container.setVisibility(View.GONE);
            this.container.removeAllViews();
        }

    }

    /**
     * True only when the container's first child is this panel's detail view; an empty container,
     * another view at index 0 or no container gives false.
     */
    public boolean isShowing() {
        boolean showing;
        if(this.container != null && this.container.getChildCount() > 0 && this.container.getChildAt(0) == this.detailView) {
            showing = true;
        } else {
            showing = false;
        }

        return showing;
    }

    /**
     * A new context invalidates the cached view, so the next show builds a fresh one.
     */
    public void setContext(Context context) {
        this.context = context;
        this.release();
    }

    void setCallback(GroupActionCallback callback) {
        this.callback = callback;
    }

    public void show(FrameLayout frameLayout) {
        // Clears the previous container first so views never stack. With no current recent, only
        // an error is logged and the new frame is not taken.
        this.hide();
        Recent recent = this.getCurrentRecent();
        if(recent == null) {
            FNLog.e("请先调用 FNChat.get(RecentManager.class).setCurrentRecent(recent)");
        } else {
            // The view is built from the frame's context, so it matches the window it is added to.
            Context viewContext = frameLayout.getContext();
            this.container = frameLayout;
            this.container.setVisibility(View.VISIBLE);
            if(this.detailView == null) {
                this.detailView = new GroupDetailImpl(viewContext);
            }

            // Toggles are set on every show because a reused view may still hold values from an
            // earlier recent.
            this.detailView.setListener(this.listener);
            this.detailView.setConfigMsgNotify(recent.isNotify);
            this.detailView.setConfigMsgTop(recent.isTop);
            this.detailView.setConfigMsgNotifyAll(FNChat.get(ConfigManager.class).isOpenGlobalMsgNotify());
            this.detailView.setPageStatus(GroupDetailView.PageType.pageSetting);
            String title;
            if(recent.chatType == ChatType.GROUP) {
                this.detailView.setShowLayoutAllGroupUser(true);
                this.detailView.setShowLayoutGroupName(true);
                this.detailView.setShowLayoutPlaceMsgTop(true);
                this.detailView.setShowButtonDeleteAndExit(true);
                // Group titles use toName unless it is null or blank; then a fixed default title
                // is used.
                if(recent.toName != null && (recent.toName == null || recent.toName.trim().length() != 0)) {
                    title = recent.toName;
                } else {
                    title = "\u7fa4\u804a";
                }
            } else if(recent.chatType == ChatType.SINGLE) {
                this.detailView.setShowLayoutAllGroupUser(false);
                this.detailView.setShowLayoutGroupName(false);
                this.detailView.setShowLayoutPlaceMsgTop(true);
                this.detailView.setShowButtonDeleteAndExit(true);
                UserInfo userInfo = FNChat.get(LoginManager.class).getUserInfo(recent.toId);
                // Single chats use the cached nick when non-blank; otherwise a fixed prefix
                // followed by the peer's toId.
                if(userInfo != null && userInfo.nick.trim().length() > 0) {
                    title = userInfo.nick;
                } else {
                    title = "\u7528\u6237" + recent.toId;
                }
            } else if(recent.chatType == ChatType.CHANNEL) {
                // Channels keep toName as title and hide rename, top and delete-and-exit. The
                // member section shows only for BANGPAI and GONGHUI, never for SHIJIE, DUIWU, QUYU
                // or other subtypes.
                title = recent.toName;
                this.detailView.setShowLayoutGroupName(false);
                this.detailView.setShowLayoutPlaceMsgTop(false);
                this.detailView.setShowButtonDeleteAndExit(false);
                ChannelType channelType = ChannelType.valueOf(recent.subType);
                if(channelType != ChannelType.SHIJIE && channelType != ChannelType.DUIWU && channelType != ChannelType.QUYU) {
                    if(channelType == ChannelType.BANGPAI || channelType == ChannelType.GONGHUI) {
                        this.detailView.setShowLayoutAllGroupUser(true);
                    } else {
                        this.detailView.setShowLayoutAllGroupUser(false);
                    }
                } else {
                    this.detailView.setShowLayoutAllGroupUser(false);
                }
            } else {
                // Other chat types only get a title; section visibility stays as the cached view
                // last left it.
                title = recent.toName;
            }

            this.detailView.setTitle(title);
            if(recent.chatType == ChatType.SINGLE) {
                this.loadUserDetail(recent);
            } else if(recent.chatType == ChatType.GROUP) {
                this.loadGroupDetail(recent);
            } else if(recent.chatType == ChatType.CHANNEL) {
                // SHIJIE, DUIWU, QUYU, BANGPAI and GONGHUI channels get an empty member list and
                // no add or remove buttons, but only BANGPAI and GONGHUI get a member-section
                // label. Other subtypes load nothing.
                ChannelType channelType = ChannelType.valueOf(recent.subType);
                if(channelType != ChannelType.SHIJIE && channelType != ChannelType.DUIWU && channelType != ChannelType.QUYU) {
                    if(channelType == ChannelType.BANGPAI || channelType == ChannelType.GONGHUI) {
                        this.detailView.setUsers(null);
                        this.detailView.setShowButtonAdd(false);
                        this.detailView.setShowButtonLess(false);
                        this.detailView.setLayoutAllGroupUserText("\u5168\u90e8\u6210\u5458");
                    }
                } else {
                    this.detailView.setUsers(null);
                    this.detailView.setShowButtonAdd(false);
                    this.detailView.setShowButtonLess(false);
                }
            }

            // Added after every setter, so the container receives a fully set-up view. It lands at
            // child 0 because hide emptied the container, which isShowing depends on.
            this.container.addView((View)this.detailView);
        }
    }
}
