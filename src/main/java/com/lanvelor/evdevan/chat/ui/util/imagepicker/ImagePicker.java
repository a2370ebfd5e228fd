/*
 * Starts camera, gallery and crop activities for a result and passes each result to a one-shot
 * listener. Each instance holds three consecutive request codes, one per flow. A pick method
 * stores the listener, plus the output path for camera and crop, before starting the activity. The
 * host must forward its onActivityResult here, which reports the stored or resolved path, or a
 * cancel, and then drops that listener. Only one pending request per flow is kept, so a second
 * pick before the first returns replaces the listener and path.
 */
package com.lanvelor.evdevan.chat.ui.util.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lanvelor.evdevan.chat.ui.util.FNLog;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class ImagePicker {
    /**
     * The clock plus a random multiple of 10000, taken modulo 100000000, so it always fits an int.
     * Local and crop use the next two values, so this instance's three flows never share a code.
     */
    private int requestCodeCamera = (int) ((System.currentTimeMillis() + new Random()
            .nextInt(10000) * 10000) % 100000000L);

    private int requestCodeLocal = requestCodeCamera + 1;

    private int requestCodeCrop = requestCodeCamera + 2;

    private Activity activity = null;

    /**
     * Camera and crop write to the file named in EXTRA_OUTPUT, so the path is kept here and
     * reported when the result arrives.
     */
    private String cameraPath = "";
    private String cropPath = "";

    private ImagePickerListener cameraListener = null;
    private ImagePickerListener localListener = null;
    private ImagePickerListener cropListener = null;

    private DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the exact MEDIA_MOUNTED state counts; read-only or removed storage returns false.
     */
    public static boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the DATA column of the first row. With no row, a null value or a missing file (an
     * empty path also fails the exists check), it falls back to the URI's own path.
     */
    private String getPathFromUri(Activity act, Uri uri) {
        String path = "";

        String[] proj = {MediaStore.Images.Media.DATA};

        Cursor cursor = act.getContentResolver().query(uri, proj, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(proj[0]);
                path = cursor.getString(columnIndex);
            }

            cursor.close();
        }

        if (path == null || !new File(path).exists()) {
            // fall back to the uri's own path
            path = uri.getPath();
        }

        return path;
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Tries the public DCIM/Camera folder first, then DCIM/Camera under the storage root. The path
     * is returned even if neither folder could be made. A null or blank name becomes a
     * yyyyMMdd_HHmmss timestamp with a .jpg suffix.
     */
    public String getDCIMPath(String fileName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!dir.exists()) {
            dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }

        if (fileName == null || fileName.trim().length() <= 0) {
            fileName = dateFormat.format(new Date()) + ".jpg";
        }

        return dir + "/" + fileName;
    }

    public String getDCIMPathWithTime() {
        return getDCIMPath(null);
    }

    /**
     * Returns true only for one of this instance's three codes with an OK or CANCELED result;
     * other result codes return false. A matched listener is called once and cleared, so a
     * repeated result is consumed but notifies nobody.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isConsume = false;

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeCamera) {
                isConsume = true;
                FNLog.log("pick image from camera: " + cameraPath);
                if (cameraListener != null) {
                    cameraListener.onPick(cameraPath);
                    cameraListener = null;
                }
            } else if (requestCode == requestCodeLocal) {
                isConsume = true;
                // Stays empty when the result has no data or URI, so the listener then gets "".
                String path = "";

                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        path = getPathFromUri(activity, uri);
                    }
                }
                FNLog.log("pick image from local: " + path);
                if (localListener != null) {
                    localListener.onPick(path);
                    localListener = null;
                }
            } else if (requestCode == requestCodeCrop) {
                isConsume = true;
                FNLog.log("pick image from crop: " + cropPath);
                if (cropListener != null) {
                    cropListener.onPick(cropPath);
                    cropListener = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == requestCodeCamera) {
                isConsume = true;
                if (cameraListener != null) {
                    cameraListener.onCancel();
                    cameraListener = null;
                }
            } else if (requestCode == requestCodeLocal) {
                isConsume = true;
                if (localListener != null) {
                    localListener.onCancel();
                    localListener = null;
                }
            } else if (requestCode == requestCodeCrop) {
                isConsume = true;
                if (cropListener != null) {
                    cropListener.onCancel();
                    cropListener = null;
                }
            }
        }

        if (isConsume) {
            FNLog.log("onActivityResult -> pick image true");
        }

        return isConsume;
    }

    public void pickImageFromCamera(Activity act, String filePath, ImagePickerListener listener) {
        if (hasSDCard()) {
            // The listener is stored only when storage is mounted; otherwise a toast shows and the
            // listener is never called.
            cameraListener = listener;
            // Gallery URIs are later resolved with this activity, so it follows the latest camera
            // caller.
            activity = act;
            cameraPath = filePath;

            // 原图
            File cameraFile = new File(cameraPath);
            cameraFile.getParentFile().mkdirs();
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            activity.startActivityForResult(it, requestCodeCamera);
        } else {
            toast(act, "没有SD卡");
        }
    }

    /**
     * imagePath is the image given to the crop activity; sourcePath is where the crop is written
     * and what onPick reports. Storage isn't checked here.
     */
    public void pickImageFromCrop(Activity act, String imagePath, String sourcePath, CropOption option, ImagePickerListener listener) {
        cropListener = listener;
        cropPath = sourcePath;

        Uri uri = Uri.fromFile(new File(imagePath));
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Sent as the string "true" or "false".
        intent.putExtra("crop", option.crop + "");

        // Values of zero or less are left out; the default CropOption sends a 1:1 aspect and no
        // output size.
        if (option.aspectX > 0) {
            intent.putExtra("aspectX", option.aspectX);
        }

        if (option.aspectY > 0) {
            intent.putExtra("aspectY", option.aspectY);
        }

        if (option.outputX > 0) {
            intent.putExtra("outputX", option.outputX);
        }

        if (option.outputY > 0) {
            intent.putExtra("outputY", option.outputY);
        }
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(sourcePath)));
        act.startActivityForResult(intent, requestCodeCrop);
    }

    public void pickImageFromLocal(Activity act, ImagePickerListener listener) {
        localListener = listener;

        Intent intent;
        // Below KitKat a GET_CONTENT request for images is used; from KitKat on, external
        // media-store images are picked directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }

        act.startActivityForResult(intent, requestCodeLocal);
    }
}
