/*
 * Background loop that animates the radar sweep: each pass builds a rotation for the current
 * angle, draws the view into the locked surface canvas, advances the angle and posts the canvas.
 * It repeats until running is cleared by RadarView.
 */
package com.evdevan.chat.ui.common.widget;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.SurfaceHolder;

@SuppressLint("WrongCall")
class RadarDrawThread extends Thread {
    final RadarView radarView;
    private SurfaceHolder surfaceHolder;
    /**
     * Volatile so that a false written from another thread is seen at the loop's next check.
     */
    public volatile boolean running = false; //运行状态

    public RadarDrawThread(RadarView radarView, SurfaceHolder surfaceHolder) {
        this.radarView = radarView;
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void run() {
        Canvas canvas;
        while (running) {
            canvas = null;
            try {
                radarView.matrix = new Matrix();
                radarView.matrix.postRotate(radarView.startDegree, radarView.centerX, radarView.centerY);
                canvas = surfaceHolder.lockCanvas();
                if (canvas != null) {
                    synchronized (surfaceHolder) {
                     radarView. onDraw(canvas);
                    }
                    // Steps of 1.8 degrees from -90 reach 270 after about 200 passes, one full
                    // turn; the listener then runs on this thread, not the UI thread.
                    if ( radarView.startDegree >= 270) {
                      radarView.startDegree = -90;
                        if ( radarView.listener != null)
                           radarView. listener.onRadarScanComplete();
                    } else {
                        radarView.startDegree += 1.8f;
                    }
                    radarView.postInvalidateDelayed(2);//2ms刷新一次
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
