/*
 * Bottom profile panel showing the follow, fan and up counts, plus an up button whose picture
 * shows whether the viewer has already upped. Clicks on the up area go to an UpClickListener built
 * with this panel, which can read the package-visible hadUp, listener and animation layout.
 * showUpAnim reveals the animation layout, plays the up animation and schedules an UpAnimHider one
 * second later.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;

/**
 * 
 * <p>
 * HomePageInfoBottom
 * </p>
 * <p>
 * Description: 主页 信息 布局3
 * </p>
 */
public class HomePageInfoBottom extends LinearLayout implements
		IHomePageInfoBottom {

	/** 关注的数量 */
	private TextView mFollowNumTv;
	/** 粉丝数量 */
	private TextView mFansNumTv;
	/** 点赞数量 */
	private TextView mUpNumTv;
	/** 点赞按钮 */
	private ImageView mUpIv;
	/** 点赞动画 */
	LinearLayout mUpAnimLayout;

	LinearLayout mUpLayout;

	/**
	 * Last value given to setHadUp; it stays false until data arrives.
	 */
	boolean hadUp = false;

	public HomePageInfoBottom(Context context) {
		super(context);
		init();
	}

	public HomePageInfoBottom(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HomePageInfoBottom(Context context, AttributeSet attrs, int defStyle) {
		// Delegates to the two-argument constructor, so init runs exactly once and defStyle is not
		// used.
		this(context, attrs);
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.fnchat_homepage_info_bottom, this);
		initView();
	}

	private void initView() {
		mFollowNumTv = (TextView) findViewById(R.id.fnchat_homepage_info_tv_follow_num);
		mFansNumTv = (TextView) findViewById(R.id.fnchat_homepage_info_tv_fans_num);
		mUpNumTv = (TextView) findViewById(R.id.fnchat_homepage_info_tv_up_num);
		mUpIv = (ImageView) findViewById(R.id.fnchat_homepage_info_iv_up);
		mUpLayout = (LinearLayout) findViewById(R.id.fnchat_homepage_info_layout_up);
		mUpAnimLayout = (LinearLayout) findViewById(R.id.fnchat_homepage_info_layout_up_animation);

		mUpLayout.setOnClickListener(new UpClickListener(this));
	}

	@Override
	public void setFansNum(String num) {
		mFansNumTv.setText(num);
	}

	@Override
	public void setFollowNum(String num) {
		mFollowNumTv.setText(num);
	}

	@Override
	public void setHadUp(boolean hadUp) {
		this.hadUp = hadUp;
		// Only the button background changes; the count text is updated separately through
		// setUpNum.
		if (hadUp == true) {
			mUpIv.setBackgroundResource(R.drawable.fnchat_social_ic_up_selected);
		} else {
			mUpIv.setBackgroundResource(R.drawable.fnchat_social_ic_up_normal);
		}
	}

	@Override
	public void setUpNum(String num) {
		mUpNumTv.setText(num);
	}

	@Override
	public void showUpAnim() {
		mUpAnimLayout.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(getContext(),
				R.anim.fnchat_socail_up);
		mUpAnimLayout.startAnimation(animation);
		// new Handler() binds to the calling thread's looper, so this must run on a thread that
		// has one, normally the UI thread. The hider is posted 1000 ms later on every call, even
		// if the animation is replayed sooner.
		new Handler().postDelayed(new UpAnimHider(this), 1000);
	}

	HomePageInfoBottomListener mListener;

	public void setListener(HomePageInfoBottomListener listener) {
		this.mListener = listener;
	}

	/**
	 * 
	 * <p>
	 * HomePageInfoBottomListener
	 * </p>
	 * <p>
	 * Description: 监听
	 * </p>
	 */
	public interface HomePageInfoBottomListener {

		/** 单击赞 */
		void onUp();

		/** 单击取消赞 */
		void onCancelUp();
	}

}
