/*
 * Makes the detail view's up button clickable again; it runs after UpClickListener's delay.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

class EnableUpClickRunnable implements Runnable {

	final UpClickListener parent;

	EnableUpClickRunnable(UpClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.detail.mUpIv.setClickable(true);
	}
}
