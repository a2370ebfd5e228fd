/*
 * Title bar that reports a touch-down anywhere on it to a ToolbarCallback as onBack, then lets the
 * base bar handle the event as usual. Each constructor clears both fields and installs, through
 * the base setTitleBarListener, a TitleBarListenerImpl that holds this bar.
 */
package com.lanvelor.evdevan.chat.uikit.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanvelor.evdevan.chat.ui.widget.bar.FNTitleBar;
import com.lanvelor.evdevan.chat.ui.widget.bar.TitleBarListener;
import com.lanvelor.evdevan.chat.uikit.listener.ToolbarCallback;
import com.lanvelor.evdevan.chat.uikit.listener.ToolbarView;

public class TitleBarImpl extends FNTitleBar implements ToolbarView{
    
    /**
     * Package-private so other classes in this package can read it; while it is null, touches are
     * not reported.
     */
    ToolbarCallback callback = null;
    private TitleBarListener titleBarListener;
    
    public TitleBarImpl(Context context) {
        super(context);
        titleBarListener = null;
        callback = null;
        initViews();
    }
    
    public TitleBarImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleBarListener = null;
        callback = null;
        initViews();
    }

    public TitleBarImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        titleBarListener = null;
        callback = null;
        initViews();
    }
    
    private void initViews(){
        titleBarListener = new TitleBarListenerImpl(this);
        super.setTitleBarListener(titleBarListener);        
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            if(callback != null){
                callback.onBack();
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setListener(ToolbarCallback listener) {
        this.callback = listener;
    }

    /**
     * Shows or hides the base bar's findFriendButton and does nothing while it is null; GONE also
     * removes the button's space from the layout.
     */
    @Override
    public void setMenuButtonVisiable(boolean visible) {
        if(findFriendButton != null){
            findFriendButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
