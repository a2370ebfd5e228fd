package com.evdevan.chat.ui.common.dialog;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A tap on the photo closes the viewer through hide(), so it cannot be shown again.
 */
class BigPhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final FNBigPhotoViewDialog owner;
    BigPhotoTapListener(FNBigPhotoViewDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onPhotoTap(View imageView, float x, float y) {
        owner.hide();
    }
}
