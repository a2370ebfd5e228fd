/*
 * Actions the relation-add screen asks of its controller: following a user, radar, shake and
 * keyword searches, launching the QR scanner and receiving its activity result.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.content.Intent;

import com.evdevan.chat.ui.widget.base.IBaseController;

/**
 * 关系列表 controller层
 */
public interface IRelationAddController extends IBaseController {
	
	/**
	 * 关注用户
	 * 
	 * @param uid
	 *            要关注的用户
	 * @param listener
	 *            关注成功，失败的回调
	 */
	void follow(String uid, RelationAddController.FollowListener listener);

	void loadRadarAroundUsers();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void searchUsers(String keyword);

	void shake();

	/**
	 * 启动扫描二维码界面
	 */
	void startToScanActivity();

}
