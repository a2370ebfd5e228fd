/*
 * Fills rows from a list of city names: convert casts each item to String and sets it as the text
 * of the one city view in the given row layout.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.content.Context;

import com.evdevan.chat.ui.common.quickadapter.FNBaseAdapterHelper;
import com.evdevan.chat.ui.common.quickadapter.FNQuickAdapter;
import com.lanvelor.evdevan.chat.lib.ui.R;

import java.util.List;

class CityListAdapter extends FNQuickAdapter {
    final UpdateInfo info;

    CityListAdapter(UpdateInfo info, Context context, int layoutReourceId, List data) {
        super(context, layoutReourceId, data);
        this.info = info;
    }

    protected void setCityText(FNBaseAdapterHelper helper, String city) {
        helper.setText(R.id.fnchat_homepage_info_city_list_item, city);
    }

    @Override
    protected void convert(FNBaseAdapterHelper helper, Object item) {
        // Each item must be a String; any other type throws ClassCastException here, while null
        // casts without error.
        String city = (String) item;
        setCityText(helper, city);
    }
}
