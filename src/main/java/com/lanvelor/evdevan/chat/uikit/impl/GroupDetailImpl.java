/*
 * Group chat detail screen that connects GroupDetailView to the GroupChatDetailView interface.
 * User actions arrive through the protected hooks overridden from the base view and are forwarded
 * unchanged to a GroupDetailCallback. The public setters work in the other direction, passing
 * state from the caller to the base view's update and visibility methods. The callback is the only
 * link between the two directions, and until setListener is called every user action is dropped.
 */
package com.lanvelor.evdevan.chat.uikit.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;
import com.lanvelor.evdevan.chat.ui.widget.detail.GroupDetailView;
import com.lanvelor.evdevan.chat.uikit.listener.GroupDetailCallback;
import com.lanvelor.evdevan.chat.uikit.listener.GroupChatDetailView;

import java.util.List;

public class GroupDetailImpl extends GroupDetailView implements GroupChatDetailView{

    private GroupDetailCallback listener = null;
    /**
     * Written by setShowButtonLess and reset to false by init.
     */
    private boolean showButtonLess;
    
    public GroupDetailImpl(Context context) {
        super(context);
        init();
    }
    
    public GroupDetailImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupDetailImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        showButtonLess = false;
    }

    /**
     * Every hook below has the same shape, a null check followed by a direct forward of the same
     * argument, so adding a callback method means adding a matching hook here.
     */
    @Override
    protected void onUserClick(MinUser user) {
        if(listener != null){
            listener.onUserClick(user);
        }
    }

    @Override
    protected void onGroupNameChanged(String text) {
        if(listener != null){
            listener.onGroupNameChanged(text);
        }
    }

    @Override
    protected void onClose() {
        if(listener != null){
            listener.onClose();
        }
    }

    @Override
    protected void onDeleteAndExit() {
        if(listener != null){
            listener.onDeleteAndExit();
        }
    }

    @Override
    protected void onAddButtonClick() {
        if(listener != null){
            listener.onAddButtonClick();
        }
    }

    @Override
    protected void onLessButtonClick() {
        if(listener != null){
            listener.onLessButtonClick();
        }
    }

    @Override
    protected void onConfigMsgNotifyChanged(boolean on) {
        if(listener != null){
            listener.onConfigMsgNotifyChanged(on);
        }
    }

    @Override
    protected void onConfigMsgNotifyAllChanged(boolean on) {
        if(listener != null){
            listener.onConfigMsgNotifyAllChanged(on);
        }
    }

    @Override
    protected void onPlaceMsgTopChanged(boolean on) {
        if(listener != null){
            listener.onPlaceMsgTopChanged(on);
        }
    }

    @Override
    public void setConfigMsgNotify(boolean on) {
        updateConfigMsgNotify(on);
    }

    @Override
    public void setConfigMsgNotifyAll(boolean on) {
        updateConfigMsgNotifyAll(on);
    }

    @Override
    public void setConfigMsgTop(boolean on) {
        updateConfigMsgTop(on);
    }

    @Override
    public void setLayoutAllGroupUserText(String text) {
        setAllGroupUserNumText(text);
    }

    /**
     * Replaces any earlier callback; passing null turns all forwarding off.
     */
    @Override
    public void setListener(GroupDetailCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setPageStatus(PageType status) {
        setPageType(status);
    }

    /**
     * Only true has an effect, calling showAddButton; false leaves the add button as it is,
     * because no hide call is made here.
     */
    @Override
    public void setShowButtonAdd(boolean visible) {
        if(visible){
            showAddButton();
        }
    }

    @Override
    public void setShowButtonDeleteAndExit(boolean visible) {
        setButtonDeleteAndExitVisible(visible);
    }

    /**
     * The flag is recorded either way, but as with the add button, false does not hide anything.
     */
    @Override
    public void setShowButtonLess(boolean visible) {
        showButtonLess = visible;
        if(visible){
            showLessButton();
        }
    }
    
    @Override
    public void setShowLayoutAllGroupUser(boolean visible) {
        setLayoutAllGroupUserVisible(visible);
    }

    @Override
    public void setShowLayoutGroupName(boolean visible) {
        setLayoutGroupNameVisible(visible);
    }

    @Override
    public void setShowLayoutPlaceMsgTop(boolean visible) {
        setLayoutPlaceMsgTopVisible(visible);
    }

    /**
     * Public but not part of GroupChatDetailView, so it is only reachable through this concrete type.
     */
    public void setStateDel(boolean visible) {
        updateStateDel(visible);
    }

    @Override
    public void setTitle(String title) {
        setTitleText(title);
    }

    @Override
    public void setUser(MinUser user) {
        super.setUser(user);
    }

    /**
     * The list goes to the base view's setGroup, not to a setUsers of its own.
     */
    @Override
    public void setUsers(List<? extends MinUser> users) {
        super.setGroup(users);
    }

}
