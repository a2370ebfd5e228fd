package com.melvirex.net;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads the push plugin from a URL to the file the loader reads, then tells the callback. */
public class PluginDownloadTask extends AsyncTask<String, Void, Exception> {
    private final PluginDownloadCallback callback;
    private final File plugin;

    public PluginDownloadTask(Context context, PluginDownloadCallback callback) {
        this.callback = callback;
        this.plugin = new File(PluginUtils.getPluginPath(context, "push"), "push.zip");
    }

    @Override
    protected Exception doInBackground(String... urls) {
        File part = new File(plugin.getPath() + ".part");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode() + " for " + urls[0]);
                }
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(part);
                try {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
            if (!part.renameTo(plugin)) {
                throw new IOException("cannot store " + plugin);
            }
            return null;
        } catch (Exception e) {
            part.delete();
            return e;
        }
    }

    @Override
    protected void onPostExecute(Exception error) {
        if (error == null) {
            callback.onDownloaded(plugin);
        } else {
            callback.onFailed(error);
        }
    }
}
