/*
 * View contract for the photo list pane: adding, removing, bulk-setting and replacing the selected
 * photo, plus the title and the add-photo control.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;

import java.util.List;

public interface IPhotoList {
	/** 添加图片 */
	public void addPhoto(PhotoInfo photo);

	/** 移除图片 */
	public void removePhoto(PhotoInfo photo);

	/** 设置图片 */
	public void setPhotos(List<PhotoInfo> photos);

	/** 设置标题 */
	public void setTitle(String title);

	/** 显示添加图片按钮 */
	public void showAddPhoto(boolean canAddPhoto);

	/** 更新当前选中图 */
	public void upateCurPhoto(PhotoInfo photo);

}
