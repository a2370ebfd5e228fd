/*
 * Base of list adapters whose rows are made by a subclass. getView asks getAdapterHelper for a row
 * holder, fills it through convert with the item at that position, and returns the holder's view.
 * When FNMultiItemTypeSupport is set, the view types and their count come from it; otherwise every
 * row is type 0 of a single type. The item list is shared with whoever passed it in, so changes
 * made to it outside the mutators show only when the rows are next redrawn.
 */
package com.evdevan.chat.ui.common.quickadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items: each row's view comes from getAdapterHelper and is filled by
 * convert. The list changes only through add, addAll, replaceAll, remove and clear, each of which
 * redraws the rows.
 */
public abstract class FNBaseQuickAdapter<T, H extends FNBaseAdapterHelper> extends BaseAdapter {
    protected final Context context;
    protected final int layoutResId;
    /** The list handed in (a new one for null), changed in place. */
    protected final List<T> data;
    protected FNMultiItemTypeSupport<T> mMultiItemSupport;

    public FNBaseQuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public FNBaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public FNBaseQuickAdapter(Context context, ArrayList<T> data, FNMultiItemTypeSupport<T> multiItemSupport) {
        // layoutResId is left at 0 in this form; rows made this way are told apart through
        // mMultiItemSupport.
        this(context, 0, data);
        this.mMultiItemSupport = multiItemSupport;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // Past the end it returns null rather than throwing, so convert can receive a null item.
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are added or removed before it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return mMultiItemSupport != null ? mMultiItemSupport.getViewTypeCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemSupport != null ? mMultiItemSupport.getItemViewType(position, data.get(position)) : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H helper = getAdapterHelper(position, convertView, parent);
        convert(helper, getItem(position));
        return helper.getView();
    }

    public void add(int location, T item) {
        data.add(location, item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Also right when items is the adapter's own list.
     */
    public void replaceAll(List<T> items) {
        // Copying first keeps items intact when it is data itself, which data.clear() would
        // otherwise empty before addAll reads it.
        List<T> copy = new ArrayList<T>(items);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // Removes only the first equal item, and redraws even when no item was found.
        data.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Fills the row's views from the item.
     */
    protected abstract void convert(H helper, T item);

    /**
     * The row's helper, reusing convertView where it fits.
     */
    protected abstract H getAdapterHelper(int position, View convertView, ViewGroup parent);
}
