/*
 * Friend-adding screen made of a search bar, a list of add ways, the current user's QR code, a
 * search result list and a status text, with a RelationAddController making the requests. Search
 * and add-way events arrive through RelationSearchListener and RelationAddWayListener, and follow
 * taps arrive through UserListAdapter to onFollow. Radar, shake and scan results are each shown as
 * the content of one shared dialog field, so only one of them is on screen at a time.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evdevan.chat.ui.common.dialog.FNDialog;
import com.evdevan.chat.ui.common.quickadapter.FNQuickAdapter;
import com.evdevan.chat.ui.common.util.FNQrcodeUtil;
import com.evdevan.chat.ui.common.util.SizeUtil;
import com.evdevan.chat.ui.widget.base.BaseFrameView;
import com.evdevan.chat.ui.widget.relation.add.radar.Radar;
import com.evdevan.chat.ui.widget.relation.add.scan.Scan;
import com.evdevan.chat.ui.widget.relation.add.shake.Shake;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加关系
 */
public class RelationAdd extends BaseFrameView implements IRelationAdd {
	/**
	 * Shared by showRadar, showShake and showScanResult. releaseDialog cancels it and sets it to
	 * null, so the next show call builds a fresh one.
	 */
	Dialog dialog;
	/** 输入框和取消按钮 */
	FNSocialSearchBar mSearchBar;
	private FNSocialAddWay mAddWayLayout;
	private FNSocialQrcode mQrcode;
	private ListView mSearchUserList;
	private TextView mStatusTv;
	FNQuickAdapter<UserInfo> mAdapter;
	RelationAddController relationAddController;
	/**
	 * Backing list handed to the adapter; later changes in this class go through mAdapter, not
	 * through this field.
	 */
	private List<UserInfo> users = new ArrayList<UserInfo>();

	private Activity mActivity;

	public Scan scanView;
	public Radar radarView;
	public Shake shakeView;

	public RelationAdd(Context context) {
		super(context);
		// The context must be an Activity because dialogs are built on it; any other context fails
		// this cast.
		this.mActivity = (Activity) context;
		// Created before initContentData, so the controller already exists when any listener set
		// there first fires.
		relationAddController = new RelationAddController(this);

		initContentData(context);
	}

	final void releaseDialog() {
		if (dialog != null) {
			dialog.cancel();
			dialog = null;
		}
	}

	final void showRadar() {
		// A new Radar view is built on each call. Any existing dialog is reused, and only its
		// content and cancel listener are replaced.
		radarView = null;
		radarView = new Radar(mActivity);
		radarView.setListener(new RadarEventListener(this));

		if (dialog == null) {
			dialog = FNDialog.getDialog(mActivity);
		}
		dialog.setCancelable(true);
		dialog.setContentView(radarView);

		dialog.setOnCancelListener(new RadarDialogCancelListener(this));
		dialog.show();
	}

	final void showShake() {
		shakeView = null;
		shakeView = new Shake(getContext());
		shakeView.setListener(new ShakeEventListener(this));

		if (dialog == null) {
			dialog = FNDialog.getDialog(getContext());
		}

		dialog.setCancelable(true);
		dialog.setContentView(shakeView);
		dialog.setOnCancelListener(new ShakeDialogCancelListener(this));
		dialog.show();
	}

	@Override
	public void addObservers() {

	}

	@Override
	public void addUsers(List<UserInfo> users) {
		mAdapter.addAll(users);
	}

	@Override
	protected void initContentData(Context context) {
		// Relies on initContentView having already assigned the child views, because each one is
		// dereferenced here.
		mAddWayLayout.setListener(new RelationAddWayListener(this));
		mSearchBar.setListenser(new RelationSearchListener(this));

		mAdapter = new UserListAdapter(this, getContext(), R.layout.fnchat_relation_add_friend_list_item, users);
		mSearchUserList.setAdapter(mAdapter);

		// Square side length comes from SizeUtil.dp2px(context, 200), and the same value is used
		// for width and height. The code encodes the signed-in user's uuid.
		int qrLen = SizeUtil.dp2px(context, 200.0F);
		setQrcode(FNQrcodeUtil.createSingleQrcode(FNChat.getUserInfo().uuid, null, qrLen, qrLen));

		// Initial state: search button shown, cancel hidden, results and status hidden, add-way
		// list visible. RelationSearchListener.onCancel restores the same state.
		showSearchButton(true);
		showCancelButton(false);
		showSearchUserList(false);
		showStatusPage(false);
		showAddWayList(true);
	}

	@Override
	protected View initContentView(Context context) {
		View view = View.inflate(context, R.layout.fnchat_relation_tab_friend_add, null);
		mSearchBar = (FNSocialSearchBar) view.findViewById(R.id.fnchat_relation_add_search_bar);
		mAddWayLayout = (FNSocialAddWay) view.findViewById(R.id.fnchat_relation_add_layout_add_way);
		mQrcode = (FNSocialQrcode) view.findViewById(R.id.fnchat_relation_add_qrcode);
		mSearchUserList = (ListView) view.findViewById(R.id.fnchat_relation_add_lv_search_user_list);
		mStatusTv = (TextView) view.findViewById(R.id.fnchat_relation_add_tv_status);
		return view;
	}

	@Override
	public void notifyDataSetChanged() {
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		relationAddController.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDialogDismiss() {
		super.onDialogDismiss();
	}

	/**
	 * 关注用户
	 */
	public void onFollow(UserInfo model) {
		// A null model throws here. A blank uuid is rejected by the controller with a toast.
		// Success or failure is reported to SearchFollowListener.
		relationAddController.follow(model.uuid, new SearchFollowListener(this, model));
	}

	@Override
	public void removeObservers() {

	}

	@Override
	public void setQrcode(Bitmap bitmap) {
		mQrcode.setQrcodeBitmap(bitmap);
	}

	@Override
	public void setQrcode(String path) {
		mQrcode.setQrcode(path);
	}

	@Override
	public void setStatusPageText(String text) {
		mStatusTv.setText(text);
	}

	@Override
	public void setUsers(List<UserInfo> users) {
		mAdapter.replaceAll(users);
	}

	@Override
	public void showAddWayList(boolean isShow) {
		mAddWayLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showCancelButton(boolean isShow) {
		mSearchBar.showCancelSearchButton(isShow);
	}

	/**
	 * 显示二维码扫描的结果
	 */
	public void showScanResult(String content) {
		// Unlike radar and shake, any existing dialog is dismissed and dropped, so the scan result
		// always gets a new dialog.
		scanView = null;
		scanView = new Scan(getContext(), content);
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		}

		if (dialog == null) {
			dialog = FNDialog.getDialog(getContext());
		}

		dialog.setCancelable(true);
		dialog.setContentView(scanView);
		dialog.setOnCancelListener(new ScanDialogCancelListener(this));
		dialog.show();
	}

	@Override
	public void showSearchButton(boolean isShow) {
		mSearchBar.showSearchButton(isShow);
	}

	@Override
	public void showSearchUserList(boolean isShow) {
		mSearchUserList.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showStatusPage(boolean isShow) {
		mStatusTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

}
