/*
 * Row click listener that UserListAdapter sets on each bound user row; it holds the adapter that
 * created it.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.view.View;

class UserItemClickListener implements View.OnClickListener {
	final UserListAdapter adapter;

	UserItemClickListener(UserListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
