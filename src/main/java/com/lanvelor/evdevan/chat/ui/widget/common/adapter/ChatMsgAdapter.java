/*
 * A BaseAdapter that recycles rows through the view tag. A new row gets an AdapterItem from
 * createItem and its view is tagged with it. A recycled row gets its item back from the tag before
 * setData. Only one row kind is assumed, since getViewTypeCount is not overridden.
 */
package com.lanvelor.evdevan.chat.ui.widget.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are the AdapterItems that createItem makes. A null list shows nothing.
 */
public abstract class ChatMsgAdapter<T> extends BaseAdapter {
    protected final Context context;
    private List<T> list = new ArrayList<T>();

    public ChatMsgAdapter(Context context) {
        this.context = context;
    }

    public abstract AdapterItem<T> createItem(Context context, T data, int position);

    public void setList(List<T> list) {
        // The given list is held, not copied, so later changes to it show after the next
        // notifyDataSetChanged.
        this.list = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across list changes.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T data = list.get(position);
        AdapterItem<T> item;
        if (convertView == null) {
            item = createItem(context, data, position);
            convertView = item.createView(context, parent);
            // The tag is what lets a recycled view find its AdapterItem in the else branch.
            convertView.setTag(item);
        } else {
            item = (AdapterItem<T>) convertView.getTag();
        }
        item.setData(this, data, position);
        return convertView;
    }
}
