/*
 * Reports to subclasses whether a reused row helper is now bound to a different item. It tracks
 * this in the helper's associatedObject. A subclass can then skip expensive rebinding when the
 * same item is drawn again into its recycled view.
 */
package com.evdevan.chat.ui.common.quickadapter;

import android.content.Context;

import java.util.List;

public abstract class FNEnchangedQuickAdapter<T> extends FNQuickAdapter<T> {
    public FNEnchangedQuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    public FNEnchangedQuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected final void convert(FNBaseAdapterHelper helper, T item) {
        // Uses equals, so an equal but distinct item counts as unchanged. A first bind, where
        // associatedObject is null, always reports a change.
        boolean changed = helper.associatedObject == null || !helper.associatedObject.equals(item);
        helper.associatedObject = item;
        this.convert(helper, item, changed);
    }

    protected abstract void convert(FNBaseAdapterHelper helper, T item, boolean changed);
}
