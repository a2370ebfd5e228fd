/*
 * Lets the photo detail pane hand the shown photo back to its owner for deletion, up or cancel-up.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;

/**
 * Actions from the detail pane: delete, up and cancel-up of the shown photo.
 */
public interface PhotoDetailListener {
	public void onDelete(PhotoInfo photo);

	public void onUp(PhotoInfo photo);
	public void onCancelUp(PhotoInfo photo);
	
}
