/*
 * Stacks loading, empty and error views in one frame and shows at most one of them, as chosen by
 * setPageStatus; the error view's retry button reaches retryListener through RetryClickListener.
 */
package com.evdevan.chat.ui.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvelor.evdevan.chat.lib.ui.R;

/**
 * Covers a page while it loads, has nothing to show or failed; LOADED hides it. It starts hidden,
 * so a page that never sets a status shows its content.
 */
public class BaseStatusView extends FrameLayout {
    private final View loadingView;
    private final View emptyView;
    private final View errorView;

    /** Run by the error view's retry button. */
    View.OnClickListener retryListener;

    public BaseStatusView(Context context) {
        super(context);
        // These views are added without layout params, so each fills the frame with FrameLayout's
        // default match-parent size.
        loadingView = inflate(context, R.layout.fnchat_page_loading, null);
        emptyView = inflate(context, R.layout.fnchat_page_nulldata, null);
        errorView = inflate(context, R.layout.fnchat_page_error, null);
        errorView.findViewById(R.id.fnchat_social_page_error_btn_retry).setOnClickListener(new RetryClickListener(this));
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        setPageStatus(STATUS.LOADED);
    }

    public void setInitialStatus(STATUS status) {
        setPageStatus(status);
    }

    public void setRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    public void setPageStatus(STATUS status) {
        // LOADED hides the whole view; any other status shows it with only its own child visible.
        setVisibility(status == STATUS.LOADED ? GONE : VISIBLE);
        loadingView.setVisibility(status == STATUS.LOADING ? VISIBLE : GONE);
        emptyView.setVisibility(status == STATUS.EMPTY ? VISIBLE : GONE);
        errorView.setVisibility(status == STATUS.ERROR ? VISIBLE : GONE);
    }

    public enum STATUS {
        LOADING, LOADED, EMPTY, ERROR
    }
}
