/*
 * Chat title bar that reports two actions to a ConfirmCallback: a touch-down anywhere on the bar
 * calls onConfirm, and a right-button click calls onCancel through ChatTitleClickListener.
 * callback is package-private so that listener can read it, and while it is null both actions are
 * ignored.
 */
package com.lanvelor.evdevan.chat.uikit.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lanvelor.evdevan.chat.ui.widget.bar.FNChatTitleBar;
import com.lanvelor.evdevan.chat.uikit.listener.ConfirmCallback;
import com.lanvelor.evdevan.chat.uikit.listener.TitledView;

public class ChatTitleImpl extends FNChatTitleBar implements TitledView{
    
    ConfirmCallback callback = null;
    
    public ChatTitleImpl(Context context) {
        super(context);
        initViews();
    }
    
    public ChatTitleImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChatTitleImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
    
    private void initViews(){
        // Installs the bridge that reads callback when the right button is clicked.
        setListener(new ChatTitleClickListener(this));
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // onConfirm is reported before the base bar handles the touch, and the event is still
        // passed on to it.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            if(callback != null){
                callback.onConfirm();
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setListener(ConfirmCallback listener) {
        this.callback = listener;
    }

}
