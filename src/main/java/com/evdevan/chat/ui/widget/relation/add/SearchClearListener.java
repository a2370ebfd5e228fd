/*
 * Clear button handler: empties the query field in place, which notifies the field's text
 * watchers, then hides the soft keyboard.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.view.View;

class SearchClearListener implements View.OnClickListener {
	final FNSocialSearchBar searchBar;

	SearchClearListener(FNSocialSearchBar socialSearchBar) {
		super();
		this.searchBar = socialSearchBar;
	}

	@Override
	public void onClick(View v) {
		searchBar.mEdtQuery.getText().clear();// 清除EditText文本
		searchBar.hideInputMethod();
	}
}
