/*
 * FrameLayout base that stacks a subclass content view under a BaseStatusView overlay and switches
 * between them by status. The constructor registers observers and then builds both views. Subclass
 * overrides of addObservers, preConfigStatus and initContentView therefore run before the
 * subclass's own field initializers and constructor body. onDialogDismiss unregisters the
 * observers.
 */
package com.evdevan.chat.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evdevan.chat.ui.common.eventbus.Observable;
import com.evdevan.chat.ui.common.widget.BaseStatusView;

public abstract class BaseFrameView extends FrameLayout implements Observable {

    private BaseStatusView statusView;

    private View contentView;

    public BaseFrameView(Context context) {
        this(context, null);
    }

    public BaseFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addObservers();
        init(context);
    }

    private void init(Context context) {
        statusView = new BaseStatusView(context);
        preConfigStatus(statusView);
        contentView = initContentView(context);
        addView(contentView);
        addView(statusView);
    }

    protected void preConfigStatus(final BaseStatusView statusView) {
    }

    protected abstract View initContentView(Context context);

    protected abstract void initContentData(Context context);

    public Context getActivityContext() {
        return this.getContext();
    }

    public void onDialogDismiss() {
        removeObservers();
    }

    public void onDialogShow() {

    }

    public void setStatus(final BaseStatusView.STATUS status) {
        // Content is visible only for LOADED; every other status hides it and leaves the status
        // view to show loading, empty or error.
        contentView.setVisibility(status == BaseStatusView.STATUS.LOADED ? View.VISIBLE : View.GONE);
        statusView.setPageStatus(status);
    }
}
