package com.evdevan.chat.ui.common.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Reports show and dismiss to FNDialog so onActivityDestroy can close it.
 */
class TrackedProgressDialog extends ProgressDialog {
    TrackedProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        // The list is updated only after super has actually dismissed or shown the dialog.
        super.dismiss();
        FNDialog.onDismiss(this);
    }

    @Override
    public void show() {
        super.show();
        FNDialog.onShow(this);
    }
}
