/*
 * Lets the photo list pane report an add request, or a selection together with the photo's
 * position and the total count.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;

/**
 * Events from the list pane: add tapped, or a photo selected with its position and count.
 */
public interface PhotoListListener {
	public void onAddPhoto();

	public void onSelected(int position, int count, PhotoInfo photo);
	
}
