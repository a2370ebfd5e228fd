/*
 * Receives clicks on the chat title bar's right button.
 */
package com.lanvelor.evdevan.chat.ui.widget.bar;

public interface ChatTitleBarListener {
	void onRightClick();
}
