/*
 * Empties the search field on a clear-button click, then calls ChatUiHelper; the bar's listener is
 * not called directly here.
 */
package com.lanvelor.evdevan.chat.ui.widget.bar;

import android.view.View;

import com.lanvelor.evdevan.chat.ui.ChatUiHelper;

class SearchClearClickListener implements View.OnClickListener {
	final FNChatSearchBar searchBar;

	SearchClearClickListener(FNChatSearchBar searchBar) {
		this.searchBar = searchBar;
	}

	@Override
	public void onClick(View view) {
		searchBar.searchEdit.getText().clear();
		ChatUiHelper.onSearchCleared();
	}
}
