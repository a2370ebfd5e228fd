/*
 * Sends list-pane events on: an add request goes to the controller, and a selection is shown
 * directly in the detail pane with its position and count.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;

class PhotoListForwarder implements PhotoListListener {

    final HomePagePhoto homePagePhoto;

    PhotoListForwarder(HomePagePhoto homePagePhoto) {
        this.homePagePhoto = homePagePhoto;
    }

    @Override
    public void onAddPhoto() {
        homePagePhoto.homePagePhotoController.addPhoto();
    }

    @Override
    public void onSelected(int position, int count, PhotoInfo photo) {
        homePagePhoto.photoDetail.setPhoto(position, count, photo);
    }
}
