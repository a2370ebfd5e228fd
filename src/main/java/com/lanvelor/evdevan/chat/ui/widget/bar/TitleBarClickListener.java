/*
 * Routes title bar clicks by comparing the clicked view with the back and find-friend buttons.
 * Each maps to one listener method, which is skipped when no listener is set.
 */
package com.lanvelor.evdevan.chat.ui.widget.bar;

import android.view.View;

class TitleBarClickListener implements View.OnClickListener {
	final FNTitleBar titleBar;

	TitleBarClickListener(FNTitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View view) {
		if (view == titleBar.backButton) {
			if (titleBar.listener != null) {
				titleBar.listener.onBackClick();
			}
		} else if (view == titleBar.findFriendButton) {
			if (titleBar.listener != null) {
				titleBar.listener.onFindFriendClick();
			}
		}
	}
}
