/*
 * Callbacks of VoiceRecorder. After start comes onStart or onFail; a started recording then ends
 * in exactly one of onSuccess, onTimeout or onCancel.
 */
package com.lanvelor.evdevan.chat.ui.voice;

/**
 * Outcome of one VoiceRecorder recording; durations are in whole seconds.
 */
public interface VoiceRecorderListener {
    void onStart();

    void onSuccess(String savePath, long duration);

    /** The recording reached its limit and was stopped there; precent is how much of it was used. */
    void onTimeout(String savePath, long duration, int precent);

    void onFail();

    void onCancel();
}
