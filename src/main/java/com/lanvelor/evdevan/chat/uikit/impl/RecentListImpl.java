/*
 * Recent-contact list view that implements RecentContactListView mostly by delegating to
 * RecentListView. Row taps and long presses go to a RecentListCallback through two listener
 * objects that read the package-private listener field on each event.
 */
package com.lanvelor.evdevan.chat.uikit.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;
import com.lanvelor.evdevan.chat.ui.widget.recent.RecentAdapter;
import com.lanvelor.evdevan.chat.ui.widget.recent.RecentListView;
import com.lanvelor.evdevan.chat.uikit.listener.RecentListCallback;
import com.lanvelor.evdevan.chat.uikit.listener.RecentContactListView;

import java.util.List;

public class RecentListImpl extends RecentListView implements RecentContactListView{

    RecentListCallback listener;
    
    /**
     * Field initializers run after super returns and before init, so both listeners exist when
     * init registers them.
     */
    private AdapterView.OnItemClickListener itemClickListener = new RecentItemClickListener(this);
    private AdapterView.OnItemLongClickListener itemLongClickListener = new RecentItemLongClickListener(this);
    
    public RecentListImpl(Context context) {
        super(context);
        init();
    }

    public RecentListImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecentListImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init(){
        setOnItemClickListener(itemClickListener);
        setOnItemLongClickListener(itemLongClickListener);
    }
    
    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public List<Recent> getRecentList() {
        // Returns whatever the adapter's getList gives; the adapter must be a RecentAdapter or the
        // cast fails.
        return ((RecentAdapter)getAdapter()).getList();
    }

    @Override
    public void setList(List<Recent> list) {
        super.setList(list);
    }

    @Override
    public void setListener(RecentListCallback listener) {
        // The listeners read this field at event time, so it can be set or replaced later without
        // registering them again.
        this.listener = listener;
    }

    @Override
    public void setSelect(Recent recent) {
        super.setSelect(recent);
    }

}
