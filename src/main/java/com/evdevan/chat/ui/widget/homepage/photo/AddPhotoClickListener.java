/*
 * Forwards a tap on the list's trailing add tile to the photo list's listener, and does nothing
 * when no listener is set.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import android.view.View;

/**
 * 添加相册图片
 */
class AddPhotoClickListener implements View.OnClickListener {

	final PhotoListAdapter adapter;

	AddPhotoClickListener(PhotoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		if (adapter.list.mListener != null) {
			adapter.list.mListener.onAddPhoto();
		}
	}
}
