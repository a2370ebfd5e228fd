/*
 * Caches a thumbnail row's image and status views so that recycled rows skip findViewById.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 相册列表 缩略图
 */
class PhotoItemHolder {

	ImageView imageView;
	TextView statusView;
	final PhotoList list;

	PhotoItemHolder(PhotoList list) {
		this.list = list;
	}
}
