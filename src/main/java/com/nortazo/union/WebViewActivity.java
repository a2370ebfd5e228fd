package com.nortazo.union;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.tools.PhoneTools;

import java.io.File;

/**
 * Started by MainActivity.takePhoto and takeSave with the extras type, imgName and imgDir.
 * "takePhoto" has the camera take a picture and writes it to imgDir + imgName; "takeSave" puts
 * the picture at imgDir + imgName into the phone's gallery. Then it returns to the game, which
 * finds the file under the name it gave; the outcome goes to Unity's log.
 */
public class WebViewActivity extends Activity {
    private static final int REQUEST_PHOTO = 1;
    private String imgName;
    private String imgDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        imgName = getIntent().getStringExtra("imgName");
        imgDir = getIntent().getStringExtra("imgDir");
        if ("takePhoto".equals(type)) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
                return;
            } catch (ActivityNotFoundException e) {
                UnityUtils.log("takePhoto:" + e.getMessage());
            }
        } else if ("takeSave".equals(type)) {
            String path = new File(imgDir, imgName).getPath();
            try {
                UnityUtils.log("takeSave:" + MediaStore.Images.Media.insertImage(getContentResolver(), path, imgName, null));
            } catch (Exception e) {
                UnityUtils.log("takeSave:" + e.getMessage());
            }
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO) {
            // The camera hands its picture back under "data" when no output file is given.
            Bitmap photo = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
            boolean saved = PhoneTools.SaveBmpToSd(imgDir, photo, imgName);
            UnityUtils.log("takePhoto:" + (saved ? new File(imgDir, imgName).getPath() : "none"));
            finish();
        }
    }
}
