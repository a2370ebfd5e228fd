/*
 * Builds a two-button alert: the constructor inflates the layout into the Dialog from
 * FNDialog.getDialog and keeps its title and button views, the setters fill those views, and show
 * and dismiss pass through to that Dialog. The setters may run before or after show, since they
 * only change the kept views. Each button gets a listener object that holds this wrapper, which is
 * how a tap can close the dialog before the caller's listener runs.
 */
package com.evdevan.chat.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;

/**
 * Two-button alert on a full-screen dialog; the setters assume the layout contains all three
 * views.
 */
public class FNSocialAlertDialog {

    private TextView tvTitle;
    private Button btnNegative;
    private Button btnPositive;
    Dialog mDialog;

    public FNSocialAlertDialog(Context context) {
        // Inflated with no parent, so the layout_ attributes on the XML root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.fnchat_social_alert_dialog, null);
        mDialog = FNDialog.getDialog(context);
        mDialog.setContentView(view);

        btnNegative = (Button) view.findViewById(R.id.fnchat_socail_alert_dialog_btn_negative);
        btnPositive = (Button) view.findViewById(R.id.fnchat_socail_alert_dialog_btn_positive);
        tvTitle = (TextView) view.findViewById(R.id.fnchat_socail_alert_dialog_tv);
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * With false, back and outside taps stop closing it; only the buttons or dismiss() do.
     */
    public void setCancelable(boolean flag) {
        if (mDialog != null) {
            mDialog.setCancelable(flag);
        }
    }

    /**
     * Either button dismisses first, then runs the listener. A null listener just closes the
     * dialog.
     */
    public void setNegativeButton(String text, final View.OnClickListener listener) {
        btnNegative.setText(text);
        btnNegative.setOnClickListener(new NegativeClickListener(this, listener));
    }

    public void setPositiveButton(String text, final View.OnClickListener listener) {
        btnPositive.setText(text);
        btnPositive.setOnClickListener(new PositiveClickListener(this, listener));
    }

    public void setTitle(String str) {
        tvTitle.setText(str);
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }
}
