/*
 * Recording view that receives touch events and amplitude levels, and reports through a
 * VoiceRecordCallback.
 */
package com.lanvelor.evdevan.chat.uikit.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * 录音视图的通用接口
 */
public interface VoiceRecordView extends Listenable<VoiceRecordCallback> {

    boolean onTouch(View v, MotionEvent event);

    void setMaxAmplitude(int amplitude);
}
