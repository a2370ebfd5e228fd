/*
 * Applies search bar events to RelationAdd's panels, buttons and result list.
 */
package com.evdevan.chat.ui.widget.relation.add;

class RelationSearchListener implements FNSocialSearchBar.FNSocialSearchBarListener {
	final RelationAdd relationAdd;

	RelationSearchListener(RelationAdd relationAdd) {
		this.relationAdd = relationAdd;
	}

	@Override
	public void onSearchTextChange(String text) {
		// Any edit resets the buttons to search mode. Only an empty query also brings back the
		// add-way list and hides the results and status.
		relationAdd.mSearchBar.showSearchButton(true);
		relationAdd.mSearchBar.showCancelSearchButton(false);
		if (text == null || "".equals(text)) {
			relationAdd.showStatusPage(false);
			relationAdd.showSearchUserList(false);
			relationAdd.showAddWayList(true);
		}
	}

	@Override
	public void onSearch(String key) {
		// Old results are cleared first so a new search does not append to them.
		relationAdd.mAdapter.clear();
		relationAdd.relationAddController.searchUsers(key);
	}

	@Override
	public void onCancel() {
		relationAdd.mSearchBar.showSearchButton(true);
		relationAdd.mSearchBar.showCancelSearchButton(false);
		relationAdd.showStatusPage(false);
		relationAdd.showSearchUserList(false);
		relationAdd.showAddWayList(true);
		relationAdd.mAdapter.clear();
	}
}
