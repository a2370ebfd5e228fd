/*
 * Drives the scan page by fetching the user for its uid and by sending follow requests. Replies
 * are handled by LoadUserInfoCallback and FollowCallback. Both reach back into the package-visible
 * scan field, and the user callback also fills userInfo.
 */
package com.evdevan.chat.ui.widget.relation.add.scan;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.relation.RelationManager;
import com.lanvelor.evdevan.chat.sdk.relation.entity.RelationType;

public class ScanController implements IScanController {

	private String uid;
	Scan scan;
	UserInfo userInfo;

	public ScanController(Scan scan, String uid) {
		this.scan = scan;
		this.uid = uid;
	}

	/**
	 * Replaces the target and starts a new fetch at once, so the view can refresh for the new id.
	 */
	public void setUid(String uid) {
		this.uid = uid;
		loadData();
	}

	@Override
	public void loadData() {
		// A null or whitespace-only uid skips the fetch, and the view keeps whatever it showed
		// before.
		if (uid != null && uid.trim().length() > 0) {
			FNChat.get(LoginManager.class).fetchUserInfo(uid).setCallback(new LoadUserInfoCallback(this));
		}
	}

	@Override
	public void follow(String uid) {
		FNChat.get(RelationManager.class).updateRelation(uid, RelationType.FOLLOW).setCallback(new FollowCallback(this));
	}
}
