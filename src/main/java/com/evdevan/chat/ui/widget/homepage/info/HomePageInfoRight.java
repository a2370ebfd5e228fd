/*
 * Right-hand action column of the profile page, with follow, chat, black and more buttons. All
 * four share one RightClickListener, which can read this panel's package-visible buttons, state
 * flags and listener. setHadFollow and setHadBlack store the state and mirror it in each button's
 * selected look. The listener interface offers both the action and its reversal for follow and for
 * black.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanvelor.evdevan.chat.lib.ui.R;

/**
 * 
 * <p>
 * HomePageInfoRight
 * </p>
 * <p>
 * Description: 主页 右侧树状布局2
 * </p>
 */
public class HomePageInfoRight extends LinearLayout implements
		IHomePageInfoRight {

	Button mFollowBtn;
	private Button mMoreBtn;
	Button mChatBtn;
	Button mBlackBtn;

	/**
	 * Both start false until the page passes in the fetched state.
	 */
	boolean hadFollow = false;
	boolean hadBlack = false;

	public HomePageInfoRight(Context context) {
		super(context);
		init();
	}

	public HomePageInfoRight(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Delegates to the two-argument constructor; defStyle is not used.
	 */
	public HomePageInfoRight(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.fnchat_homepage_info_right, this);
		initView();
	}

	private void initView() {
		mFollowBtn = (Button) findViewById(R.id.fnchat_homepage_info_btn_follow);
		mChatBtn = (Button) findViewById(R.id.fnchat_homepage_info_btn_chat);
		mBlackBtn = (Button) findViewById(R.id.fnchat_homepage_info_btn_black);
		mMoreBtn = (Button) findViewById(R.id.fnchat_homepage_info_btn_more);

		// onClick is a field initializer, so it is already set when the constructor calls init.
		mFollowBtn.setOnClickListener(onClick);
		mChatBtn.setOnClickListener(onClick);
		mBlackBtn.setOnClickListener(onClick);
		mMoreBtn.setOnClickListener(onClick);
	}

	private View.OnClickListener onClick = new RightClickListener(this);

	@Override
	public void setHadBlack(boolean hadBlack) {
		this.hadBlack = hadBlack;
		mBlackBtn.setSelected(hadBlack);
	}

	@Override
	public void setHadFollow(boolean hadFollow) {
		this.hadFollow = hadFollow;
		mFollowBtn.setSelected(hadFollow);
	}

	HomePageInfoRightListener mListener;

	public void setListener(HomePageInfoRightListener listener) {
		this.mListener = listener;
	}

	/**
	 * 
	 * <p>
	 * HomePageInfoRightListener
	 * </p>
	 * <p>
	 * Description: 监听
	 * </p>
	 */
	public interface HomePageInfoRightListener {

		/** 单击关注 */
		void onFollow();

		/** 单击取消关注 */
		void onCancelFollow();

		/** 单击聊天 */
		void onChat();

		/** 单击拉黑 */
		void onBlack();

		/** 单击取消拉黑 */
		void onCancelBlack();
	}

}
