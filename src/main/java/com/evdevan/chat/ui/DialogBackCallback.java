package com.evdevan.chat.ui;

import android.app.Dialog;
import android.view.WindowManager;

import com.evdevan.chat.ui.common.dialog.OnBackPressedCallback;

class DialogBackCallback implements OnBackPressedCallback {
    final FNChatSocial owner;
    DialogBackCallback(FNChatSocial owner) {
        this.owner = owner;
    }

    @Override
    public void onBackPressed() {
        // Back dismisses the shared dialog instead of cancelling it; the home page is kept for
        // reuse.
        owner.mDialog.dismiss();
    }

    @Override
    public void onWindowFocusChanged(Dialog dialog, boolean hasFocus) {
        // On each focus gain the window is resized to the display's pixel size, replacing the
        // MATCH_PARENT set in getDialog.
        if (hasFocus) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = dialog.getContext().getResources().getDisplayMetrics().widthPixels;
            attributes.height = dialog.getContext().getResources().getDisplayMetrics().heightPixels;
            dialog.getWindow().setAttributes(attributes);
        }
    }
}
