/*
 * Singleton that loads pictures into ImageViews. A cache hit is shown at once; otherwise load
 * shows the placeholder, tags the view with the URL and decodes on a two-thread pool, posting the
 * result to the main thread. The tag guards reused views: loadDrawable and cache hits clear it,
 * and a finished decode is shown only if the tag still holds its URL.
 */
package com.lanvelor.evdevan.chat.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.lanvelor.evdevan.chat.lib.ui.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows pictures from a URL or a local path in ImageViews: a cached picture at once, else the
 * placeholder while the picture is read off the main thread (scaled down to at most MAX_SIDE), kept in a small memory cache.
 * A view reused for another picture meanwhile keeps the newer one.
 */
public class FNImageLoader {
    private static final int MAX_SIDE = 720;
    private static FNImageLoader instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * An LruCache without sizeOf counts entries, so at most 40 bitmaps are kept, whatever their
     * size.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(40);

    public static synchronized FNImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new FNImageLoader();
        }
        return instance;
    }

    public void loadDrawable(int resId, ImageView view) {
        // Clearing the tag stops an earlier pending load from replacing this drawable.
        view.setTag(R.id.fnchat_image_loader_url, null);
        view.setImageResource(resId);
    }

    public void load(final String url, int defaultResId, final ImageView view) {
        Bitmap cached = url == null ? null : cache.get(url);
        if (cached != null) {
            view.setTag(R.id.fnchat_image_loader_url, null);
            view.setImageBitmap(cached);
            return;
        }
        loadDrawable(defaultResId, view);
        if (url == null || url.trim().length() == 0) {
            return;
        }
        view.setTag(R.id.fnchat_image_loader_url, url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(url);
                // A failed decode leaves the placeholder and caches nothing, so the next load
                // tries again.
                if (bitmap == null) {
                    return;
                }
                cache.put(url, bitmap);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a list row reused for URL B while A is decoding carries tag B,
                        // so A's result is cached but not shown.
                        if (url.equals(view.getTag(R.id.fnchat_image_loader_url))) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decode(String url) {
        try {
            // URLs starting with http, https included, are opened as network streams; anything
            // else is read as a file path.
            InputStream in = url.startsWith("http") ? new URL(url).openStream() : new FileInputStream(url);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            byte[] data = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            // Example: a 3000 by 2000 image gives sample 8, because 3000/4 = 750 is still above
            // 720, and decodes to about 375 by 250.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            FNLog.e("load image failed: " + url + " " + e);
            return null;
        }
    }
}
