package com.lanvelor.evdevan.chat.uikit.impl;

import com.lanvelor.evdevan.chat.ui.widget.bar.TitleBarListener;

/**
 * Forwards title-bar clicks to callback; when it is null, both clicks do nothing.
 */
class TitleBarListenerImpl implements TitleBarListener {

	final TitleBarImpl titleBar;

	TitleBarListenerImpl(TitleBarImpl titleBarImpl) {
		titleBar = titleBarImpl;
	}

	@Override
	public void onBackClick() {
		if (titleBar.callback != null) {
			titleBar.callback.onTitleClick();
		}
	}

	@Override
	public void onFindFriendClick() {
		if (titleBar.callback != null) {
			titleBar.callback.onMenuClick();
		}
	}
}
