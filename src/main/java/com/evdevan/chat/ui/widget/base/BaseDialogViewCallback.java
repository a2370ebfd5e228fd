/*
 * Sends dialog events back to a BaseDialogView: a back press runs its full hide, and regaining
 * focus resets the window to the display's full pixel width and height.
 */
package com.evdevan.chat.ui.widget.base;

import android.app.Dialog;
import android.view.WindowManager;

import com.evdevan.chat.ui.common.dialog.OnBackPressedCallback;

class BaseDialogViewCallback implements OnBackPressedCallback {

    final BaseDialogView dialogView;

    BaseDialogViewCallback(final BaseDialogView dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public void onBackPressed() {
        dialogView.hide();
    }

    @Override
    public void onWindowFocusChanged(Dialog dialog, boolean isGetFocus) {
        // The window is resized only when it gains focus; losing focus leaves the layout as it is.
        if (isGetFocus) {
            WindowManager.LayoutParams myParams = dialog.getWindow().getAttributes();
            myParams.width = dialog.getContext().getResources().getDisplayMetrics().widthPixels;
            myParams.height = dialog.getContext().getResources().getDisplayMetrics().heightPixels;
            dialog.getWindow().setAttributes(myParams);
        }
    }
}
