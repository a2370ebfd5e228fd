/*
 * A shake-to-find view. It inflates its layout, starts in the prompt state, registers the shake
 * detector and wires its buttons to listeners in the same package. A detected shake returns the
 * view to the prompt state, swings the phone icon and tells the ShakeListener. setUser then plays
 * a sound, vibrates, records the uid and switches to the result card. Showing a home page,
 * following and going back are passed to the ShakeListener rather than handled here, and back and
 * cancel stop the sensor before they notify it.
 */
package com.evdevan.chat.ui.widget.relation.add.shake;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.login.entity.SexType;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNImageLoader;
import com.lanvelor.evdevan.chat.ui.widget.superimageview.CircleImageView;

public class Shake extends LinearLayout {

	/**
	 * Created and registered in initView; the register and unregister helpers check it for null.
	 */
	private FNShakeSensor shakeSensor = null;
	private Vibrator vibrator = null;

	private ImageView shakeIv;
	private TextView titleTv;
	private RelativeLayout userLayout;
	private RelativeLayout bottomLayout;
	private CircleImageView HeadIv;
	private ImageView sexIv;
	private TextView nickTv;
	private TextView descTv;
	private Button cancelBtn;
	private Button followBtn;
	private Button backBtn;

	public Shake(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public Shake(Context context) {
		super(context);
		init();
	}

	private void init() {
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		layoutInflater.inflate(R.layout.fnchat_social_page_shake, this);
		initView();
	}

	private void initView() {
		shakeIv = (ImageView) findViewById(R.id.fnchat_social_page_shake_iv_shake);
		titleTv = (TextView) findViewById(R.id.fnchat_social_page_shake_tv_title);
		userLayout = (RelativeLayout) findViewById(R.id.fnchat_social_page_shake_layout_user);
		bottomLayout = (RelativeLayout) findViewById(R.id.fnchat_social_page_shake_layout_bottom);
		HeadIv = (CircleImageView) findViewById(R.id.fnchat_socail_page_shake_iv_head);
		sexIv = (ImageView) findViewById(R.id.fnchat_socail_page_shake_iv_sex);
		nickTv = (TextView) findViewById(R.id.fnchat_socail_page_shake_tv_nick);
		descTv = (TextView) findViewById(R.id.fnchat_socail_page_shake_tv_desc);
		cancelBtn = (Button) findViewById(R.id.fnchat_socail_page_shake_btn_cancel);
		followBtn = (Button) findViewById(R.id.fnchat_socail_page_shake_btn_follow);
		backBtn = (Button) findViewById(R.id.fnchat_socail_page_shake_btn_back);
		vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
		shakeSensor = new FNShakeSensor(getContext());
		// 开始形态
		setStartView();
		// Registered before the shake listener is attached; readings in that gap are not reported
		// because FNShakeSensor checks for a null listener.
		registerSensor();
		// 摇动监听
		shakeSensor.setOnShakeListener(new ShakeDetectedListener(this));
		userLayout.setOnClickListener(new HomePageClickListener(this));
		cancelBtn.setOnClickListener(new CancelClickListener(this));
		backBtn.setOnClickListener(new BackClickListener(this));
		followBtn.setOnClickListener(new FollowClickListener(this));
	}

	/**
	 * Swings the icon from 0 to -90, over to 90, and back to 0 degrees. setDuration on the set
	 * applies to each child, so each step lasts 300 ms and the whole swing 900 ms.
	 */
	final void startShakeAnim() {
		ObjectAnimator ratate0to90 = ObjectAnimator.ofFloat(shakeIv, "rotation", 0, -90);
		ObjectAnimator ratate90to180 = ObjectAnimator.ofFloat(shakeIv, "rotation", -90, 90);
		ObjectAnimator ratate180to360 = ObjectAnimator.ofFloat(shakeIv, "rotation", 90, 0);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playSequentially(new Animator[] { ratate0to90, ratate90to180, ratate180to360 });
		animatorSet.setDuration(300);
		animatorSet.start();
	}

	/**
	 * Prompt state: title and back button shown, user card and bottom buttons hidden.
	 * setResultView sets exactly the opposite.
	 */
	final void setStartView() {
		titleTv.setVisibility(View.VISIBLE);
		userLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		backBtn.setVisibility(View.VISIBLE);
	}

	private void setResultView() {
		titleTv.setVisibility(View.GONE);
		userLayout.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.VISIBLE);
		backBtn.setVisibility(View.GONE);
	}

	/** 播放提示音并震动 */
	private void startVibrato() {
		// The player releases itself when playback completes, so no reference to it is kept.
		MediaPlayer player = MediaPlayer.create(getContext(), R.raw.fnchat_shake);
		player.setLooping(false);
		player.setOnCompletionListener(MediaPlayer::release);
		player.start();
		// Pattern {500, 500} waits 500 ms and then vibrates for 500 ms; repeat index -1 plays it
		// once.
		vibrator.vibrate(new long[] { 500, 500 }, -1);
	}

	public void unregisterSensor() {
		if (shakeSensor != null) {
			shakeSensor.unregister();
		}
	}

	public void registerSensor() {
		if (shakeSensor != null) {
			shakeSensor.register(getContext());
		}
	}

	public void setUser(UserInfo info) {
		if (info != null) {
			startVibrato();
			uid = info.uuid;
			setResultView();
			HeadIv.setImageShape(6);
			FNImageLoader.getInstance(getContext()).load(info.avatar, R.drawable.fnchat_social_default_image, HeadIv);
			if (info.sex == SexType.MALE) {
				FNImageLoader.getInstance(getContext()).loadDrawable(R.drawable.fnchat_social_ic_sex_boy, sexIv);
			} else if (info.sex == SexType.FEMALE) {
				FNImageLoader.getInstance(getContext()).loadDrawable(R.drawable.fnchat_social_ic_sex_girl, sexIv);
			} else {
				FNImageLoader.getInstance(getContext()).loadDrawable(R.drawable.fnchat_social_ic_sex_unknown, sexIv);
			}
			nickTv.setText(info.nick);
			descTv.setText(info.desc);
			// The sensor is registered again after the result is shown.
			registerSensor();
		}
	}

	/**
	 * Uid of the user now shown. Only setUser sets it, and the follow and home-page listeners read
	 * it.
	 */
	String uid;

	public void setFollowStatus(boolean isFollowed) {
		// A followed state turns off the button's click handling and swaps the label; false turns
		// it back on.
		followBtn.setClickable(!isFollowed);
		followBtn.setText(isFollowed ? "已关注" : "关注");
	}

	/**
	 * Receives every user action from this view. It may stay null, and each caller checks for
	 * that.
	 */
	ShakeListener mListener;

	public void setListener(ShakeListener listener) {
		this.mListener = listener;
	}

	/**
	 * Callbacks through which the host handles a shake, opening a user's home page, following a
	 * user, and leaving the page.
	 */
	public interface ShakeListener {

		public void onShake();

		public void onShowHomePage(String uuid);

		public void onFollow(String uuid);

		public void onBack();

	}

}
