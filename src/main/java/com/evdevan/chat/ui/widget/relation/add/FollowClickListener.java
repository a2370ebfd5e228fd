/*
 * Follow button handler for one search result row. It holds that row's user and passes it to
 * RelationAdd.onFollow through the adapter.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.view.View;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

class FollowClickListener implements View.OnClickListener {
	private final UserInfo model;
	final UserListAdapter adapter;

	FollowClickListener(UserListAdapter adapter, UserInfo model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		adapter.relationAdd.onFollow(model);

	}
}
