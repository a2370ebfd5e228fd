/*
 * Receives the search bar's right-button clicks and query text changes.
 */
package com.lanvelor.evdevan.chat.ui.widget.bar;

public interface SearchBarListener {
	void onRightClick();

	void onQueryChanged(String query);
}
