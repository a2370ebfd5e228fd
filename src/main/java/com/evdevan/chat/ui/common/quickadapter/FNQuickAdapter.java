package com.evdevan.chat.ui.common.quickadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick implementation of the FNBaseQuickAdapter. Uses a ViewHolder to avoid the findViewById() heaviness.
 * Implement FNQuickAdapter<T>.convert(FNBaseAdapterHelper helper, T item) and use the helper to quickly set values.
 * The item of the row is passed as a T.
 */
public abstract class FNQuickAdapter<T> extends FNBaseQuickAdapter<T, FNBaseAdapterHelper> {
    public FNQuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    public FNQuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    /**
     * No single layoutResId here; multiItemSupport chooses layouts per row.
     */
    public FNQuickAdapter(Context context, ArrayList<T> data, FNMultiItemTypeSupport<T> multiItemSupport) {
        super(context, data, multiItemSupport);
    }

    @Override
    protected FNBaseAdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        // With multi-type support the layout is picked per position from data.get(position), so
        // position must index data; otherwise every row uses layoutResId. convertView is passed on
        // for reuse.
        return mMultiItemSupport != null ? FNBaseAdapterHelper.get(context, convertView, parent, mMultiItemSupport.getLayoutId(position, data.get(position)), position) :
                FNBaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
    }
}
