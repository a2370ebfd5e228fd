/*
 * Chat input bar with two attachment entries, camera and gallery. Each entry is registered with a
 * type, and SendBarItemListener maps that type to openCamera or openGallery, which start an
 * activity for a result. The host must pass its onActivityResult on to this view, which resolves
 * the picture to a file path and hands it to listener.onDelete, or shows a toast if the file is
 * missing. Text and input touches reach the same ItemCallback through SendBarMenuListener.
 */
package com.lanvelor.evdevan.chat.uikit.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.ui.util.FNLog;
import com.lanvelor.evdevan.chat.ui.widget.chat.sendbar.ChatInputMenuItemListener;
import com.lanvelor.evdevan.chat.ui.widget.chat.sendbar.FNChatInputMenu;
import com.lanvelor.evdevan.chat.ui.widget.chat.sendbar.SendBarListener;
import com.lanvelor.evdevan.chat.uikit.listener.ActivityPage;
import com.lanvelor.evdevan.chat.uikit.listener.ItemCallback;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SendBarImpl extends FNChatInputMenu implements ActivityPage{

    /**
     * Package-private so the two bridge listeners can read it; null until setListener is called.
     */
    ItemCallback listener;
    private SendBarListener menuListener;
    private ChatInputMenuItemListener menuItemListener;
    
    /**
     * Parallel arrays read together by initMenu, so all three must keep the same length and order,
     * and each type must match a case in SendBarItemListener.
     */
    private int[] menuTitles;
    private int[] menuIcons;
    private int[] menuTypes;
    
    private DateFormat dateFormat;
    /**
     * Set by openCamera before the camera starts and read back when its result arrives, because
     * the capture writes to this path instead of returning it.
     */
    private String cameraImagePath;
    
    public SendBarImpl(Context context) {
        super(context);
        init(context);
    }

    public SendBarImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendBarImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    /**
     * Asks the content resolver for the DATA column of the uri. A null cursor, no row, a null
     * value or a path that is not an existing file all fall back to uri.getPath().
     */
    private String getPathFromUri(Activity activity, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        String path = "";
        if(cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(projection[0]);
                path = cursor.getString(column_index);
            }
            cursor.close();
        }

        // 查询不到有效文件时，使用 uri 自身的路径
        if (path== null || !new File(path).exists()) {
            path = uri.getPath();
        }
        return path;
    }
    
    private void init(Context context){
        
        listener = null;
        
        menuListener = new SendBarMenuListener(this);
        menuItemListener = new SendBarItemListener(this);
        
        cameraImagePath = "";
        dateFormat  = new SimpleDateFormat("yyyyMMdd_HHmmss"); 
        
        menuTitles = new int[] {R.string.attach_take_pic, R.string.attach_picture};
        menuIcons = new int[] {
                R.drawable.fnchat_send_bar_menu_takepic_selector
                , R.drawable.fnchat_send_bar_menu_image_selector};
        menuTypes = new int[] {1, 2};
        
        setChatInputMenuListener(menuListener);
        
        initMenu();
        
        super.initMenuView();
    }
    
    private void onImageSelected(String path){

        // Only an existing file reaches the callback; a null or missing path is reported by toast
        // instead.
        if (path != null && new File(path).exists()) {
            if(listener != null){
                listener.onDelete(path);
            }
        } else {
            FNLog.toast(getContext(), "图片不存在："+path);
        }
    }
    
    private Activity getActivity(){
        // Requires the view's context to be an Activity; any other context makes this cast throw.
        return (Activity) getContext();
    }
    
    private void initMenu(){
        for(int i=0 ; i<menuTitles.length ; i++){
            registerMenuItem(menuTitles[i], menuIcons[i], menuTypes[i], menuItemListener);
        }
    }

    @Override
    public void refresh() {
        super.resetMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case 1256987: //选择照片：拍照
                FNLog.i("select pic from camera");
                onImageSelected(cameraImagePath);
                break;
            case 1256988: //选择照片：本地相册
                FNLog.i("select pic from local");
                // The gallery result carries the chosen picture as a uri in data, and
                // getPathFromUri turns it into a path.
                if(data != null){
                    Uri uri = data.getData();
                    if(uri != null){
                        onImageSelected(getPathFromUri(getActivity(), uri));
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean canGoBack() {
        return super.onBackPressed();
    }

    @Override
    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    
    protected void openCamera(){
        // Tries the public DCIM/Camera folder first, and falls back to DCIM/Camera under the
        // external storage root if the first still cannot be created.
        File camFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +"/Camera");
        if(!camFolder.exists()){
            camFolder.mkdirs();
        }
        if(!camFolder.exists()){//如果相机目录不存在,则直接使用sdcard
            camFolder = new File(Environment.getExternalStorageDirectory() +"/DCIM/Camera");
        }
        if(!camFolder.exists()){
            camFolder.mkdirs();
        }
        // The file name is the current time in the yyyyMMdd_HHmmss pattern plus .jpg, so two
        // captures within the same second get the same path.
        cameraImagePath = camFolder + "/" + dateFormat.format(new Date())+ ".jpg";
        File file = new File(cameraImagePath);
        File fileParent = file.getParentFile();
        fileParent.mkdirs();
        
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri outUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        // This request code must equal the camera case in onActivityResult.
        this.getActivity().startActivityForResult(intent, 1256987);
    }
    
    protected void openGallery(){
        Intent photoPickerIntent;
        // Before KitKat a generic image content picker is used; from KitKat on, a pick from
        // external image storage.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
            photoPickerIntent.setType("image/*");
        } else {
            photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        this.getActivity().startActivityForResult(photoPickerIntent, 1256988);
    }
}
