/*
 * Receives back and find-friend clicks from the title bar.
 */
package com.lanvelor.evdevan.chat.ui.widget.bar;

public interface TitleBarListener {
	void onBackClick();

	void onFindFriendClick();
}
