/*
 * Holds a bitmap's position and size as floats, readable only within this package.
 */
package com.lanvelor.evdevan.chat.ui.widget.superimageview;

public class BitmapBounds {
    float x;
    float y;
    float width;
    float height;

    @Override
    public String toString() {
        return "Bitmap [x=" + x + ", y=" + y + ", width=" + width + ", height=" + height;
    }
}
