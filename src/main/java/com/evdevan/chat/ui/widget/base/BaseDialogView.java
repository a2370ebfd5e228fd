/*
 * Base for full-screen dialogs. The first show inflates the subclass layout, lets initView bind it
 * and wraps it in an FNDialog whose callback routes back presses and focus changes here. It then
 * sizes the window to the display, turns off window animations and calls showInitialContentView.
 * Later show calls reuse the cached dialog while baseDialog is non-null. hide dismisses the
 * dialog, drops it and clears the root view, so the next show rebuilds everything. hideKeepCache
 * only dismisses and keeps both for reuse.
 */
package com.evdevan.chat.ui.widget.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evdevan.chat.ui.common.dialog.FNDialog;

public abstract class BaseDialogView implements View.OnClickListener, IBaseDialogView {

	protected String uuid;
	protected Dialog baseDialog;
	private View mRootView;

	public BaseDialogView() {
		this("");
	}

	public BaseDialogView(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * Null before the first show and after hide, because mRootView is only set while the dialog is
	 * being built.
	 */
	protected Context getContext() {
		return mRootView != null ? mRootView.getContext() : null;
	}

	protected abstract int getDialogLayoutRes();

	@Override
	public void hide() {
		hideKeepCache();
		baseDialog = null;
		onDialogDismiss();
	}

	protected void hideKeepCache() {
		if (baseDialog != null) {
			baseDialog.dismiss();
		}
	}

	protected abstract void initView(View view);

	protected void onDialogDismiss() {
		if (mRootView != null) {
			if (mRootView instanceof ViewGroup) {
				((ViewGroup) mRootView).removeAllViews();
			}
			mRootView.removeCallbacks(null);
			mRootView = null;
		}
	}

	@Override
	public void show(Activity activity) {
		if (baseDialog != null) {
			baseDialog.show();
		} else {
			mRootView = LayoutInflater.from(activity).inflate(getDialogLayoutRes(),
					null, false);
			initView(mRootView);
			baseDialog = FNDialog.getDialog(activity, new BaseDialogViewCallback(this));
			baseDialog.setContentView(mRootView);
			WindowManager.LayoutParams lp = baseDialog.getWindow().getAttributes();
			lp.width = activity.getResources().getDisplayMetrics().widthPixels;
			lp.height = activity.getResources().getDisplayMetrics().heightPixels;
			baseDialog.getWindow().setAttributes(lp);
			baseDialog.getWindow().setWindowAnimations(0);
			baseDialog.show();
			showInitialContentView();
		}
	}

	protected abstract void showInitialContentView();
}
