/*
 * Shows one photo large, with its position, review status, like count, like button and delete
 * button, or an empty placeholder when no photo is set. setPhoto fills the views from a PhotoInfo
 * and keeps a reference to that object in mPhoto. setUpNum and setUpStatus later update both that
 * same object and the views. The delete, like and large-image clicks are handled by separate
 * classes constructed with this view. showDelete is remembered so that each later setPhoto applies
 * it.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoStatus;
import com.lanvelor.evdevan.chat.ui.util.FNImageLoader;

public class PhotoDetail extends RelativeLayout implements IPhotoDetail {
	ImageView mUpAnimIv;

	private Button mDeleteBtn;

	private ImageView mLargePhotoIv;
	
	PhotoDetailListener mListener;
	private RelativeLayout mDescriptLayout;

	PhotoInfo mPhoto = null;
	private TextView mIndexTv;
	private TextView mNoPhotoTv;
	private TextView mStatusTv;
	ImageView mUpIv;

	private TextView mUpNumTv;
	private boolean showDelete = false;

	boolean isUp = false;
	
	public PhotoDetail(Context context) {
		super(context);
		init(context);
	}

	public PhotoDetail(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PhotoDetail(Context context, AttributeSet attrs, int defStyleAttr) {
		// This delegates to the two-argument constructor, so defStyleAttr has no effect.
		this(context, attrs);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.fnchat_homepage_photo_detail, this);
		
		initView();
	}
	
	private void initView() {
		mIndexTv = (TextView) findViewById(R.id.fnchat_homepage_photo_tv_index);

		mStatusTv = (TextView) findViewById(R.id.fnchat_homepage_photo_tv_status);

		mUpIv = (ImageView) findViewById(R.id.fnchat_homepage_photo_iv_up);
		mUpNumTv = (TextView) findViewById(R.id.fnchat_homepage_photo_tv_up_num);
		mUpAnimIv = (ImageView) findViewById(R.id.fnchat_homepage_photo_iv_up_anim);

		mDeleteBtn = (Button) findViewById(R.id.fnchat_homepage_photo_btn_delete);

		mNoPhotoTv = (TextView) findViewById(R.id.fnchat_homepage_photo_tv_no_photo);

		mLargePhotoIv = (ImageView) findViewById(R.id.fnchat_homepage_photo_iv_photo);

		mDescriptLayout = (RelativeLayout) findViewById(R.id.fnchat_homepage_photo_layout_bottom);
		
		// The delete handler is attached once here, while the like and image handlers are replaced
		// on every setPhoto.
		mDeleteBtn.setOnClickListener(new DeleteClickListener(this) );
		
	}

	public void setListener(PhotoDetailListener listener) {
		mListener = listener;
	}

	@Override
	public void setNullView() {
		// Clearing mPhoto means a later setUpNum changes only the text, not any PhotoInfo. The
		// delete button is hidden whatever showDelete holds.
		mPhoto = null;
		mDeleteBtn.setVisibility(View.GONE);
		mNoPhotoTv.setVisibility(View.VISIBLE);
		mLargePhotoIv.setVisibility(View.GONE);
		mDescriptLayout.setVisibility(View.GONE);

	}

	public void setPhoto(int position, int count, PhotoInfo photo) {
		mPhoto = photo;

		// The delete button follows the flag stored by showDeleteView, not the photo.
		mDeleteBtn.setVisibility(showDelete ? View.VISIBLE : View.GONE);
		mNoPhotoTv.setVisibility(View.GONE);
		mDescriptLayout.setVisibility(View.VISIBLE);
		mLargePhotoIv.setVisibility(View.VISIBLE);
		FNImageLoader.getInstance(getContext()).load(photo.url, R.drawable.fnchat_social_default_image, mLargePhotoIv);
		mLargePhotoIv.setOnClickListener(new ShowBigPhotoClickListener(this, photo));

		// Shown as "position/count"; for example, 1 and 3 give "1/3".
		mIndexTv.setText(position + "/" + count);
		// A status outside these three branches leaves the status, like icon and count views as
		// the previous photo left them.
		if (photo.Status == PhotoStatus.UNCHECK) {
			mStatusTv.setBackgroundResource(R.drawable.fnchat_social_bg_checking);
			mStatusTv.setText("正在审核");
			mStatusTv.setVisibility(View.VISIBLE);
			mUpIv.setVisibility(View.GONE);
			mUpNumTv.setVisibility(View.GONE);
		} else if (photo.Status == PhotoStatus.CHECK_FAIL) {
			mStatusTv.setBackgroundResource(R.drawable.fnchat_social_bg_checking);
			mStatusTv.setText("审核未通过");
			mStatusTv.setVisibility(View.VISIBLE);
			mUpIv.setVisibility(View.GONE);
			mUpNumTv.setVisibility(View.GONE);
		} else if (photo.Status == PhotoStatus.CHECK_SUCC) {
			mStatusTv.setVisibility(View.GONE);
			mUpIv.setVisibility(View.VISIBLE);
			mUpNumTv.setVisibility(View.VISIBLE);
		}

		isUp = photo.isUp;
		
		setUpStatus(isUp);
		
		// A new UpClickListener is attached for each photo shown.
		mUpIv.setOnClickListener(new UpClickListener(this) );

		mUpNumTv.setText(photo.upNum + "");
	}

	@Override
	public void setUpNum(int upNum) {
		if (mPhoto != null) {
			// Writing into mPhoto keeps the shared PhotoInfo in line with the screen. For example,
			// UpPhotoCallback raises upNum from 4 to 5 and then passes 5 here; this is an
			// assignment, so the count is not raised twice.
			mPhoto.upNum = upNum;
		}
		mUpNumTv.setText(upNum + "");
	}

	@Override
	public void setUpStatus(boolean isUp) {
		this.isUp = isUp;

		// Only the icon background changes; the like count is set separately through setUpNum.
		if (isUp) {
			mUpIv.setBackgroundResource(R.drawable.fnchat_social_ic_up_selected);
		} else {
			mUpIv.setBackgroundResource(R.drawable.fnchat_social_ic_up_normal);
		}

	}

	@Override
	public void showDeleteView(boolean showDelete) {
		this.showDelete = showDelete;
		// Also applied right away, so the change shows even when no later setPhoto comes.
		mDeleteBtn.setVisibility(showDelete ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showUpAnim() {
		mUpAnimIv.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fnchat_socail_up);
		mUpAnimIv.startAnimation(anim);
		// new Handler() binds to the calling thread's looper, so this must be called on a thread
		// with a looper, such as the UI thread; HideUpAnimRunnable runs there 1000 ms later.
		new Handler().postDelayed(new HideUpAnimRunnable(this), 1000);
	}

}
