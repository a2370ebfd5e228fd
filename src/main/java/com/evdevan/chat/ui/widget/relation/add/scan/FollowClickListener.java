/*
 * Passes a tap on the scan page's follow button to the page's controller as a follow request for
 * the page's uid.
 */
package com.evdevan.chat.ui.widget.relation.add.scan;

import android.view.View;

class FollowClickListener implements View.OnClickListener {

	private final Scan scan;

	FollowClickListener(Scan scan) {
		this.scan = scan;
	}

	@Override
	public void onClick(View v) {
		scan.scanController.follow(scan.uid);
	}
}
