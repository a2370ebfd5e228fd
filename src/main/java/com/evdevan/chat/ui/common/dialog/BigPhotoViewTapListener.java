package com.evdevan.chat.ui.common.dialog;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * View taps also close the viewer through hide(), which discards its dialog.
 */
class BigPhotoViewTapListener implements PhotoViewAttacher.OnViewTapListener {
    final FNBigPhotoViewDialog owner;
    BigPhotoViewTapListener(FNBigPhotoViewDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        owner.hide();
    }
}
