package com.lanvelor.evdevan.core.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the game maker's SDK's share service (not here; no WeChat SDK either): a share
 * goes to the system's share sheet, a share over several targets first shows a chooser dialog,
 * and the outcome goes to the listeners.
 */
public class FNShare {
    private static final FNShare instance = new FNShare();
    private static final List<String> TARGETS = Arrays.asList("wechat", "wechat_moments");
    private static final List<String> NAMES = Arrays.asList("微信好友", "微信朋友圈");

    public static FNShare getInstance() {
        return instance;
    }

    public void init(Activity activity) {
    }

    public void release(Activity activity) {
    }

    public String getName(String shareTo) {
        int i = TARGETS.indexOf(shareTo);
        return i < 0 ? shareTo : NAMES.get(i);
    }

    public Bitmap getIcon(String shareTo) {
        Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.eraseColor(TARGETS.contains(shareTo) ? Color.rgb(7, 193, 96) : Color.GRAY);
        return icon;
    }

    public List<String> getSurportList() {
        return new ArrayList<String>(TARGETS);
    }

    public void share(Activity activity, String shareTo, FNShareItem item, FNShareListener listener) {
        if (!TARGETS.contains(shareTo)) {
            listener.onFail(item, "unsupported target " + shareTo);
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        if (item.imagePath != null) {
            if (!new File(item.imagePath).isFile()) {
                listener.onFail(item, "no image " + item.imagePath);
                return;
            }
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(item.imagePath)));
        } else if (item.link == null || item.link.length() == 0) {
            listener.onFail(item, "no link");
            return;
        } else {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, item.title);
            send.putExtra(Intent.EXTRA_TEXT, item.title + "\n" + item.desc + "\n" + item.link);
        }
        try {
            activity.startActivity(Intent.createChooser(send, getName(shareTo)));
            listener.onSucceed(item);
        } catch (ActivityNotFoundException e) {
            listener.onFail(item, e.getMessage());
        }
    }

    public void share(Activity activity, List<String> shareTo, FNShareItem item, FNShareListener listener) {
        share(activity, shareTo, item, null, listener);
    }

    public void share(final Activity activity, final List<String> shareTo, final FNShareItem item,
                      final FNShareDialogListener dialogListener, final FNShareListener listener) {
        if (shareTo == null || shareTo.isEmpty()) {
            if (dialogListener != null) {
                dialogListener.onShowFail(item, "no share target");
            }
            return;
        }
        String[] names = new String[shareTo.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = getName(shareTo.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (dialogListener != null) {
                            dialogListener.onClickShareTo(shareTo.get(which), item);
                        }
                        share(activity, shareTo.get(which), item, listener);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (dialogListener != null) {
                            dialogListener.onCancel(item);
                        }
                        listener.onCancel(item);
                    }
                }).create();
        dialog.show();
        if (dialogListener != null) {
            dialogListener.onShowSucc(item);
        }
    }
}
