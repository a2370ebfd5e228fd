/*
 * Routes clicks from the home page's buttons by identity: close and back notify the page's
 * listener if one is set, info and photo open their tabs only for a non-blank uuid, and message
 * opens the test message view.
 */
package com.evdevan.chat.ui.widget.homepage;

import android.view.View;

/**
* 主页按钮的点击处理
*/
class HomePageClickListener implements View.OnClickListener {
	final HomePage page;

	HomePageClickListener(final HomePage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (v == page.mBtnClose || v == page.mBtnBack) {
			if (page.mListener != null) {
				page.mListener.onCancel();
			}
		} else if (v == page.mBtnInfo) {
			if (page.isNotNull(page.mUuid)) {
				page.showViewInfo(page.mUuid);
			}
		} else if (v == page.mBtnPhoto) {
			if (page.isNotNull(page.mUuid)) {
				page.showViewPhoto(page.mUuid);
			}
		} else if (v == page.mBtnMessage) {
			page.showViewTestMessage();
		}

	}
}
