/*
 * Binds a list of city names to rows: each item is cast to String and written into the single text
 * view of the row layout passed to the constructor.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.content.Context;

import com.evdevan.chat.ui.common.quickadapter.FNBaseAdapterHelper;
import com.evdevan.chat.ui.common.quickadapter.FNQuickAdapter;
import com.lanvelor.evdevan.chat.lib.ui.R;

import java.util.List;

class CityItemAdapter extends FNQuickAdapter {
    final UpdateInfo info;

    CityItemAdapter(UpdateInfo info, Context context, int layoutReourceId, List data) {
        super(context, layoutReourceId, data);
        this.info = info;
    }

    protected void setCityText(FNBaseAdapterHelper helper, String city) {
        helper.setText(R.id.fnchat_homepage_info_city_list_item, city);
    }

    @Override
    protected void convert(FNBaseAdapterHelper helper, Object item) {
        // Items must be Strings, since anything else fails the cast with ClassCastException; a
        // null item passes the cast and reaches setText.
        String city = (String) item;
        setCityText(helper, city);
    }
}
