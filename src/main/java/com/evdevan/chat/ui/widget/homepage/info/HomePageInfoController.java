/*
 * Performs the profile page's actions for one uuid and hands results back to the HomePageInfo
 * view. Relation changes (follow, black, up and their reversals) go through
 * RelationManager.updateRelation, each with a callback object that holds this controller. Profile
 * fetch and edit go through LoginManager. The image picker is created on the first head-icon
 * upload and kept, so later activity results can be forwarded to it.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.evdevan.chat.ui.common.dialog.FNDialog;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.relation.RelationManager;
import com.lanvelor.evdevan.chat.sdk.relation.entity.RelationType;
import com.lanvelor.evdevan.chat.ui.FNChatUI;
import com.lanvelor.evdevan.chat.ui.util.imagepicker.ImagePicker;

/**
* <p>Title: HomePageInfoController</p>
* <p>Description: 此页面Controller逻辑</p>
*/
public class HomePageInfoController implements IHomePageInfoController {
	String mUuid;
	UserInfo mUserInfo;
	private ImagePicker mImagePicker;

	HomePageInfo homePageInfo;

	public HomePageInfoController(String uuid, HomePageInfo homePageInfo) {
		this.mUuid = uuid;
		this.homePageInfo = homePageInfo;
	}

	@Override
	public void black() {
		FNChat.get(RelationManager.class).updateRelation(mUuid,
				RelationType.BLACK).setCallback(new BlackCallback(this));
	}

	@Override
	public void cancelBlack() {
		FNChat.get(RelationManager.class).updateRelation(mUuid,
				RelationType.UNBLACK).setCallback(
				new CancelBlackCallback(this));
	}

	@Override
	public void cancelFollow() {
		FNChat.get(RelationManager.class).updateRelation(mUuid,
				RelationType.UNFOLLOW).setCallback(
				new CancelFollowCallback(this));
	}

	@Override
	public void cancelUp() {
		// Skipped only when the uuid is non-blank and equals the logged-in user's; a blank uuid
		// still sends the request.
		if (!isNotNull(mUuid) || !mUuid.equals(FNChat.getUserInfo().uuid)) {
			FNChat.get(RelationManager.class)
					.updateRelation(mUuid, RelationType.UNUP)
					.setCallback(new CancelUpCallback(this));
		}
	}

	@Override
	public void chat() {
		if (isNotNull(mUuid)) {
			// The view's context must be an Activity, or this cast throws ClassCastException.
			FNChatUI.chatTo((Activity) homePageInfo.getContext(), mUuid,
					new ChatJumpCallback(this));
		}
	}

	@Override
	public void follow() {
		FNChat.get(RelationManager.class)
				.updateRelation(mUuid, RelationType.FOLLOW)
				.setCallback(new FollowCallback(this));
	}

	public boolean isMySelf() {
		return isNotNull(mUuid) && mUuid.equals(FNChat.getUserInfo().uuid);
	}

	public boolean isNotNull(String string) {
		return string != null && string.trim().length() > 0;
	}

	@Override
	public void loadData() {
		if (isNotNull(mUuid)) {
			FNChat.get(LoginManager.class).fetchUserInfo(mUuid)
					.setCallback(new UserInfoCallback(this));
		}
	}

	public void loadData(String uuid) {
		// The new uuid is kept even when blank, and in that case loadData sends nothing.
		mUuid = uuid;
		loadData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Until the first uploadHeadIcon there is no picker, and results are dropped.
		if (mImagePicker != null) {
			mImagePicker.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void showUpdateInfoDialog() {
		Dialog dialog = FNDialog.getDialog(homePageInfo.getContext());
		UpdateInfo content = new DialogUpdateInfo(this, homePageInfo
				.getContext(), dialog);
		// Passes whatever mUserInfo holds at this moment.
		content.setUserInfo(mUserInfo);
		dialog.setCancelable(true);
		dialog.setContentView(content);
		dialog.setOnCancelListener(new AddressPickerCancelListener(this));
		dialog.show();
	}

	@Override
	public void up() {
		if (!isNotNull(mUuid) || !mUuid.equals(FNChat.getUserInfo().uuid)) {
			// The animation plays at once, before the request's callback answers.
			homePageInfo.showUpAnim();
			FNChat.get(RelationManager.class)
					.updateRelation(mUuid, RelationType.UP)
					.setCallback(new UpCallback(this));
		}
	}

	@Override
	public void updateUserInfo(final UserInfo info) {
		LoginManager mgr = FNChat.get(LoginManager.class);
		mgr.updateUserInfo(info).setCallback(new EditInfoCallback(this, info));
	}

	/**
	 * <p>
	 * Description: 上传头像
	 * </p>
	 */
	@Override
	public void uploadHeadIcon() {
		// Only the logged-in user may pick a new head icon for their own page; mUuid must be
		// non-null here.
		if (mUuid.equals(FNChat.getUserInfo().uuid)) {

			if (mImagePicker == null) {
				mImagePicker = new ImagePicker((Activity) homePageInfo.getContext());
			}
			mImagePicker.pickImageFromLocal((Activity) homePageInfo.getContext(),
					new HeadImagePickerListener(this));
		}

	}

}
