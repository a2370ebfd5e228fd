/*
 * Selects a thumbnail when it is tapped. If it is not already selected, it reports its one-based
 * index, the photo count and the photo to the listener. It then stores the new position and
 * redraws the list so the highlight moves.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import android.view.View;

import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;

class PhotoItemClickListener implements View.OnClickListener {

	final PhotoListAdapter adapter;
	private final int position;

	PhotoItemClickListener(PhotoListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.list.mSelectItemPosition != position) {
			if (adapter.list.mListener != null) {
				adapter.list.mListener.onSelected(
						position + 1,
						adapter.list.photos.size(),
						(PhotoInfo) adapter.getItem(position));
			}
			adapter.list.mSelectItemPosition = position;
			adapter.notifyDataSetChanged();
		}
	}
}
