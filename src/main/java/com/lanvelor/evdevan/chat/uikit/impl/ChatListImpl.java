/*
 * Chat message list view that passes user actions to a MessageCallback: a touch-down anywhere on
 * the list reports onClear, and a long press on a row goes through ChatListLongClickListener. The
 * callback field is package-private so that listener can read it, and while it is null these
 * events are ignored.
 */
package com.lanvelor.evdevan.chat.uikit.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.ui.widget.chat.ChatListView;
import com.lanvelor.evdevan.chat.uikit.listener.MessageCallback;
import com.lanvelor.evdevan.chat.uikit.listener.MessageListView;

import java.util.List;

public class ChatListImpl extends ChatListView implements MessageListView{
    
    MessageCallback listener;
    
    public ChatListImpl(Context context) {
        super(context);
        init();
    }
    
    public ChatListImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatListImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        setOnItemLongClickListener(new ChatListLongClickListener(this));
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // onClear is reported before the base list sees the touch, and the event is still passed
        // on to it.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            if(listener != null){
                listener.onClear();
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setList(List<Msg> list) {
        super.setList(list);
    }

    @Override
    public void setListener(MessageCallback listener) {
        this.listener = listener;
    }

    /**
     * Focus is cleared and requested again in touch mode before the selection moves.
     */
    @Override
    public void setSelection(int position) {
        super.clearFocus();
        super.requestFocusFromTouch();
        super.setSelection(position);
    }

}
