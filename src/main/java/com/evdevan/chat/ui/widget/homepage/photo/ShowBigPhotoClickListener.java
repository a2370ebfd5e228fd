/*
 * Opens a full-size view of one photo: a tap builds an FNBigPhotoViewDialog from the url of the
 * photo captured when this listener was created, then shows it.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import android.view.View;

import com.evdevan.chat.ui.common.dialog.FNBigPhotoViewDialog;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;

/**
 * 点击图片，显示大图
 */
class ShowBigPhotoClickListener implements View.OnClickListener {

	final PhotoDetail detail;
	private final PhotoInfo photoInfo;

	 ShowBigPhotoClickListener(PhotoDetail detail,
			PhotoInfo photoInfo) {
		this.detail = detail;
		this.photoInfo = photoInfo;
	}

	@Override
	public void onClick(View v) {
		// 向用户展示大图
		new FNBigPhotoViewDialog(detail.getContext(), photoInfo.url).show();
	}
}
