/*
 * A ListView whose header is a text strip of adjustable height. onTouchEvent grows the strip while
 * the finger drags down at the top of the list; on release it either holds the strip at the
 * threshold and calls onRefresh, or collapses it. A tap on the footer strip calls onLoadMore.
 * mPullRefreshing and mPullLoading block a second refresh or load until stopRefresh or
 * stopLoadMore is called, and updateHeaderText keeps the header's hint in step with its height and
 * state.
 */
package com.evdevan.chat.ui.common.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evdevan.chat.ui.common.util.SizeUtil;

/**
 * ListView with pull-to-refresh: pulling the list down at its top past the threshold and letting go
 * calls onRefresh; the footer calls onLoadMore when tapped. stopRefresh and stopLoadMore end them.
 */
public class XListView extends ListView implements View.OnClickListener {
    private static final int PULL_THRESHOLD_DP = 50;

    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final int mPullThreshold;

    private IXListViewListener mListener;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = true;
    private boolean mPullRefreshing = false;
    private boolean mPullLoading = false;
    private String mRefreshTime = "";
    /**
     * Raw screen Y of the last touch, used to measure each move.
     */
    private float mLastY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 50dp in pixels, for example 100 at density 2; the pull must reach this height to count.
        mPullThreshold = SizeUtil.dp2px(context, PULL_THRESHOLD_DP);

        // Header and footer sit in containers: a list row's height of 0 would mean "as tall as it
        // likes", and hiding the footer would leave an empty row.
        LinearLayout header = new LinearLayout(context);
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        header.addView(mHeaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        // The header is not selectable, so list taps and focus do not treat it as an item.
        addHeaderView(header, null, false);

        LinearLayout footer = new LinearLayout(context);
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        // A quarter of the threshold above and below the text, for example 25 px at a 100 px
        // threshold.
        mFooterView.setPadding(0, mPullThreshold / 4, 0, mPullThreshold / 4);
        mFooterView.setText("查看更多");
        mFooterView.setOnClickListener(this);
        footer.addView(mFooterView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooterView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * The time shown under the pull hint.
     */
    public void setRefreshTime(String time) {
        mRefreshTime = time;
        updateHeaderText();
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        // Collapsing the header also resets its hint, through setHeaderHeight.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        mPullLoading = false;
        mFooterView.setText("查看更多");
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing while a load runs, while loading is disabled, or when no listener is
        // set.
        if (mEnablePullLoad && !mPullLoading && mListener != null) {
            mPullLoading = true;
            mFooterView.setText("正在加载...");
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int height = mHeaderView.getLayoutParams().height;
                // The header pulls only while the first row is in view and no refresh is running;
                // an open header also shrinks on upward moves, down to 0.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (height > 0 || deltaY > 0)) {
                    // Half the finger's way, so the header follows more slowly than the finger.
                    setHeaderHeight(Math.max(0, height + (int) (deltaY / 2)));
                    // Consuming the move keeps the list from scrolling while the header grows; for
                    // example, a height of 40 and a 30 px move give 55.
                    return true;
                }
                break;
            // Any other action, including up, cancel or a second finger going down, counts as
            // letting go.
            default:
                if (!mPullRefreshing && mHeaderView.getLayoutParams().height > 0) {
                    // Without a listener the header collapses however far it was pulled.
                    if (mHeaderView.getLayoutParams().height >= mPullThreshold && mListener != null) {
                        mPullRefreshing = true;
                        // The header is held at exactly the threshold while refreshing, and pull
                        // moves are ignored until stopRefresh.
                        setHeaderHeight(mPullThreshold);
                        mListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        // The list still receives every event it was not kept from, including the release.
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        // The cast holds because the header text sits in the LinearLayout built in the
        // constructor.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHeaderView.getLayoutParams();
        params.height = height;
        mHeaderView.setLayoutParams(params);
        updateHeaderText();
    }

    private void updateHeaderText() {
        String hint = mPullRefreshing ? "正在刷新..."
                : mHeaderView.getLayoutParams().height >= mPullThreshold ? "松开刷新" : "下拉刷新";
        mHeaderView.setText(hint + "\n最后更新：" + mRefreshTime);
    }

    /**
     * Told of a pull-to-refresh and of a tap on the footer.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
