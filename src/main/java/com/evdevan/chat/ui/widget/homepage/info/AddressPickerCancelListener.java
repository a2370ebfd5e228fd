/*
 * Cancel listener for a dialog that calls AddressPicker.release(). If this happens before
 * AreaDataApplier runs, the applier finds an empty province list and returns.
 */
package com.evdevan.chat.ui.widget.homepage.info;

import android.content.DialogInterface;

import com.evdevan.chat.ui.common.util.AddressPicker;

class AddressPickerCancelListener implements DialogInterface.OnCancelListener {

    final HomePageInfoController controller;

    AddressPickerCancelListener(HomePageInfoController controller) {
        this.controller = controller;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        AddressPicker.release();
    }
}
