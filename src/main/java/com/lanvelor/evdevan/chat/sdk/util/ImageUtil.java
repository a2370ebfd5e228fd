/*
 * Scales an image file down in two steps and compresses the result into dst. A power-of-two sample
 * while decoding keeps memory low, and an exact resize then brings the width to maxWidth.
 */
package com.lanvelor.evdevan.chat.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {
    /** Writes src to dst, scaled down to at most maxWidth pixels wide. False if src can't be read or dst written. */
    public static boolean scaleImage(File src, File dst, int maxWidth, Bitmap.CompressFormat format, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), options);
        if (options.outWidth <= 0) return false;
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), options);
        if (bitmap == null) return false;
        if (bitmap.getWidth() > maxWidth) {
            // The height keeps the aspect ratio, so 750 by 500 becomes 720 by 480.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, maxWidth, bitmap.getHeight() * maxWidth / bitmap.getWidth(), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        try (FileOutputStream out = new FileOutputStream(dst)) {
            return bitmap.compress(format, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The bitmap is recycled whether compress succeeded or failed.
            bitmap.recycle();
        }
    }
}
