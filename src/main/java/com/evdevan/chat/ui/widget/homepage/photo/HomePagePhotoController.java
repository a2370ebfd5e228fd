/*
 * Carries out photo actions for one profile uuid through PhotoManager and pushes the results back
 * into its HomePagePhoto. loadData decides from the uuid whether the profile belongs to the
 * signed-in user, sets the view up to match and starts the list fetch. Each other action starts a
 * single request and attaches a callback object that holds this controller and updates the view
 * when the request completes. Adding a photo goes through an ImagePicker, whose result has to be
 * fed in through onActivityResult.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import android.app.Activity;
import android.content.Intent;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.photo.PhotoManager;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;
import com.lanvelor.evdevan.chat.ui.util.imagepicker.ImagePicker;

public class HomePagePhotoController implements IHomePagePhotoController {

    private String mUuid;
	HomePagePhoto homePagePhoto;

    private ImagePicker mImagePicker;

    public HomePagePhotoController(String uuid, HomePagePhoto homePagePhoto) {
        this.mUuid = uuid;
        this.homePagePhoto = homePagePhoto;
    }

    @Override
    public void addPhoto() {
        // The picker is created lazily on the first add. Both here and below, the view's context
        // is cast to Activity, so the widget must sit in an Activity context.
        if (mImagePicker == null) {
            mImagePicker = new ImagePicker(((Activity) homePagePhoto.getContext()));
        }

        mImagePicker.pickImageFromLocal(((Activity) homePagePhoto.getContext()), new PickImageListener(this));
    }

    @Override
    public void cancelUpPhoto(PhotoInfo photo) {
        // A null or blank imgId (for example " ", which trims to "") sends no request and gives no
        // feedback.
        if (photo.imgId != null && photo.imgId.trim().length() > 0) {
            FNChat.get(PhotoManager.class).upPhoto(photo.imgId, false).setCallback(new CancelUpCallback(this, photo));
        }
    }

    @Override
    public void deletePhoto(PhotoInfo photo) {
        if (photo.imgId != null && photo.imgId.trim().length() > 0) {
            FNChat.get(PhotoManager.class).deletePhoto(photo.imgId).setCallback(new DeletePhotoCallback(this, photo));
        }
    }

    @Override
    public void loadData() {
        if (mUuid != null) {
            // The profile counts as the user's own only when mUuid equals the signed-in user's
            // uuid. Only then are delete and add shown, and the title becomes "我的照片" instead of
            // "ta的照片".
            boolean isMySelf = mUuid.equals(FNChat.getUserInfo().uuid);
            homePagePhoto.showDeleteView(isMySelf);
            homePagePhoto.showAddPhoto(isMySelf);
            homePagePhoto.setTitle(isMySelf ? "我的照片" : "ta的照片");

            FNChat.get(PhotoManager.class).fetchPhotoList(mUuid).setCallback(new LoadPhotosCallback(this));
        }
    }

    public void loadData(String mUuid) {
        this.mUuid = mUuid;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before any addPhoto call there is no picker, and activity results are ignored.
        if (mImagePicker != null) {
            mImagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void upPhoto(PhotoInfo photo) {
        // The like animation plays before the imgId check, so it shows even when no request is
        // sent.
        homePagePhoto.showUpAnim();
        if (photo.imgId != null && photo.imgId.trim().length() > 0) {
            FNChat.get(PhotoManager.class).upPhoto(photo.imgId, true).setCallback(new UpPhotoCallback(this, photo));
        }
    }

}
