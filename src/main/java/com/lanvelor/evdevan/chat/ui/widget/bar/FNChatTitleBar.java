/*
 * Title bar view with a title text and a right image button, inflated into itself. The button's
 * clicks go to ChatTitleBarClickListener, which reads the package-visible rightButton and listener
 * fields when a click arrives.
 */
package com.lanvelor.evdevan.chat.ui.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;

public class FNChatTitleBar extends RelativeLayout {
	ImageButton rightButton;

	private TextView titleView;

	ChatTitleBarListener listener;

	/**
	 * Field initializers run after the superclass constructor and before initViews, so this is
	 * ready when the button is wired.
	 */
	private View.OnClickListener clickListener = new ChatTitleBarClickListener(this);

	public FNChatTitleBar(Context context) {
		super(context);
		initViews();
	}

	public FNChatTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public FNChatTitleBar(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.fnchat_chat_title_bar, this);

		rightButton = (ImageButton) findViewById(R.id.fnchat_chat_title_bar_btn_right);
		titleView = (TextView) findViewById(R.id.fnchat_chat_title_bar_tv_title);
		rightButton.setOnClickListener(clickListener);
	}

	public void setListener(ChatTitleBarListener listener) {
		this.listener = listener;
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}
}
