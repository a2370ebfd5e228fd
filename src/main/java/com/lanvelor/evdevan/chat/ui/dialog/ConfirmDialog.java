/*
 * A dialog with a message and two buttons, taken from the fnchat_confirm_dialog layout. The
 * setters fill in the texts and listeners, and one shared onClick routes both buttons.
 */
package com.lanvelor.evdevan.chat.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;

/**
 * A message with two buttons. Either button closes the dialog, then runs its listener (none may be
 * given).
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private final TextView messageView;
    private final Button negativeButton;
    private final Button positiveButton;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;

    public ConfirmDialog(Context context) {
        super(context);
        // Must come before setContentView, since Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fnchat_confirm_dialog);
        messageView = (TextView) findViewById(R.id.fnchat_confirm_dialog_tv_message);
        negativeButton = (Button) findViewById(R.id.fnchat_confirm_dialog_btn_negative);
        positiveButton = (Button) findViewById(R.id.fnchat_confirm_dialog_btn_positive);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        // A null listener leaves the button only closing the dialog.
        negativeListener = listener;
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed.
        dismiss();
        // Any view other than the positive button counts as negative.
        View.OnClickListener listener = v == positiveButton ? positiveListener : negativeListener;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
