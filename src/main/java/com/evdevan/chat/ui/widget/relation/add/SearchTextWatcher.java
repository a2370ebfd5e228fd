/*
 * Forwards the search bar's text to the bar's listener after each edit; the before and on hooks do
 * nothing.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells the search bar's listener of each change of the query text.
 */
class SearchTextWatcher implements TextWatcher {
    final FNSocialSearchBar searchBar;

    SearchTextWatcher(FNSocialSearchBar searchBar) {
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
        // mListener is read at each change, so a listener set after this watcher is attached still
        // gets later edits; with none set, edits are dropped.
        if (searchBar.mListener != null) {
            searchBar.mListener.onSearchTextChange(s.toString());
        }
    }
}
