/*
 * Sends the search bar's right-button clicks to its listener; nothing happens while none is set.
 */
package com.lanvelor.evdevan.chat.ui.widget.bar;

import android.view.View;

class SearchActionClickListener implements View.OnClickListener {
	final FNChatSearchBar searchBar;

	SearchActionClickListener(FNChatSearchBar searchBar) {
		this.searchBar = searchBar;
	}

	@Override
	public void onClick(View view) {
		if (searchBar.listener != null) {
			searchBar.listener.onRightClick();
		}
	}
}
