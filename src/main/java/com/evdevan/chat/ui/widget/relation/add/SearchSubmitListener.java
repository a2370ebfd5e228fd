/*
 * Search button handler: submits only when a listener is set and the trimmed text is not empty,
 * passing the untrimmed text, then hides the keyboard either way.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.view.View;

class SearchSubmitListener implements View.OnClickListener {
	final FNSocialSearchBar searchBar;

	SearchSubmitListener(FNSocialSearchBar socialSearchBar) {
		super();
		this.searchBar = socialSearchBar;
	}

	@Override
	public void onClick(View v) {
		if (searchBar.mListener != null && searchBar.mEdtQuery.getText().toString().trim().length() > 0) {
			searchBar.mListener.onSearch(searchBar.mEdtQuery.getText().toString());
		}
		searchBar.hideInputMethod();
	}
}
