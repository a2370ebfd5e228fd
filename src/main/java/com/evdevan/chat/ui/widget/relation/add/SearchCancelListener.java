/*
 * Cancel button handler for FNSocialSearchBar; forwards the tap to its listener's onCancel and
 * skips the call when no listener is set.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.view.View;

class SearchCancelListener implements View.OnClickListener {

	final FNSocialSearchBar searchBar;

	SearchCancelListener(FNSocialSearchBar socialSearchBar) {
		super();
		this.searchBar = socialSearchBar;
	}

	@Override
	public void onClick(View v) {
		if (searchBar.mListener != null) {
			searchBar.mListener.onCancel();
		}
	}
}
