/*
 * Controller behind RelationAdd: it validates input, updates the view's panels and starts SDK
 * requests whose results come back through callback classes holding this controller. It also
 * starts the QR capture activity with a private request code. It decodes the returned string into
 * a user id for RelationAdd.showScanResult.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.app.Activity;
import android.content.Intent;

import com.evdevan.chat.ui.common.util.FNQrcodeUtil;
import com.evdevan.chat.ui.common.util.FNQrcodeUtil.QrcodeContent;
import com.evdevan.chat.ui.common.util.FNQrcodeUtil.QrcodeContent.QrcodeType;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.provider.ProviderManager;
import com.lanvelor.evdevan.chat.sdk.provider.location.LocationProvider;
import com.lanvelor.evdevan.chat.sdk.relation.RelationManager;
import com.lanvelor.evdevan.chat.sdk.relation.entity.RelationType;
import com.lanvelor.evdevan.chat.ui.util.FNLog;
import com.lanvelor.evdevan.qrcode.activity.CaptureActivity;

/**
 * 关系列表 controller实现层
 */
public class RelationAddController implements IRelationAddController {
	/**
	 * Request code for the capture activity; onActivityResult only handles results that carry this
	 * code.
	 */
	private final int CODE_QRCODE_REQUEST = 1;

	RelationAdd relationAdd;

	public RelationAddController(RelationAdd relationAdd) {
		this.relationAdd = relationAdd;
	}

	@Override
	public void follow(String uid, FollowListener listener) {
		// A null, empty or whitespace-only uid such as "  " (trimmed length 0) is logged and shown
		// as a toast, and no request is sent.
		if (uid == null || uid.trim().length() <= 0) {
			String msg = "要关注的uid为空";
			FNLog.e(msg);
			FNLog.toastCover(relationAdd.getContext(), msg);
			return;
		}
		FNChat.get(RelationManager.class).updateRelation(uid, RelationType.FOLLOW)
				.setCallback(new FollowCallback(this, listener));
	}

	@Override
	public void loadRadarAroundUsers() {
		ProviderManager.get(LocationProvider.class).onGetGeoVal(new RadarLocationSetter(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CODE_QRCODE_REQUEST && resultCode == Activity.RESULT_OK) {
			// An OK result must carry extras holding the evdevan_qrcode_result string.
			String qrcodeString = data.getExtras().getString("evdevan_qrcode_result");
			QrcodeContent qContent = FNQrcodeUtil.decodeQrcodeString(qrcodeString);
			// Only single-user codes lead to a result dialog. An undecodable string (null content)
			// or any other code type is ignored.
			if (qContent != null && qContent.type == QrcodeType.SINGLE) {
				relationAdd.showScanResult(qContent.id);
			}
		}
	}

	@Override
	public void searchUsers(String keyword) {
		// The view switches to the matching status page before the request returns;
		// SearchUserCallback receives the outcome.
		relationAdd.showSearchButton(false);
		relationAdd.showCancelButton(true);
		relationAdd.setStatusPageText("正在匹配中...");
		relationAdd.showStatusPage(true);
		relationAdd.showAddWayList(false);
		FNChat.get(LoginManager.class).fetchSearchUserList(keyword)
				.setCallback(new SearchUserCallback(this));
	}

	@Override
	public void shake() {
		FNChat.get(LoginManager.class).fetchShakeUserList().setCallback(new ShakeUserCallback(this));
	}

	@Override
	public void startToScanActivity() {
		// The view's context must be an Activity. That activity must pass its onActivityResult on
		// to RelationAdd.onActivityResult for the scan to be handled.
		Intent intent = new Intent(this.relationAdd.getContext(), CaptureActivity.class); 
		((Activity) this.relationAdd.getContext()).startActivityForResult(intent, CODE_QRCODE_REQUEST); 
	}

	/**
	 * 关注
	 */
	public interface FollowListener {
		void onFailed(String msg);

		void onSucced();
	}

}
