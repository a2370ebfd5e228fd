package com.lanvelor.evdevan.chat.uikit.listener;

/**
 * 录音视图的事件回调接口
 */
public interface VoiceRecordCallback {

    /**
     * 开始录音时的回调函数
     */
    void onStartRecord();

    /**
     * 停止录音时的回调函数
     */
    void onStopRecord();

    /**
     * 取消录音时的回调函数
     */
    void onCancelRecord();
}
