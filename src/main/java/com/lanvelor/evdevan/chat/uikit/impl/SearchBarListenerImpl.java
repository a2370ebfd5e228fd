package com.lanvelor.evdevan.chat.uikit.impl;

import com.lanvelor.evdevan.chat.ui.widget.bar.SearchBarListener;

/**
 * Connects the search bar's events to callback, ignoring them while none is set.
 */
class SearchBarListenerImpl implements SearchBarListener{

    final SearchBarImpl searchBar;

    SearchBarListenerImpl(SearchBarImpl searchBarImpl) {
        searchBar = searchBarImpl;
    }

    @Override
    public void onRightClick() {
        if(searchBar.callback != null){
            searchBar.callback.onClear();
        }
    }

    @Override
    public void onQueryChanged(String text) {
        if(searchBar.callback != null){
            // Called on every query change, so callbacks see each edit, not only a final submit.
            searchBar.callback.onTextSubmit(text);
        }
    }

}
