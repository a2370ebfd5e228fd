/*
 * Asks for confirmation before deleting the detail view's current photo. A tap shows a cancelable
 * alert whose positive button hands off to DeleteConfirmListener. Nothing happens unless both a
 * listener and a photo are present.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import android.view.View;

import com.evdevan.chat.ui.common.dialog.FNSocialAlertDialog;

/**
 * 删除相册图片
 */
class DeleteClickListener implements View.OnClickListener {

	final PhotoDetail detail;

	DeleteClickListener(PhotoDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View view) {

		if (detail.mListener != null && detail.mPhoto != null) {
			FNSocialAlertDialog dialog = new FNSocialAlertDialog(detail.getContext());
			dialog.setTitle("确定删除照片？");
			dialog.setCancelable(true);
			dialog.setPositiveButton("确定", new DeleteConfirmListener(this));
			dialog.setNegativeButton("取消", null);
			dialog.show();
		}
	}
}
