package com.lanvelor.evdevan.chat.ui.util.imagepicker;

public class CropOption {
    /**
     * Aspect and output values of zero or less are left out of the crop intent.
     */
    public boolean crop = true; //裁剪
    public int aspectX = 1; //X比率
    public int aspectY = 1; //Y比率
    public int outputX = 0; //X大小
    public int outputY = 0; //Y大小
}
