/*
 * Compound layout that inflates a QR code panel and shows a code in its single image view. The
 * code is either loaded from a path through FNImageLoader or set directly from a bitmap.
 */
package com.evdevan.chat.ui.widget.relation.add;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.ui.util.FNImageLoader;

public class FNSocialQrcode extends RelativeLayout {
	private ImageView qrcodeView;

	public FNSocialQrcode(Context context) {
		super(context);
		init();
	}

	public FNSocialQrcode(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FNSocialQrcode(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.fnchat_relation_myself_qrcode, this);
		initView();
	}

	private void initView() {
		qrcodeView = (ImageView) findViewById(R.id.fnchat_social_qrcode_iv_qrcode);
	}

	public void setQrcode(String path) {
		// Passes the default social image resource to the loader along with the path and the
		// target view.
		FNImageLoader.getInstance(getContext()).load(path, R.drawable.fnchat_social_default_image, qrcodeView);
	}

	public void setQrcodeBitmap(Bitmap bitmap) {
		// Sets the bitmap at once, replacing whatever the view held before.
		qrcodeView.setImageBitmap(bitmap);
	}
}
