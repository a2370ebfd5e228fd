package com.evdevan.chat.ui.widget.homepage.info;

import com.evdevan.chat.ui.common.util.AddressPicker;

import java.util.List;

/**
 * Runs on the main thread after AreaDataLoader has loaded the area data. It fills the editor's
 * province and city spinners, then selects the province and city that the editor parsed from the
 * user's address. Each selection uses the last matching index, and a saved name missing from its
 * list leaves that spinner's selection unchanged.
 */
class AreaDataApplier implements Runnable {

    final AreaDataLoader loadTask;

    AreaDataApplier(AreaDataLoader loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        List<String> pros = AddressPicker.getProvince();
        // The editor closed before this ran, and its closing dropped the data.
        if (pros.isEmpty()) {
            return;
        }
        // Before the saved selection below is applied, the city list belongs to the first
        // province, which is the first entry the province spinner shows.
        List<String> cites = AddressPicker.getCity(pros.get(0));

        loadTask.updateInfo.setProList(pros);
        loadTask.updateInfo.setCityList(cites);

        if (loadTask.updateInfo.province != null && loadTask.updateInfo.province.trim().length() > 0) {
            // For example, with pros ["A","B","C"] and province "B", index is 1; a province not in
            // the list gives -1, and nothing is selected.
            int index = pros.lastIndexOf(loadTask.updateInfo.province);
            if (index != -1) {
                loadTask.updateInfo.mSpProvince.setSelection(index);
            }

            if (loadTask.updateInfo.city != null && loadTask.updateInfo.city.trim().length() > 0) {
                List<String> city = AddressPicker.getCity(loadTask.updateInfo.province);
                if (city != null) {
                    index = city.lastIndexOf(loadTask.updateInfo.city);
                    if (index != -1) {
                        loadTask.updateInfo.mSpCity.setSelection(index);
                    }
                }

            }
        }
    }
}
