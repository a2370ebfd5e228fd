/*
 * Fills FriendSelectPanel's list from a friends query. A failure or an empty result shows a
 * message instead of items; a success builds one item per friend and marks those whose uuid
 * matches selectedUuid.
 */
package com.lanvelor.evdevan.chat.uikit.main;

import com.lanvelor.evdevan.chat.sdk.FNCallbackSimple;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.uikit.listener.GroupMemberItem;

import java.util.ArrayList;
import java.util.List;

class FriendListCallback extends FNCallbackSimple {
	final FriendSelectPanel presenter;
	private final String selectedUuid;

	FriendListCallback(FriendSelectPanel panel, String selectedUuid) {
		presenter = panel;
		this.selectedUuid = selectedUuid;
	}

	@SuppressWarnings("unchecked")
	public void onFriendsLoaded(List<UserInfo> friends) {
		// Null and empty results are handled alike and leave items untouched.
		if (friends == null || friends.size() == 0) {
			presenter.listView.setEmptyText("你还没关注好友\n先关注才可以发起聊天哦~");
			return;
		}

		presenter.items = new ArrayList<GroupMemberItem>();
		for (MinUser memmber : friends) {
			GroupMemberItem memberItem = new GroupMemberItem();
			memberItem.user = memmber;
			// Friends whose uuid equals selectedUuid start selected; a null selectedUuid selects
			// none.
			if (selectedUuid != null && selectedUuid.equals(memmber.uuid)) {
				memberItem.selected = true;
			}
			presenter.items.add(memberItem);
		}
		presenter.listView.setItems(presenter.items);
	}

	@Override
	public void onFail(int code, String msg) {
		presenter.listView.setEmptyText("获取列表失败 " + msg);
	}

	@Override
	public void onSucc(Object result) {
		// The result is cast to a List of UserInfo without checking.
		onFriendsLoaded((List<UserInfo>) result);
	}
}
