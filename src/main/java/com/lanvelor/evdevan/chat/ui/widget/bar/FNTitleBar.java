/*
 * Title bar with back and find-friend buttons and a title. Both buttons share one
 * TitleBarClickListener, which tells them apart by identity and calls the matching
 * TitleBarListener method. The buttons and listener are not private because that class reads them;
 * a null listener makes clicks do nothing.
 */
package com.lanvelor.evdevan.chat.ui.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;

public class FNTitleBar extends RelativeLayout {
    Button backButton;
    protected Button findFriendButton; 

    private TextView titleView;

    TitleBarListener listener;

    /**
     * Set before initViews runs, so both buttons get a non-null click listener.
     */
    private View.OnClickListener clickListener = new TitleBarClickListener(this);

    public FNTitleBar(Context context) {
        super(context);
        initViews();
    }

    public FNTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Delegates to the two-argument constructor; defStyle is dropped.
     */
    public FNTitleBar(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.fnchat_title_bar, this);

        backButton = (Button) findViewById(R.id.fnchat_title_bar_btn_back);
        findFriendButton = (Button) findViewById(R.id.fnchat_title_bar_btn_find_friend);
        titleView = (TextView) findViewById(R.id.fnchat_title_bar_tv_title);

        backButton.setOnClickListener(clickListener);
        findFriendButton.setOnClickListener(clickListener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleBarListener(TitleBarListener listener) {
        this.listener = listener;
    }
}
