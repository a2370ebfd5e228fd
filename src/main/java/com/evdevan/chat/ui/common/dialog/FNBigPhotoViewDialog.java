package com.evdevan.chat.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.ui.util.FNImageLoader;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen single-image viewer; back, a photo tap or a view tap all close it through hide().
 */
public class FNBigPhotoViewDialog {
    private Dialog mDialog = null;

    public FNBigPhotoViewDialog(Context context, String url) {
        mDialog = FNDialog.getDialog(context, new BigPhotoBackCallback(this));
        View layout = LayoutInflater.from(context).inflate(R.layout.fnchat_social_dialog_show_big_image, null);

        PhotoView pv = (PhotoView) layout.findViewById(R.id.fnchat_social_dialog_pv_photo);
        pv.setOnPhotoTapListener(new BigPhotoTapListener(this));
        pv.setOnViewTapListener(new BigPhotoViewTapListener(this));
        loadImage(context, pv, url);

        mDialog.setContentView(layout);

        // Sized after setContentView to the display's pixels. Animations are off, so it opens and
        // closes at once.
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels;
        attributes.height = context.getResources().getDisplayMetrics().heightPixels;
        mDialog.getWindow().setAttributes(attributes);
        mDialog.getWindow().setWindowAnimations(0);
        mDialog.setCancelable(true);
    }

    private void loadImage(Context context, ImageView imageView, String url) {
        FNImageLoader.getInstance(context).load(url,R.drawable.fnchat_social_default_image,imageView);
    }

    /**
     * Hiding is final: mDialog is cleared, so later show() calls do nothing and a new instance is
     * needed.
     */
    public void hide() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }
}
