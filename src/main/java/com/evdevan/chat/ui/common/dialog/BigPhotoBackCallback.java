package com.evdevan.chat.ui.common.dialog;

import android.app.Dialog;

class BigPhotoBackCallback implements OnBackPressedCallback {
    final FNBigPhotoViewDialog owner;
    BigPhotoBackCallback(FNBigPhotoViewDialog dialog) {
        owner = dialog;
    }

    /**
     * Ignored; the size is fixed once in the viewer's constructor.
     */
    @Override
    public void onWindowFocusChanged(Dialog dialog, boolean hasFocus) {
    }

    @Override
    public void onBackPressed() {
        owner.hide();
    }
}
