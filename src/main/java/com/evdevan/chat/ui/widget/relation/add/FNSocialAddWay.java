/*
 * Compound scroll view that inflates a list of three add-way rows (scan, radar, shake) into
 * itself. It forwards their clicks through one shared AddWayClickListener to a
 * FNSocialAddWayListener, which is set later with setListener. The row fields and mListener are
 * package-visible so that listener can read them at click time.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import com.lanvelor.evdevan.chat.lib.ui.R;

public class FNSocialAddWay extends ScrollView {
	View scanView, radarView, shakeView;
	FNSocialAddWayListener mListener;

	public FNSocialAddWay(Context context) {
		super(context);
		init();
	}

	public FNSocialAddWay(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FNSocialAddWay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.fnchat_relation_add_way_list, this);
		initView();
	}

	private void initView() {
		scanView = findViewById(R.id.fnchat_social_friend_add_way_layout_scan);
		radarView = findViewById(R.id.fnchat_social_friend_add_way_layout_radar);
		shakeView = findViewById(R.id.fnchat_social_friend_add_way_layout_shake);
		scanView.setOnClickListener(onClick);
		radarView.setOnClickListener(onClick);
		shakeView.setOnClickListener(onClick);
	}

	/**
	 * A field initializer runs right after the super constructor and before init(), so initView
	 * never attaches a null listener.
	 */
	private OnClickListener onClick = new AddWayClickListener(this);

	public void setListener(FNSocialAddWayListener listener) {
		this.mListener = listener;
	}

	public interface FNSocialAddWayListener {

		void onClickScan();

		void onClickRadar();

		void onClickShake();
	}
}
