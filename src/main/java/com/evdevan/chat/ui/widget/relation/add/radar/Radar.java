/*
 * Radar screen that inflates its layout, shuffles a table of ten dp positions, starts the scan,
 * and reports events to a RadarListener set by its owner. Scan completion, back clicks and taps on
 * placed users each pass through a small listener class that reads mRadarListener. setupRadarUsers
 * places one RadarUserView per user, at the position matching its list index.
 */
package com.evdevan.chat.ui.widget.relation.add.radar;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.evdevan.chat.ui.common.util.SizeUtil;
import com.evdevan.chat.ui.common.widget.RadarUserView;
import com.evdevan.chat.ui.common.widget.RadarView;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import java.util.List;
import java.util.Random;

public class Radar extends FrameLayout {

    /**
     * Top-left positions in dp for up to ten user views. The shuffle reorders this shared static
     * array in place, so every Radar instance sees the latest order.
     */
    private static final Point[] RANDOM_MARGIN_POINTS = {
            new Point(40, 35), new Point(43, 83), new Point(45, 120), new Point(41, 170),
            new Point(138, 34), new Point(131, 86), new Point(125, 135), new Point(136, 181),
            new Point(175, 65), new Point(178, 142)
    };
    RadarListener mRadarListener;
    private RadarView mRadar;
    private Button mBtnBack;

    public Radar(Context context) {
        this(context, null);
    }

    public Radar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.fnchat_relation_add_radar, this);
        initView();

        // The shuffle runs before any user view is placed, so each list index maps to a shuffled
        // slot.
        generateRandomRadarUsers(new Random(), RANDOM_MARGIN_POINTS);
        mRadar.restartScan();
    }

    // Shuffles the margin points in place by random swaps
    private void generateRandomRadarUsers(Random random, Point[] points) {
        for (int i = 0; i < points.length; i++) {
            int swap1 = Math.abs(random.nextInt()) % (points.length - 1);
            int swap2 = Math.abs(random.nextInt()) % (points.length - 1);

            // Equal picks would swap a point with itself, so they are skipped.
            if (swap1 != swap2) {
                Point temp = points[swap1];
                points[swap1] = points[swap2];
                points[swap2] = temp;
            }
        }
    }

    private void initView() {
        mRadar = (RadarView) findViewById(R.id.fnchat_reladtion_add_radar);
        mRadar.setListener(new RadarScanCompleteListener(this));

        mBtnBack = (Button) findViewById(R.id.fnchat_relation_add_radar_btn_back);
        mBtnBack.setOnClickListener(new RadarBackClickListener(this));
    }

    public void onDialogDismiss() {
        if (mRadar != null) {
            mRadar.stopScan();
        }
    }

    public void setupRadarUsers(List<UserInfo> users) {
        // An empty list leaves the current user views in place rather than clearing the radar.
        if (users.size() > 0) {
            removeAllRadarUserViews();
        }

        // Each user's list index picks its table entry, so the list must hold at most ten users;
        // RadarUserListCallback trims larger results to ten or fewer.
        for (int i = 0; i < users.size(); i++) {
            addRadarUserView(users.get(i), i);
        }
    }

    private void removeAllRadarUserViews() {
        int childCount = getChildCount();

        // Walk backwards so removals do not shift the children still to be checked
        for (int i = childCount - 1; i >= 0; i--) {
            View childView = getChildAt(i);

            // Only RadarUserView children are removed, and the views from the inflated layout
            // stay.
            if (childView instanceof RadarUserView) {
                removeView(childView);
            }
        }
    }

    private void addRadarUserView(UserInfo userInfo, int index) {
        Point margin = getNextRandomMarginPoint(index);
        RadarUserView view = new RadarUserView(getContext());
        view.setUser(userInfo);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.leftMargin = margin.x;
        params.topMargin = margin.y;
        // All user views share a click listener that reads the UserInfo from the tapped view's
        // tag.
        view.setOnClickListener(new RadarUserClickListener(this));
        addView(view, params);
    }

    private Point getNextRandomMarginPoint(int index) {
        // Converts the entry to pixels after lifting it 20 dp, so entry (40, 35) becomes 40 dp by
        // 15 dp before conversion.
        return new Point(SizeUtil.dp2px(getContext(), RANDOM_MARGIN_POINTS[index].x),
                SizeUtil.dp2px(getContext(), RANDOM_MARGIN_POINTS[index].y - 20));
    }

    public void setListener(RadarListener listener) {
        this.mRadarListener = listener;
    }

}
