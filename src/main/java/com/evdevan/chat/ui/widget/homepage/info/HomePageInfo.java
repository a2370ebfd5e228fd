/*
 * Shows a user's profile as three panels (top, right, bottom) and serves as the view side of
 * HomePageInfoController. The controller is created first; it fetches data and handles actions.
 * Results come back either through the interface setters here, which just forward to the matching
 * panel, or through setInfo, which fills all three panels at once from a UserInfo. setInfo also
 * attaches the listener objects that link panel clicks back to this view. The status view starts
 * in the loading state.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evdevan.chat.ui.common.widget.BaseStatusView;
import com.evdevan.chat.ui.common.widget.BaseStatusView.STATUS;
import com.evdevan.chat.ui.widget.base.BaseFrameView;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.entity.SexType;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

/**
 * 主页信息
 */
public class HomePageInfo extends BaseFrameView implements
		IHomePageInfoBottom, IHomePageInfoRight, IHomePageInfoTop {

	private HomePageInfoTop mPageTop;
	private HomePageInfoRight mPageRight;
	private HomePageInfoBottom mPageBottom;

	private ProgressDialog mProgressDialog;

	HomePageInfoController homePageInfoController;

	public HomePageInfo(Context context, String uuid) {
		super(context);
		// Created before initContentData, which calls straight into it; with a blank uuid nothing
		// is fetched.
		homePageInfoController = new HomePageInfoController(uuid, this);
		initContentData(context);
	}

	@Override
	public void addObservers() {

	}

	public void dimissProgressDialog() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	@Override
	protected void initContentData(Context context) {
		homePageInfoController.loadData();
	}

	@Override
	protected View initContentView(Context context) {
		// The panels are looked up from this inflated layout; setters that run before it would
		// find the panel fields null.
		View view = View.inflate(context, R.layout.fnchat_homepage_info, null);
		mPageTop = (HomePageInfoTop) view
				.findViewById(R.id.fnchat_homepage_info_top);
		mPageRight = (HomePageInfoRight) view
				.findViewById(R.id.fnchat_homepage_info_right);
		mPageBottom = (HomePageInfoBottom) view
				.findViewById(R.id.fnchat_homepage_info_bottom);
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		homePageInfoController.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void preConfigStatus(BaseStatusView statusView) {
		super.preConfigStatus(statusView);
		statusView.setInitialStatus(STATUS.LOADING);
	}

	@Override
	public void removeObservers() {
	}

	@Override
	public void setAddress(String address) {
		mPageTop.setAddress(address);
	}

	@Override
	public void setFansNum(String num) {
		mPageBottom.setFansNum(num);
	}

	@Override
	public void setFollowNum(String num) {
		mPageBottom.setFollowNum(num);
	}

	@Override
	public void setHadBlack(boolean hadBlack) {
		mPageRight.setHadBlack(hadBlack);
	}

	@Override
	public void setHadFollow(boolean hadFollow) {
		mPageRight.setHadFollow(hadFollow);
	}

	@Override
	public void setHadUp(boolean hadUp) {
		mPageBottom.setHadUp(hadUp);
	}

	@Override
	public void setHeadImage(String url, int defaultIcon) {
		mPageTop.setHeadImage(url, defaultIcon);
	}

	@Override
	public void setNick(String nick) {
		mPageTop.setNick(nick);
	}

	@Override
	public void setSex(HPSexType sex) {
		mPageTop.setSex(sex);
	}

	@Override
	public void setSignature(String signature) {
		mPageTop.setSignature(signature);
	}

	@Override
	public void setTeam(String team) {
		mPageTop.setTeam(team);
	}

	/**
	 * 
	 * <p>
	 * Description: 设置uid 以此uid来获取其信息 设置此值会重新加载信息
	 * </p>
	 */
	public void setUid(String uid) {
		// Replaces the controller's uuid and fetches again; a blank uuid still replaces the stored
		// value but fetches nothing.
		homePageInfoController.loadData(uid);
	}

	@Override
	public void setUpNum(String upNum) {
		mPageBottom.setUpNum(upNum);
	}

	@Override
	public void showEditInfo(boolean show) {
		mPageTop.showEditInfo(show);
	}

	/**
	 * 
	 * <p>
	 * Description: 显示正在初始化loading
	 * </p>
	 */
	public void showProgressDialog(String msg) {
		// Dismisses any current dialog first, so at most one is referenced. A null message leaves
		// the dialog without text, and the back key cannot cancel it.
		dimissProgressDialog();
		mProgressDialog = new ProgressDialog(getContext());
		if (msg != null) {
			mProgressDialog.setMessage(msg);
		}
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}

	@Override
	public void showUpAnim() {
		mPageBottom.showUpAnim();
	}

	public void setInfo(UserInfo userInfo) {
		// A null userInfo leaves every panel unchanged.
		if (userInfo != null) {
			// Edit controls appear only when the controller's uuid is non-blank and matches the
			// logged-in user.
			if (homePageInfoController.isMySelf()) {
				showEditInfo(true);
			} else {
				showEditInfo(false);
			}
			String headUrl = userInfo.avatar;
			int defaultHeadImg = R.drawable._test_head_icon;
			String nick = userInfo.nick;
			String addr = userInfo.addr;
			// MALE maps to BOY and FEMALE to GIRL; any other value, including null, stays UNKNOWN.
			HPSexType sex = HPSexType.UNKNOWN;

			if (userInfo.sex == SexType.MALE) {
				sex = HPSexType.BOY;
			}

			if (userInfo.sex == SexType.FEMALE) {
				sex = HPSexType.GIRL;
			}

			String signature = userInfo.desc;
			// 设置头像和昵称
			mPageTop.setHeadImage(headUrl, defaultHeadImg);
			mPageTop.setNick(nick);
			mPageTop.setSex(sex);
			mPageTop.setAddress(addr);
			mPageTop.setSignature(signature);

			// A new listener object is attached on each call, replacing the previous one.
			mPageTop.setListener(new HomePageInfoTopListenerImpl(this));

			// 自己的主页不显示右侧操作栏
			if (userInfo.uuid.equals(FNChat.getUserInfo().uuid)) {
				mPageRight.setVisibility(View.GONE);
			} else {
				mPageRight.setVisibility(View.VISIBLE);
				boolean isFollowed = userInfo.isFollowed;
				boolean isBlacked = userInfo.isBlacked;
				mPageRight.setHadFollow(isFollowed);
				mPageRight.setHadBlack(isBlacked);

				mPageRight.setListener(new HomePageInfoRightListenerImpl(this));
			}

			int followNum = userInfo.followNum;
			int fansNum = userInfo.fansNum;
			int upNum = userInfo.upNum;
			boolean isUp = userInfo.isUped;
			// Counts become decimal strings; for example, a followNum of 12 becomes "12".
			mPageBottom.setFollowNum(followNum + "");
			mPageBottom.setFansNum(fansNum + "");
			mPageBottom.setUpNum(upNum + "");
			mPageBottom.setHadUp(isUp);

			mPageBottom.setListener(new HomePageInfoBottomListenerImpl(this));
		}
	}

}
