package com.evdevan.chat.ui.common.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Builds borderless full-screen dialogs and tracks progress dialogs so they can be closed
 * together.
 */
public class FNDialog {
    // Progress dialogs currently showing, dismissed together on activity destroy
    private static ArrayList<Dialog> mDialogList = new ArrayList<>();

    public static Dialog getDialog(Context context) {
        return getDialog(context, null);
    }

    /**
     * A null callback leaves the default back handling in place.
     */
    public static Dialog getDialog(Context context, OnBackPressedCallback callBack) {
        Dialog dialog = new CallbackDialog(context, 0, callBack);
        Window window = dialog.getWindow();
        // Must come before any content is set on the dialog, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The decor is made before the attributes are set: making it lays a floating dialog theme's
        // own size (wrap content) over them.
        View view = window.getDecorView();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        attributes.horizontalMargin = 0.0F;
        attributes.verticalMargin = 0.0F;
        attributes.horizontalWeight = 0.0F;
        attributes.verticalWeight = 0.0F;
        attributes.alpha = 1.0f;
        window.setAttributes(attributes);
        // A null background, a transparent decor and zero padding let the content reach the window
        // edges.
        window.setBackgroundDrawable(null);
        dialog.onWindowAttributesChanged(attributes);

        dialog.setCanceledOnTouchOutside(true);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setPadding(0, 0, 0, 0);
        return dialog;
    }

    /**
     * Only these dialogs are tracked; dialogs from getDialog never enter the list.
     */
    public static ProgressDialog getProgressDialog(Context context) {
        return new TrackedProgressDialog(context);
    }

    /**
     * A dismiss that throws is logged and the remaining dialogs are still dismissed.
     */
    public static void onActivityDestroy() {
        if (mDialogList == null || mDialogList.size() == 0) {
            return;
        }
        // Iterate over a copy: dismissing a tracked dialog removes it from the list
        for (Dialog dialog : new ArrayList<>(mDialogList)) {
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Cleared even of entries that were no longer showing.
        mDialogList.clear();
    }

    /**
     * Null or untracked dialogs are ignored.
     */
    static void onDismiss(Dialog dialog) {
        try {
            if (dialog != null && mDialogList.contains(dialog)) {
                mDialogList.remove(dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds at most once, so repeated show() calls create no duplicates.
     */
    static void onShow(Dialog dialog) {
        try {
            if (dialog != null) {
                if (!mDialogList.contains(dialog)) {
                    mDialogList.add(dialog);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
