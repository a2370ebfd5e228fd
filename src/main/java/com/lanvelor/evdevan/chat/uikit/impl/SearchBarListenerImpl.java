package com.lanvelor.evdevan.chat.uikit.impl;

import com.lanvelor.evdevan.chat.ui.widget.bar.SearchBarListener;

/**
 * Connects the search bar's events to listener3, ignoring them while none is set.
 */
class SearchBarListenerImpl implements SearchBarListener{

    final SearchBarImpl searchBar;

    SearchBarListenerImpl(SearchBarImpl searchBarImpl) {
        searchBar = searchBarImpl;
    }

    @Override
    public void onRightClick() {
        if(searchBar.listener3 != null){
            searchBar.listener3.onClear();
        }
    }

    @Override
    public void onQueryChanged(String text) {
        if(searchBar.listener3 != null){
            // Called on every query change, so callbacks see each edit, not only a final submit.
            searchBar.listener3.onTextSubmit(text);
        }
    }

}
