/*
 * Refreshes the city list whenever a province is picked: the chosen index is looked up in
 * UpdateInfo's province list, and the matching cities are handed back to UpdateInfo.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.view.View;
import android.widget.AdapterView;

import com.evdevan.chat.ui.common.util.AddressPicker;

import java.util.List;

class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
    final UpdateInfo info;

    ProvinceSelectedListener(UpdateInfo info) {
        this.info = info;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
        // An index at or past the end of the province list is ignored, leaving the current cities
        // in place.
        if (index < info.mProList.size()) {
            List<String> cityList = AddressPicker.getCity(info.mProList.get(index));
            info.setCityList(cityList);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> view) {

    }
}
