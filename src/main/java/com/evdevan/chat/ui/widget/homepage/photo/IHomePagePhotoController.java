/*
 * The actions the photo widget asks of its controller: load the list, add, delete, like or unlike
 * a photo, and forward activity results.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import android.content.Intent;

import com.evdevan.chat.ui.widget.base.IBaseController;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;

public interface IHomePagePhotoController extends IBaseController {
    public abstract void addPhoto();

    public abstract void cancelUpPhoto(PhotoInfo photo);

    public abstract void deletePhoto(PhotoInfo photo);

    public abstract void loadData();

    public abstract void onActivityResult(int reqCode, int resCode, Intent data);

    public abstract void upPhoto(PhotoInfo photo);
}
