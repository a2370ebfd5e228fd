/*
 * Drives one shared MediaRecorder. start configures it to record the microphone into an AMR-NB
 * file with a length limit, then reports onStart or onFail. After that, exactly one of stop
 * (onSuccess), cancel (onCancel, file deleted) or the max-duration callback (onTimeout) ends the
 * recording. All three go through release, which nulls recorder before stopping, so any later
 * ending call finds nothing and does nothing. setListener must be called before start, since every
 * outcome calls the listener without a null check.
 */
package com.lanvelor.evdevan.chat.ui.voice;

import android.media.MediaRecorder;
import android.os.SystemClock;

import com.lanvelor.evdevan.chat.ui.util.FNLog;

import java.io.File;

/**
 * Records one voice message at a time from the microphone into an AMR file, up to a limit in
 * milliseconds, and tells its listener how it ended.
 */
public class VoiceRecorder implements MediaRecorder.OnInfoListener {
    private static VoiceRecorder instance;

    /**
     * Null means idle. The field is volatile, so a read on another thread, as in getMaxAmplitude,
     * sees the latest value.
     */
    private volatile MediaRecorder recorder;
    private VoiceRecorderListener listener;
    private String savePath;
    /**
     * The elapsedRealtime reading taken once recording has started; release subtracts it to get
     * the duration.
     */
    private long startTime;

    public static synchronized VoiceRecorder getInstance() {
        if (instance == null) {
            instance = new VoiceRecorder();
        }
        return instance;
    }

    public void setListener(VoiceRecorderListener listener) {
        this.listener = listener;
    }

    public void start(String savePath, int maxDuration) {
        // A second start while recording is ignored, and no listener call is made.
        if (recorder != null) {
            return;
        }
        this.savePath = savePath;
        try {
            // getParentFile is null for a path with no folder part. The resulting
            // NullPointerException lands in the catch below and ends as onFail.
            new File(savePath).getParentFile().mkdirs();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(savePath);
            recorder.setMaxDuration(maxDuration);
            recorder.setOnInfoListener(this);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            FNLog.e("record start failed: " + e);
            // recorder is still null if the failure came before or inside its constructor; only a
            // built recorder is released.
            if (recorder != null) {
                release();
            }
            listener.onFail();
            return;
        }
        // The clock starts only after start() succeeded, so preparing does not count toward the
        // duration.
        startTime = SystemClock.elapsedRealtime();
        listener.onStart();
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /** Loudest level since the last call, 0 to 32767; 0 when not recording. */
    public int getMaxAmplitude() {
        // Read once, so the null check and the call use the same object even if release clears the
        // field in between.
        MediaRecorder r = recorder;
        return r != null ? r.getMaxAmplitude() : 0;
    }

    public void stop() {
        if (recorder != null) {
            long duration = release();
            listener.onSuccess(savePath, duration);
        }
    }

    public void cancel() {
        if (recorder != null) {
            release();
            new File(savePath).delete();
            listener.onCancel();
        }
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        // Other info codes are ignored. The recorder check drops the callback if stop or cancel
        // already ran. The share passed is always 100, since the limit was reached.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && recorder != null) {
            long duration = release();
            listener.onTimeout(savePath, duration, 100);
        }
    }

    /** Stops and frees the recorder; returns the seconds recorded. */
    private long release() {
        MediaRecorder r = recorder;
        // Cleared first, so isRecording turns false at once and a repeated stop, cancel or timeout
        // does nothing.
        recorder = null;
        try {
            r.stop();
        } catch (RuntimeException e) {
            // stop right after start has no data to write
            FNLog.e("record stop failed: " + e);
        }
        r.release();
        // Integer division truncates: 2900 ms since startTime gives 2.
        return (SystemClock.elapsedRealtime() - startTime) / 1000;
    }
}
