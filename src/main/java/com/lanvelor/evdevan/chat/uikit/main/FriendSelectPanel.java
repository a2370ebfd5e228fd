package com.lanvelor.evdevan.chat.uikit.main;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.group.GroupManager;
import com.lanvelor.evdevan.chat.sdk.group.entity.MinMember;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.recent.RecentManager;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;
import com.lanvelor.evdevan.chat.sdk.relation.RelationManager;
import com.lanvelor.evdevan.chat.sdk.relation.entity.RelationType;
import com.lanvelor.evdevan.chat.uikit.impl.PickUserImpl;
import com.lanvelor.evdevan.chat.uikit.listener.EmptyableListView;
import com.lanvelor.evdevan.chat.uikit.listener.GroupMemberItem;
import com.lanvelor.evdevan.chat.uikit.listener.UserListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The user picker over the recent list: friends to create a group with or to invite, or the
 * members of a group to kick. The picked users go to GroupManager.
 */
public class FriendSelectPanel implements UserListCallback {
    private static final int MODE_CREATE = 0;
    private static final int MODE_INVITE = 1;
    private static final int MODE_REMOVE = 2;

    EmptyableListView listView;
    List<GroupMemberItem> items = new ArrayList<GroupMemberItem>();
    private Context context;
    private FrameLayout container;
    private int mode;
    private String groupId;

    public void init(Context context) {
        this.context = context;
        listView = new PickUserImpl(context);
        listView.setListener(this);
    }

    public boolean isShowing() {
        return container != null && container.getChildCount() > 0 && container.getChildAt(0) == listView;
    }

    public boolean isCreateGroupShowing() {
        return isShowing() && mode == MODE_CREATE;
    }

    public void hide() {
        if (container != null) {
            container.setVisibility(View.GONE);
            container.removeAllViews();
        }
    }

    public void showCreateGroup(FrameLayout layout) {
        show(layout, MODE_CREATE, null);
        loadFriends(null);
    }

    /** In a group the friends are invited to it; in a single chat a group is made with the peer (id) picked. */
    public void showInviteMembers(FrameLayout layout, String id) {
        Recent recent = FNChat.get(RecentManager.class).getCurrentRecent();
        if (recent != null && recent.chatType == ChatType.GROUP) {
            show(layout, MODE_INVITE, id);
            loadFriends(null);
        } else {
            show(layout, MODE_CREATE, null);
            loadFriends(id);
        }
    }

    /** The members of the group, the user himself not pickable. */
    public void showRemoveMembers(FrameLayout layout, String groupId) {
        show(layout, MODE_REMOVE, groupId);
        String self = FNChat.getUserInfo().uuid;
        List<MinMember> members = FNChat.get(GroupManager.class).getMembers(groupId);
        if (members != null) {
            for (MinMember member : members) {
                GroupMemberItem item = new GroupMemberItem();
                item.user = member;
                item.disabled = self.equals(member.uuid);
                items.add(item);
            }
        }
        listView.setItems(items);
    }

    /** Shows the items whose nick holds the text; an empty text shows all. */
    public void submitText(String text) {
        List<GroupMemberItem> shown = new ArrayList<GroupMemberItem>();
        for (GroupMemberItem item : items) {
            if (text == null || item.user.nick != null && item.user.nick.contains(text.trim())) {
                shown.add(item);
            }
        }
        listView.setItems(shown);
    }

    @Override
    public void onRefresh() {
        hide();
    }

    @Override
    public void onUsersSelected(List<MinUser> list) {
        List<String> uuids = new ArrayList<String>();
        for (MinUser user : list) {
            uuids.add(user.uuid);
        }
        if (mode == MODE_CREATE) {
            FNChat.get(GroupManager.class).createGroup(uuids).setCallback(new GroupInfoCallback(this, context));
        } else if (mode == MODE_INVITE) {
            FNChat.get(GroupManager.class).inviteMembers(groupId, uuids).setCallback(new InviteMembersCallback(this, context));
        } else {
            FNChat.get(GroupManager.class).kickMembers(groupId, uuids).setCallback(new KickMembersCallback(this, context));
        }
        hide();
    }

    private void show(FrameLayout layout, int mode, String groupId) {
        hide();
        this.container = layout;
        this.mode = mode;
        this.groupId = groupId;
        items = new ArrayList<GroupMemberItem>();
        listView.setItems(items);
        listView.setEmptyText("");
        container.addView((View) listView);
        container.setVisibility(View.VISIBLE);
    }

    private void loadFriends(String selectedUuid) {
        FNChat.get(RelationManager.class).fetchRelationList(RelationType.FOLLOW, 1)
                .setCallback(new FriendListCallback(this, selectedUuid));
    }
}
