/*
 * Shows a user as a round head that widens to reveal the nickname. setUser loads the avatar and
 * the text, measures the nickname's width, and then animates userWholeLayout from the head's size
 * to the head plus the nickname. The animator is created once and reused on every setUser call.
 */
package com.evdevan.chat.ui.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.chat.ui.common.util.SizeUtil;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.ui.util.FNImageLoader;
import com.lanvelor.evdevan.chat.ui.widget.superimageview.CircleImageView;

/**
 * A user on the radar: the head, then the nickname unrolled beside it. The view's tag is the user.
 */
public class RadarUserView extends LinearLayout {
    private static final int HEAD_SIZE_DP = 36;
    private static final int REVEAL_DURATION = 500;

    ValueAnimator animator;
    /** Head and nickname; its width is animated. */
    LinearLayout userWholeLayout;
    /** The nickname, hidden until the reveal reaches its full width. */
    TextView userExtraLayout;
    int extraViewWidth;

    private final CircleImageView headView;
    private final int headSize;

    public RadarUserView(Context context) {
        super(context);
        // 36dp in pixels, for example 72 at density 2; the head is a square of this size.
        headSize = SizeUtil.dp2px(context, HEAD_SIZE_DP);
        userWholeLayout = new LinearLayout(context);
        userWholeLayout.setGravity(Gravity.CENTER_VERTICAL);
        headView = new CircleImageView(context, null);
        userWholeLayout.addView(headView, new LinearLayout.LayoutParams(headSize, headSize));
        userExtraLayout = new TextView(context);
        userExtraLayout.setVisibility(GONE);
        userWholeLayout.addView(userExtraLayout);
        addView(userWholeLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The range here is empty; setUser sets the real range before starting the animator.
        animator = ValueAnimator.ofInt(headSize, headSize);
    }

    public void setUser(UserInfo userInfo) {
        // The tag carries the user, so a tap handler can read the user from the view.
        setTag(userInfo);
        headView.setImageShape(6);
        FNImageLoader.getInstance(getContext()).load(userInfo.avatar, R.drawable.fnchat_social_default_image, headView);
        userExtraLayout.setText(userInfo.nick);
        // The animated range uses extraViewWidth as it stands once this call returns.
        new FirstLayoutMeasurer(this).run();
        // Widens from the head alone to head and nickname, then goes back to wrapping its content.
        animator.cancel();
        // With a 72 px head and an extraViewWidth of 100, the width runs from 72 to 172 px over
        // 500 ms.
        animator.setIntValues(headSize, headSize + extraViewWidth);
        animator.setDuration(REVEAL_DURATION);
        animator.addUpdateListener(new WidthRevealUpdateListener(this, headSize + extraViewWidth));
        animator.addListener(new ResetWidthListener(this));
        animator.start();
    }
}
