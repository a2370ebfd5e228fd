/*
 * Forwards the search field's full text after every edit to FNChatSearchBar's listener; the before
 * and during callbacks do nothing.
 */
package com.lanvelor.evdevan.chat.ui.widget.bar;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each change of the query to the bar's listener, if one is set.
 */
class SearchTextWatcher implements TextWatcher {
	final FNChatSearchBar searchBar;

	SearchTextWatcher(FNChatSearchBar searchBar) {
		this.searchBar = searchBar;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The listener is read on each edit, so one set or cleared later takes effect at once.
		// With none set, edits are dropped.
		if (searchBar.listener != null) {
			searchBar.listener.onQueryChanged(s.toString());
		}
	}
}
