/*
 * Toggles the up state of the detail view's current photo. Each tap disables the up button for
 * 1000 ms through EnableUpClickRunnable, then calls onCancelUp if the photo is already up, or onUp
 * if it is not.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import android.os.Handler;
import android.view.View;

/**
 * 点赞/取消点赞
 */
class UpClickListener implements View.OnClickListener {

	final PhotoDetail detail;

	UpClickListener(PhotoDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View view) {
		
		/*
		 * 延时点赞，延时1000ms
		 */
		detail.mUpIv.setClickable(false);
		new Handler()
		.postDelayed(new EnableUpClickRunnable(this), 1000);

		if (detail.mListener != null && detail.mPhoto != null) {
			if (detail.isUp) {
				//取消点赞
				detail.mListener.onCancelUp(detail.mPhoto);
			} else {
				//点赞
				detail.mListener.onUp(detail.mPhoto);
			}
		}
	}
}
