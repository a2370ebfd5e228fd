/*
 * Callback for one image pick: a file path, or a cancellation.
 */
package com.lanvelor.evdevan.chat.ui.util.imagepicker;

public interface ImagePickerListener {
    void onPick(String path);

    void onCancel();
}
