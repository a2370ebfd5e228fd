/*
 * A friends dialog with three tabs (add friends, contacts, people nearby) and a back button that
 * hides it. Each tab click marks its tab selected, clears the shared container and adds that tab's
 * view, creating the view once and reusing it on later switches. The dialog opens on the add tab.
 * Dismissing it empties the container, lets each created tab view clean up and drops it, so the
 * next showing builds fresh views. Activity results are forwarded only to the add tab.
 */
package com.evdevan.chat.ui.widget.relation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdevan.chat.ui.widget.base.BaseDialogView;
import com.evdevan.chat.ui.widget.relation.add.RelationAdd;
import com.evdevan.chat.ui.widget.relation.contact.RelationContact;
import com.evdevan.chat.ui.widget.relation.near.RelationNear;
import com.lanvelor.evdevan.chat.lib.ui.R;

/**
 * 好友关系界面
 */
public class Relation extends BaseDialogView {

	private TextView mTabFuncFriendsAdd;
	private TextView mTabFuncFriendsShow;
	private TextView mTabFuncFriendsNear;
	private TextView mTabBack;

	private FrameLayout mLayoutContainer;

	private RelationAdd addImpl;
	private RelationContact contactImpl;
	private RelationNear nearImpl;

	@Override
	protected int getDialogLayoutRes() {
		return R.layout.fnchat_relation;
	}

	@Override
	protected void initView(View view) {
		mLayoutContainer = (FrameLayout) view
				.findViewById(R.id.fnchat_relation_container);
		mTabFuncFriendsAdd = (TextView) view
				.findViewById(R.id.fnchat_relation_tv_friends_add);
		mTabFuncFriendsShow = (TextView) view
				.findViewById(R.id.fnchat_relation_tv_friends_show);
		mTabFuncFriendsNear = (TextView) view
				.findViewById(R.id.fnchat_relation_tv_friends_near);

		mTabBack = (TextView) view
				.findViewById(R.id.fnchat_relation_tv_friends_back);

		// All four controls route to this class's onClick, which dispatches on the view id and
		// ignores any other id.
		mTabFuncFriendsAdd.setOnClickListener(this);
		mTabFuncFriendsNear.setOnClickListener(this);
		mTabFuncFriendsShow.setOnClickListener(this);
		mTabBack.setOnClickListener(this);
	}
	
	 /**
	  * This has no effect until the add tab has been shown at least once, because only addImpl
	  * receives results.
	  */
	 public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 if (addImpl != null) {
			 addImpl.onActivityResult(requestCode, resultCode, data);
		 }
	 }

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.fnchat_relation_tv_friends_add) {
			// 添加好友
			showFriendsAddView();
		} else if (id == R.id.fnchat_relation_tv_friends_show) {
			// 展示好友
			showFriendsShowView();
		} else if (id == R.id.fnchat_relation_tv_friends_near) {
			// 附近的人
			showFriendsNearMeView();
		} else if (id == R.id.fnchat_relation_tv_friends_back) {
			// 关闭
			hide();
		}
	}

	@Override
	protected void onDialogDismiss() {
		super.onDialogDismiss();
		
		// The container is cleared before each tab view's onDialogDismiss runs, and nulling the
		// fields makes the show methods construct new instances next time.
		if (mLayoutContainer != null) {
			mLayoutContainer.removeAllViews();
		}
		
		if (addImpl != null) {
			addImpl.onDialogDismiss();
			addImpl = null;
		}
		
		if (contactImpl != null) {
			contactImpl.onDialogDismiss();
			contactImpl = null;
		}
		
		if (nearImpl != null) {
			nearImpl.onDialogDismiss();
			nearImpl = null;
		}
	}

	@Override
	protected void showInitialContentView() {
		showFriendsAddView();
	}

	/**
	 * 展示添加好友视图
	 */
	private void showFriendsAddView() {
		mTabFuncFriendsAdd.setSelected(true);
		mTabFuncFriendsShow.setSelected(false);
		mTabFuncFriendsNear.setSelected(false);
		// The container must be cleared first because a cached tab view may still be attached, and
		// a view that has a parent cannot be added again.
		mLayoutContainer.removeAllViews();
		if (getContext() != null && addImpl == null) {
			// RelationAdd takes an Activity, so the dialog's context is cast here, while
			// RelationContact and RelationNear take the plain context.
			addImpl = new RelationAdd((Activity)getContext());
		}
		mLayoutContainer.addView(addImpl);
		
	}

	/**
	 * 展示好友
	 */
	private void showFriendsShowView() {
		mTabFuncFriendsAdd.setSelected(false);
		mTabFuncFriendsShow.setSelected(true);
		mTabFuncFriendsNear.setSelected(false);
		mLayoutContainer.removeAllViews();
		if (getContext() != null && contactImpl == null) {
			contactImpl = new RelationContact(getContext());
		}
		mLayoutContainer.addView(contactImpl);
		
	}

	/**
	 * 展示附近的人
	 */
	private void showFriendsNearMeView() {
		mTabFuncFriendsAdd.setSelected(false);
		mTabFuncFriendsShow.setSelected(false);
		mTabFuncFriendsNear.setSelected(true);
		mLayoutContainer.removeAllViews();
		
		if (getContext() != null && nearImpl == null) {
			nearImpl = new RelationNear(getContext());
		}
		mLayoutContainer.addView(nearImpl);
	}
}
