package com.lanvelor.evdevan.chat.uikit.listener;

/**
 * 文本输入框的视图
 */
public interface TextInputView extends Listenable<TextInputCallback> {

}
