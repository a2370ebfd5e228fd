/*
 * Quick adapter that inflates rows from the layout id supplied by the list view. It hands each
 * row's helper and item to BaseXlistView.fillItemView, so subclasses bind rows without writing
 * their own adapter.
 */
package com.evdevan.chat.ui.widget.base;

import android.content.Context;

import com.evdevan.chat.ui.common.quickadapter.FNBaseAdapterHelper;
import com.evdevan.chat.ui.common.quickadapter.FNQuickAdapter;

class BaseXlistViewAdapter<T> extends FNQuickAdapter<T> {

    final BaseXlistView<T> view;

    BaseXlistViewAdapter(final BaseXlistView<T> view, Context context, int layoutResId) {
        super(context, layoutResId);
        this.view = view;
    }

    @Override
    protected void convert(FNBaseAdapterHelper helper, T item) {
        view.fillItemView(helper, item);
    }
}
