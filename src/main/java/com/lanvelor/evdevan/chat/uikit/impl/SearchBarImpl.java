package com.lanvelor.evdevan.chat.uikit.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvelor.evdevan.chat.ui.widget.bar.FNChatSearchBar;
import com.lanvelor.evdevan.chat.ui.widget.bar.SearchBarListener;
import com.lanvelor.evdevan.chat.uikit.listener.TextInputCallback;
import com.lanvelor.evdevan.chat.uikit.listener.TextInputView;

/**
 * Search bar that forwards right-button clicks and query changes to a TextInputCallback held in
 * callback.
 */
public class SearchBarImpl extends FNChatSearchBar implements TextInputView{

    TextInputCallback callback;
    private SearchBarListener searchListener;
    
    public SearchBarImpl(Context context) {
        super(context);
        // Both listeners are reset after the super constructor, then initViews installs the
        // bridge.
        searchListener = null;
        callback = null;
        initViews();
    }

    public SearchBarImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchListener = null;
        callback = null;
        initViews();
    }

    public SearchBarImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        searchListener = null;
        callback = null;
        initViews();
    }
    
    private void initViews(){
        searchListener = new SearchBarListenerImpl(this);
        // The bridge reads callback on each event, so setListener can be called later without
        // re-registering.
        setListenser(searchListener);
    }

    public void setInputText(String text) {
    }

    @Override
    public void setListener(TextInputCallback listener) {
        this.callback = listener;
    }

}
