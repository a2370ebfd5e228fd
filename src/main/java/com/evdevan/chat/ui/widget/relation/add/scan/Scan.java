/*
 * A profile card view for one user id. At construction it builds a ScanController for that id,
 * wires the cancel and follow buttons, and starts loading the user. Loaded data comes back through
 * updateUserUi, which fills in the avatar, sex icon, nickname, description and follow state.
 * setFollowStatus is also called by FollowCallback after a successful follow.
 */
package com.evdevan.chat.ui.widget.relation.add.scan;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdevan.chat.ui.widget.base.BaseFrameView;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.login.entity.SexType;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNImageLoader;
import com.lanvelor.evdevan.chat.ui.widget.superimageview.CircleImageView;

public class Scan extends BaseFrameView {

	private ImageView sexIv;

	private TextView nickTv;

	private TextView descTv;

	private Button cancelBtn;

	private Button followBtn;
	/**
	 * Target user id, readable within the package so FollowClickListener can pass it to the
	 * controller.
	 */
	String uid;
	/**
	 * Shared with the click listeners, which send their actions through it.
	 */
	ScanController scanController;

	private CircleImageView HeadIv;

	public Scan(Context context, String uid) {
		super(context);
		// Must be set before initContentData, because the controller is built from this.uid and
		// loadData does nothing when the uid is null or blank.
		this.uid = uid;
		initContentData(context);

	}

	@Override
	protected void initContentData(Context context) {
		scanController = new ScanController(this, this.uid);
		cancelBtn.setOnClickListener(new CancelClickListener(this));
		followBtn.setOnClickListener(new FollowClickListener(this));
		scanController.loadData();
	}

	@Override
	protected View initContentView(Context context) {
		View view = View.inflate(context, R.layout.fnchat_social_page_scan, null);
		HeadIv = (CircleImageView) view.findViewById(R.id.fnchat_socail_page_scan_iv_head);
		sexIv = (ImageView) view.findViewById(R.id.fnchat_socail_page_scan_iv_sex);
		nickTv = (TextView) view.findViewById(R.id.fnchat_socail_page_scan_tv_nick);
		descTv = (TextView) view.findViewById(R.id.fnchat_socail_page_scan_tv_desc);
		cancelBtn = (Button) view.findViewById(R.id.fnchat_socail_page_scan_btn_cancel);
		followBtn = (Button) view.findViewById(R.id.fnchat_socail_page_scan_btn_follow);
		return view;
	}

	@Override
	public void removeObservers() {

	}

	@Override
	public void addObservers() {

	}

	/** 更新用户展示信息 */
	public void updateUserUi(UserInfo info) {
		if (info != null) {
			HeadIv.setImageShape(6);
			FNImageLoader.getInstance(getContext()).load(info.avatar, R.drawable.fnchat_social_default_image, HeadIv);
			// Any sex value other than MALE or FEMALE, including null, gets the unknown icon.
			if (info.sex == SexType.MALE) {
				FNImageLoader.getInstance(getContext()).loadDrawable(R.drawable.fnchat_social_ic_sex_boy, sexIv);
			} else if (info.sex == SexType.FEMALE) {
				FNImageLoader.getInstance(getContext()).loadDrawable(R.drawable.fnchat_social_ic_sex_girl, sexIv);
			} else {
				FNImageLoader.getInstance(getContext()).loadDrawable(R.drawable.fnchat_social_ic_sex_unknown, sexIv);
			}
			nickTv.setText(info.nick);
			descTv.setText(info.desc);
			setFollowStatus(info.isFollowed);
		}
	}

	/** 设置关注按钮状态 */
	public void setFollowStatus(boolean isFollowed) {
		// A followed state changes the label and stops the button from handling clicks, so no
		// second follow request can start from it; passing false restores it.
		followBtn.setText(isFollowed ? "已关注" : "关注");
		followBtn.setClickable(!isFollowed);
	}

}
