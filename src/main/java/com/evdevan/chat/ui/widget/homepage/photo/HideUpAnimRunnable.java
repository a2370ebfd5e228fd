/*
 * When run, hides the detail view's up animation image by setting it to GONE.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import android.view.View;

class HideUpAnimRunnable implements Runnable {

	final PhotoDetail detail;

	HideUpAnimRunnable(PhotoDetail detail) {
		this.detail = detail;
	}

	@Override
	public void run() {
		detail.mUpAnimIv.setVisibility(View.GONE);
	}
}
