/*
 * Forwards clicks on the chat title bar's right button to its listener when one is set; other
 * views are ignored.
 */
package com.lanvelor.evdevan.chat.ui.widget.bar;

import android.view.View;

class ChatTitleBarClickListener implements View.OnClickListener {
	final FNChatTitleBar titleBar;

	ChatTitleBarClickListener(FNChatTitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View view) {
		if (view == titleBar.rightButton) {
			if (titleBar.listener != null) {
				titleBar.listener.onRightClick();
			}
		}
	}
}
