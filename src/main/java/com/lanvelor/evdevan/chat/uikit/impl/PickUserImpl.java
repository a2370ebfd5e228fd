/*
 * User picker that adapts PickUserView to EmptyableListView. Callers supply GroupMemberItem rows,
 * which are converted into the base view's PickItem rows, and the base view's pick and cancel
 * hooks are forwarded to a UserListCallback.
 */
package com.lanvelor.evdevan.chat.uikit.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;
import com.lanvelor.evdevan.chat.ui.widget.pick.PickItem;
import com.lanvelor.evdevan.chat.ui.widget.pick.PickUserView;
import com.lanvelor.evdevan.chat.uikit.listener.EmptyableListView;
import com.lanvelor.evdevan.chat.uikit.listener.GroupMemberItem;
import com.lanvelor.evdevan.chat.uikit.listener.UserListCallback;

import java.util.ArrayList;
import java.util.List;

public class PickUserImpl extends PickUserView implements EmptyableListView {
    
    private UserListCallback listener;

    public PickUserImpl(Context context) {
        super(context);
        findViews();
    }
    
    public PickUserImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        findViews();
    }

    public PickUserImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        findViews();
    }
    
    /**
     * Left empty; each constructor calls it after super.
     */
    private void findViews(){
        
    }

    @Override
    protected void onPicked(List<MinUser> users) {
        if(listener != null){
            listener.onUsersSelected(users);
        }
    }

    /**
     * A cancel reaches the callback as onRefresh.
     */
    @Override
    protected void onCancel() {
        if(listener != null){
            listener.onRefresh();
        }
    }

    @Override
    public void setEmptyText(String text) {
        emptyView.setText(text);
    }

    /**
     * Builds a fresh PickItem list in the same order, copying disabled, selected into checked, and
     * user. A null list gives an empty list, so setUsers always receives a non-null list; three
     * members in give three PickItems out.
     */
    @Override
    public void setItems(List<GroupMemberItem> list) {
        List<PickItem> data = new ArrayList<PickItem>();
        if(list != null){
            for(GroupMemberItem src : list){
                PickItem item = new PickItem();
                item.disabled = src.disabled;
                item.checked = src.selected;
                item.user = src.user;
                data.add(item);
            }
        }
        
        setUsers(data);
    }

    @Override
    public void setListener(UserListCallback listener) {
        this.listener = listener;
    }

}
