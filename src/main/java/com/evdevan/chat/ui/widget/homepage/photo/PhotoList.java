/*
 * Keeps the profile's photos in memory and shows them in a ListView through PhotoListAdapter, with
 * a title above. The list, the selected position and the add-photo flag are package-visible state
 * that the adapter is constructed with. Each change to the list or the flag is followed by
 * notifyDataSetChanged, except the in-place replacement of the selected entry.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class PhotoList extends LinearLayout implements IPhotoList {
	private PhotoListAdapter mAdapter;

	PhotoListListener mListener;

	private ListView mPhotoListView;

	private TextView mTitleTv;
		
	List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
	int mSelectItemPosition = 0;
	boolean showAddPhoto = false;

	public PhotoList(Context context) {
		super(context);
		init(context);
	}

	public PhotoList(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PhotoList(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.fnchat_homepage_photo_list, this);
		
		initView();
	}
	
	private void initView(){
		mTitleTv = (TextView) findViewById(R.id.fnchat_homepage_photo_tv_title);
		mPhotoListView = (ListView) findViewById(R.id.fnchat_homepage_photo_list);
		
		mAdapter = new PhotoListAdapter(this);
		mPhotoListView.setAdapter(mAdapter);
		
	}

	@Override
	public void addPhoto(PhotoInfo photo) {
		photos.add(photo);
		mAdapter.notifyDataSetChanged();

	}

	@Override
	public void removePhoto(PhotoInfo photo) {
		// Matching is by imgId, not by object identity, and stops at the first match. A photo with
		// a null imgId removes nothing.
		for (int i = 0; i < photos.size(); i++) {
			if (photo.imgId != null && photo.imgId.equals(photos.get(i).imgId)) {
				photos.remove(i);
				mAdapter.notifyDataSetChanged();
				break;
			}
		}

		// E.g. 2 photos left and selection 2 after removal: the selection goes back to 0.
		if (mSelectItemPosition >= photos.size()) {
			mSelectItemPosition = 0;
		}
	}

	public void setListener(PhotoListListener listener) {
		this.mListener = listener;
	}

	@Override
	public void setPhotos(List<PhotoInfo> photos) {
		// Appends to the current photos instead of replacing them.
		this.photos.addAll(photos);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void setTitle(String title) {
		mTitleTv.setText(title);
	}

	@Override
	public void showAddPhoto(boolean showAddPhoto) {
		this.showAddPhoto = showAddPhoto;
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 设置当前选择照片
	 */
	@Override
	public void upateCurPhoto(PhotoInfo photo) {
		// Replaces the entry at mSelectItemPosition in place, keeping the list size. The list must
		// hold an entry at that index, otherwise List.remove throws.
		photos.remove(mSelectItemPosition);
		photos.add(mSelectItemPosition, photo);
	}

}
