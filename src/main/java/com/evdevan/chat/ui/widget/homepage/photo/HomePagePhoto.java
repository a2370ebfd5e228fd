/*
 * Hosts the profile photo widget: a PhotoList and a PhotoDetail inflated from one layout, plus a
 * HomePagePhotoController built from the uuid. It implements both view interfaces by passing each
 * call to the matching child, so the controller and its callbacks talk only to this class. User
 * actions come back through PhotoListForwarder and PhotoDetailForwarder, which call the
 * controller. The controller starts requests whose callbacks then call back into methods here. The
 * progress dialog is held here so that starting an upload can show it and the upload result can
 * dismiss it.
 */
package com.evdevan.chat.ui.widget.homepage.photo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evdevan.chat.ui.widget.base.BaseFrameView;
import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页照片
 */
public class HomePagePhoto extends BaseFrameView implements IPhotoDetail, IPhotoList {

    HomePagePhotoController homePagePhotoController;

    private PhotoList photoList;
    PhotoDetail photoDetail;
    private ProgressDialog mProgressDialog;

    private List<PhotoInfo> photos = new ArrayList<PhotoInfo>();

    public HomePagePhoto(Context context, String uuid) {
        super(context);
        // The controller must exist before initContentData runs, because that method ends by
        // asking it to load data.
        this.homePagePhotoController = new HomePagePhotoController(uuid, this);
        initContentData(context);

    }

    @Override
    public void addObservers() {

    }

    @Override
    public void addPhoto(PhotoInfo photo) {
        photoList.addPhoto(photo);
    }

    public void dimissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the field means a second call does nothing.
            mProgressDialog = null;
        }

    }

    @Override
    protected void initContentData(Context context) {
        // Relies on photoDetail and photoList having been assigned by initContentView; if either
        // is still null, these calls throw.
        photoDetail.setListener(new PhotoDetailForwarder(this));
        photoList.setListener(new PhotoListForwarder(this));
        // The listeners are set before the load starts, so a selection or click that comes after
        // the data arrives already has a target.
        homePagePhotoController.loadData();
    }

    @Override
    protected View initContentView(Context context) {

        View view = View.inflate(context, R.layout.fnchat_homepage_photo, null);

        // The casts require the layout's left and right children to be PhotoDetail and PhotoList
        // instances.
        photoDetail = (PhotoDetail) view.findViewById(R.id.fnchat_homepage_photo_left);
        photoList = (PhotoList) view.findViewById(R.id.fnchat_homepage_photo_right);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        homePagePhotoController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void removeObservers() {

    }

    @Override
    public void removePhoto(PhotoInfo photo) {
        photoList.removePhoto(photo);
        // After a deletion the detail pane goes to its empty state instead of moving on to another
        // photo.
        photoDetail.setNullView();
    }

    @Override
    public void setNullView() {
        photoDetail.setNullView();
    }

    @Override
    public void setPhotos(List<PhotoInfo> photos) {
        photoList.setPhotos(photos);
        // Only an empty incoming list clears the detail pane; a non-empty one leaves the pane
        // unchanged.
        if (photos.size() == 0) {
            photoDetail.setNullView();
        }
    }

    @Override
    public void setTitle(String title) {
        photoList.setTitle(title);
    }

    /**
     * 设置个人主页uuid
     */
    public void setUid(String uuid) {
        this.photos.clear();
        // loadData(uuid) stores the new uuid and runs loadData again, which resets the title and
        // the add and delete controls and fetches the list once more.
        homePagePhotoController.loadData(uuid);
    }

    @Override
    public void setUpNum(int upNum) {
        photoDetail.setUpNum(upNum);
    }

    @Override
    public void setUpStatus(boolean isUp) {
        photoDetail.setUpStatus(isUp);
    }

    @Override
    public void showAddPhoto(boolean canAddPhoto) {
        photoList.showAddPhoto(canAddPhoto);
    }

    @Override
    public void showDeleteView(boolean showDelete) {
        photoDetail.showDeleteView(showDelete);
    }

    public void showProgressDialog(String message) {
        // Dismissing first means at most one dialog is ever held. setCancelable(false) keeps it on
        // screen until dimissProgressDialog is called.
        dimissProgressDialog();

        mProgressDialog = new ProgressDialog(getActivityContext());
        if (message != null) {
            mProgressDialog.setMessage(message);
        }
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @Override
    public void showUpAnim() {
        photoDetail.showUpAnim();
    }

    @Override
    public void upateCurPhoto(PhotoInfo photo) {
        photoList.upateCurPhoto(photo);
    }

}
