/*
 * Hosts a user's home page: it inflates a frame with close, back and three tab buttons, then swaps
 * one of three lazily built sub-views into a single container. Each show method marks exactly one
 * tab selected, clears the container and adds the cached or newly built view, so each sub-view is
 * created at most once and reused on later tab switches. Clicks go through a HomePageClickListener
 * that reads this class's package-visible buttons, uuid and listener, and close and back are
 * reported through HomePageListener. Activity results are forwarded to whichever sub-views exist.
 */
package com.evdevan.chat.ui.widget.homepage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evdevan.chat.ui.widget.homepage.info.HomePageInfo;
import com.evdevan.chat.ui.widget.homepage.message.HomePageMessage;
import com.evdevan.chat.ui.widget.homepage.photo.HomePagePhoto;
import com.lanvelor.evdevan.chat.lib.ui.R;

/**
 * 主页
 */
public class HomePage extends RelativeLayout {
	// 根布局
	private FrameLayout mLayoutContainer;

	Button mBtnClose;
	Button mBtnBack;
	Button mBtnInfo;
	Button mBtnPhoto;
	Button mBtnMessage;
	private ImageView mIvNewMsgFlag;

	// 主页信息
	private HomePageInfo mHomePageInfo;
	// 主页相册
	private HomePagePhoto mHomePagePhoto;
	// 主页留言板
	private HomePageMessage mHomePageMessage;

	/**
	 * Uuid of the user whose page is shown; it is fixed at construction and passed to each
	 * sub-view when that view is first built.
	 */
	String mUuid;

	HomePageListener mListener;

	public HomePage(Context context, String uuid) {
		super(context);
		// Must be set before initView, which opens the info tab only when this uuid is non-blank.
		this.mUuid = uuid;
		initView();
	}

	/** 初始化 */
	private void initView() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.fnchat_homepage, this);
		mLayoutContainer = (FrameLayout) findViewById(R.id.fnchat_homepage_container);
		mBtnClose = (Button) findViewById(R.id.fnchat_homepage_btn_close);
		mBtnBack = (Button) findViewById(R.id.fnchat_homepage_btn_back);
		mBtnInfo = (Button) findViewById(R.id.fnchat_homepage_btn_info);
		mBtnPhoto = (Button) findViewById(R.id.fnchat_homepage_btn_photo);
		mBtnMessage = (Button) findViewById(R.id.fnchat_homepage_btn_message);
		mIvNewMsgFlag = (ImageView) findViewById(R.id.fnchat_homepage_iv_new_msg_flag);

		// One shared listener tells the buttons apart by comparing the clicked view with these
		// fields, so the fields must be assigned before any click. OnClick is a field initializer,
		// so it already exists when the constructor reaches this point.
		mBtnClose.setOnClickListener(OnClick);
		mBtnBack.setOnClickListener(OnClick);
		mBtnInfo.setOnClickListener(OnClick);
		mBtnPhoto.setOnClickListener(OnClick);
		mBtnMessage.setOnClickListener(OnClick);

		// 设置数据
		if (mUuid != null && mUuid.trim().length() > 0) {
			// A null or blank uuid leaves the container empty and no tab selected; for example "
			// " trims to length 0.
			showViewInfo(mUuid);
		}
	}

	final boolean isNotNull(String uuid) {
		return uuid != null && uuid.trim().length() > 0;
	}

	/** 点击事件 */
	private View.OnClickListener OnClick = new HomePageClickListener(this);

	/** 显示信息界面 */
	final void showViewInfo(String uuid) {
		mBtnInfo.setSelected(true);
		mBtnPhoto.setSelected(false);
		mBtnMessage.setSelected(false);
		// Removing first keeps only one sub-view in the container; the removed view stays cached
		// in its field.
		mLayoutContainer.removeAllViews();
		// Built with the uuid of the first call; later calls with another uuid reuse the existing
		// view unchanged.
		if (mHomePageInfo == null) {
			mHomePageInfo = new HomePageInfo(getContext(), uuid);
		}
		if (mHomePageInfo != null) {
			mLayoutContainer.addView(mHomePageInfo);
		}
	}

	/** 显示留言界面 */
	private void showViewMessage(String uuid) {
		mBtnInfo.setSelected(false);
		mBtnPhoto.setSelected(false);
		mBtnMessage.setSelected(true);
		mLayoutContainer.removeAllViews();
		if (mHomePageMessage == null) {
			mHomePageMessage = new HomePageMessage(getContext(), uuid);
		}
		mLayoutContainer.addView(mHomePageMessage);
		// 隐藏红点
		mIvNewMsgFlag.setVisibility(View.INVISIBLE);
	}

	/** 显示相册界面 */
	final void showViewPhoto(String uuid) {
		mBtnInfo.setSelected(false);
		mBtnPhoto.setSelected(true);
		mBtnMessage.setSelected(false);
		mLayoutContainer.removeAllViews();
		if (mHomePagePhoto == null) {
			mHomePagePhoto = new HomePagePhoto(getContext(), uuid);
		}
		if (mHomePagePhoto != null) {
			mLayoutContainer.addView(mHomePagePhoto);
		}
	}

	/** 显示测试留言界面 */
	final void showViewTestMessage() {
		// A fresh view is inflated on every call, unlike the cached sub-views.
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout._test_fnchat_homepage_message, null);
		mBtnInfo.setSelected(false);
		mBtnPhoto.setSelected(false);
		mBtnMessage.setSelected(true);
		mLayoutContainer.removeAllViews();
		mLayoutContainer.addView(view);
	}

	/**
	 * 
	 * <p>
	 * Description: 用于访问相册的处理
	 * </p>
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is passed to both sub-views whatever the request code; a sub-view that was
		// never opened is still null and is skipped.
		if (mHomePagePhoto != null) {
			mHomePagePhoto.onActivityResult(requestCode, resultCode, data);
		}

		if (mHomePageInfo != null) {
			mHomePageInfo.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** 设置监听 */
	public void setListener(HomePageListener listener) {
		// Only one listener is kept, so a later call replaces it; null makes close and back clicks
		// do nothing.
		this.mListener = listener;
	}

	/**
	 * 好友主页监听
	 */
	public interface HomePageListener {
		/** 点击取消 */
		void onCancel();
	}

}
