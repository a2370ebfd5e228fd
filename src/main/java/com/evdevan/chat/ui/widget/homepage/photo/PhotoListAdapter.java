/*
 * Supplies the thumbnail strip for PhotoList, reading its photos, showAddPhoto flag, selected
 * position and listener. Photo rows reuse a PhotoItemHolder stored in the view tag, load the
 * image, show a review-status label and highlight the selected row. When showAddPhoto is set, one
 * extra add tile is appended after the photos. Taps go through PhotoItemClickListener and
 * AddPhotoClickListener, which write the selection back and refresh this adapter.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoStatus;
import com.lanvelor.evdevan.chat.ui.util.FNImageLoader;

class PhotoListAdapter extends BaseAdapter {

	final PhotoList list;

	/**
	 * View type codes returned by getItemViewType; since getViewTypeCount returns 2, the framework
	 * recycles photo rows only into photo rows.
	 */
	int itemType = 0;
	int addType = 1;

	PhotoListAdapter(PhotoList list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// The add tile counts as one more row; for example, 3 photos with showAddPhoto set give 4
		// rows.
		return list.showAddPhoto ? list.photos.size() + 1 : list.photos.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions past the photos, which is the add tile, map to null.
		return position < list.photos.size() ? list.photos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Only the last row is the add tile, and only when showAddPhoto is set; with 3 photos plus
		// the tile, position 3 is addType and positions 0 to 2 are itemType.
		return (list.showAddPhoto ? position < getCount() - 1 ? itemType
				: addType : itemType);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoItemHolder holder;
		if (getItemViewType(position) == itemType) {
			if (convertView == null) {
				convertView = View.inflate(list.getContext(),
						R.layout.fnchat_homepage_photo_list_item, null);
				ImageView iv = (ImageView) convertView
						.findViewById(R.id.fnchat_homepage_photo_list_item_iv_photo);
				TextView tv = (TextView) convertView
						.findViewById(R.id.fnchat_homepage_photo_list_item_tv_status);
				holder =  new PhotoItemHolder(list);
				holder.imageView = iv;
				holder.statusView = tv;
				convertView.setTag(holder);
			} else {
				holder = (PhotoItemHolder) convertView.getTag();
			}

			PhotoInfo photo = (PhotoInfo) getItem(position);
			if (photo != null) {
				// 显示缩略图
				FNImageLoader.getInstance(list.getContext()).load(photo.url,
						R.drawable.fnchat_social_default_image,
						holder.imageView);
				// Statuses other than these three leave the recycled row's label as it was.
				if (photo.Status == PhotoStatus.UNCHECK) {
					holder.statusView
							.setBackgroundResource(R.drawable.fnchat_social_bg_checking);
					holder.statusView.setText("正在审核");
					holder.statusView.setVisibility(View.VISIBLE);
				} else if (photo.Status == PhotoStatus.CHECK_FAIL) {
					holder.statusView
							.setBackgroundResource(R.drawable.fnchat_social_bg_checking);
					holder.statusView.setText("审核未通过");
					holder.statusView.setVisibility(View.VISIBLE);
				} else if (photo.Status == PhotoStatus.CHECK_SUCC) {
					holder.statusView.setVisibility(View.GONE);
				}
				// The listener is notified whenever the selected row is drawn, so the current
				// selection is reported without a tap.
				if (list.mSelectItemPosition == position) {
					convertView
							.setBackgroundResource(R.drawable.fnchat_social_bg_photo_item_selected);
					if (list.mListener != null) {
						list.mListener.onSelected(position + 1,
								list.photos.size(),
								(PhotoInfo) getItem(position));
					}
				} else {
					convertView
							.setBackgroundResource(R.drawable.fnchat_social_bg_photo_item_normal);
				}

				convertView.setOnClickListener(new PhotoItemClickListener(this,
						position));
			}
		} else {
			convertView = View.inflate(list.getContext(),
					R.layout.fnchat_homepage_photo_add, null);
			convertView.findViewById(R.id.fnchat_homepage_photo_iv_add)
					.setOnClickListener(new AddPhotoClickListener(this));
		}
		return convertView;

	}
}
