package com.nortazo.union;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

public class AlertUtils {
    public static void toast(String msg) {
        Toast.makeText(MainActivity.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String title, String msg, String btnLabel, DialogInterface.OnClickListener clickListener) {
        makeAlertDialog(title, msg, btnLabel, "", clickListener, null);
    }

    public static void showConfirm(String title, String msg, String okLabel, String cancelLabel, final String callback) {
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                UnityUtils.call("callback_showConfirm", callback + "\n1");
            }
        };
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                UnityUtils.call("callback_showConfirm", callback + "\n0");
            }
        };
        makeAlertDialog(title, msg, okLabel, cancelLabel, okListener, cancelListener);
    }

    private static void makeAlertDialog(String title, String msg, String okLabel, String cancelLabel,
                                        DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getInstance());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setPositiveButton(okLabel, okListener);
        if (!cancelLabel.equals("")) {
            builder.setNegativeButton(cancelLabel, cancelListener);
        }
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        alert.show();
    }
}
