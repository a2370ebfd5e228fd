package com.lanvelor.evdevan.chat.uikit.impl;

import com.lanvelor.evdevan.chat.ui.widget.bar.TitleBarListener;

/**
 * Forwards title-bar clicks to listener4; when it is null, both clicks do nothing.
 */
class TitleBarListenerImpl implements TitleBarListener {

	final TitleBarImpl onLeftClick;

	TitleBarListenerImpl(TitleBarImpl titleBarImpl) {
		onLeftClick = titleBarImpl;
	}

	@Override
	public void onBackClick() {
		if (onLeftClick.listener4 != null) {
			onLeftClick.listener4.onTitleClick();
		}
	}

	@Override
	public void onFindFriendClick() {
		if (onLeftClick.listener4 != null) {
			onLeftClick.listener4.onMenuClick();
		}
	}
}
