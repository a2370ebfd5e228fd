/*
 * Gives an adapter one reusable holder per row. get returns the holder stored in a recycled row's
 * tag, or inflates a new row, and getView(int) finds each child once and caches it by id. The set*
 * methods return the holder so calls can be chained while filling a row. A holder stays tied to
 * one layoutId for its whole life.
 */
package com.evdevan.chat.ui.common.quickadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.ui.util.FNImageLoader;

/**
 * Holder of one row: its view, kept in the view's tag, and the child views looked up so far.
 */
public class FNBaseAdapterHelper {
    private final Context context;
    private final int layoutId;
    private final View convertView;
    /**
     * Child views by id; an id that has been found is not searched for again while the row is
     * reused.
     */
    private final SparseArray<View> views = new SparseArray<View>();

    /** The item last bound to this row, kept by FNEnchangedQuickAdapter. */
    public Object associatedObject;

    protected FNBaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is what lets get recognise this row when the list hands it back as convertView.
        this.convertView.setTag(this);
    }

    /**
     * The helper of convertView when it holds the same layout, else a helper of a new row.
     */
    public static FNBaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null && convertView.getTag() instanceof FNBaseAdapterHelper) {
            FNBaseAdapterHelper helper = (FNBaseAdapterHelper) convertView.getTag();
            // A recycled row of another layout, as when rows of several view types share one list,
            // is not reused; a fresh row is inflated instead.
            if (helper.layoutId == layoutId) {
                return helper;
            }
        }
        return new FNBaseAdapterHelper(context, parent, layoutId);
    }

    /**
     * The row's view.
     */
    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // An id that is not found stores null, so that id is searched again on each call.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: a wrong V fails with ClassCastException at the caller's
        // assignment, as with setText on an id that is not a TextView.
        return (V) view;
    }

    public FNBaseAdapterHelper setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public FNBaseAdapterHelper setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * Loads the picture at url, showing defaultResId until it comes and when it can't be had.
     */
    public FNBaseAdapterHelper setImageUrl(int viewId, String url, int defaultResId) {
        ImageView view = getView(viewId);
        FNImageLoader.getInstance(context).load(url, defaultResId, view);
        return this;
    }

    public FNBaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
