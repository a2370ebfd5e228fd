package com.evdevan.chat.ui.common.dialog;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final FNSocialAlertDialog owner;
    private final View.OnClickListener listener;
    PositiveClickListener(FNSocialAlertDialog dialog, View.OnClickListener listener) {
        this.owner = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Dismisses before calling the listener, so the listener sees the dialog already closed.
        if(owner.mDialog != null && owner.mDialog.isShowing()){
            owner.mDialog.dismiss();
        }
        // A null listener is allowed; the button then only closes the dialog.
        if(listener != null){
            listener.onClick(view);
        }
    }
}
