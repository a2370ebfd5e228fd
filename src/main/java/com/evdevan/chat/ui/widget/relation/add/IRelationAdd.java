/*
 * View contract that RelationAddController drives: filling or replacing the search result users,
 * showing the QR code from a bitmap or a path, and toggling each panel and search-bar button.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.graphics.Bitmap;

import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;

public interface IRelationAdd {
	
	void addUsers(List<UserInfo> users);

	/**
	 * 刷新用户列表
	 */
	void notifyDataSetChanged();

	void setQrcode(Bitmap bitmap);

	void setQrcode(String path);

	void setStatusPageText(String text);

	void setUsers(List<UserInfo> users);

	void showAddWayList(boolean isShow);

	void showCancelButton(boolean isShow);

	void showSearchButton(boolean isShow);

	void showSearchUserList(boolean isShow);

	void showStatusPage(boolean isShow);

}
