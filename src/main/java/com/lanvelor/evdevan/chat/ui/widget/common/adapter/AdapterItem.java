/*
 * Row contract of ChatMsgAdapter: createView runs once per new row view, and setData runs on every
 * bind with the adapter, the item and its position.
 */
package com.lanvelor.evdevan.chat.ui.widget.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a ChatMsgAdapter: builds its view once, then shows each item the row is reused for.
 */
public interface AdapterItem<T> {
    View createView(Context context, ViewGroup parent);

    void setData(ChatMsgAdapter<T> adapter, T data, int position);
}
