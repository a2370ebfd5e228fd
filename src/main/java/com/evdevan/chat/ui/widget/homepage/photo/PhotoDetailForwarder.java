/*
 * Turns detail-pane actions (cancel like, delete, like) into calls on the widget's controller,
 * passing the photo on unchanged.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;

class PhotoDetailForwarder implements PhotoDetailListener {

    final HomePagePhoto homePagePhoto;

    PhotoDetailForwarder(HomePagePhoto homePagePhoto) {
        this.homePagePhoto = homePagePhoto;
    }

    @Override
    public void onCancelUp(PhotoInfo photo) {
        homePagePhoto.homePagePhotoController.cancelUpPhoto(photo);
    }

    @Override
    public void onDelete(PhotoInfo photo) {
        homePagePhoto.homePagePhotoController.deletePhoto(photo);
    }

    @Override
    public void onUp(PhotoInfo photo) {
        homePagePhoto.homePagePhotoController.upPhoto(photo);
    }
}
