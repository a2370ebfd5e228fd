/*
 * Encodes a chat-specific tagged text into a QR bitmap and parses such text back.
 * createSingleQrcode joins PREFIX, the type name and the id with SEPARATOR, and decodeQrcodeString
 * splits on the same separator. The two methods must stay in step: a changed prefix or type name
 * makes codes built the old way decode as null.
 */
package com.evdevan.chat.ui.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes of the chat: the text "evdevan_qrcode|<type>|<id>", made into a picture with ZXing, and
 * read back from a scanned text.
 */
public class FNQrcodeUtil {
    private static final String PREFIX = "evdevan_qrcode";
    private static final String SEPARATOR = "|";

    /**
     * A code for one user; a logo, if given, is drawn in its middle at a fifth of its width. Null
     * when ZXing cannot encode the text.
     */
    public static Bitmap createSingleQrcode(String uuid, Bitmap logo, int width, int height) {
        return createQrcode(PREFIX + SEPARATOR + QrcodeContent.QrcodeType.SINGLE.name() + SEPARATOR + uuid,
                logo, width, height);
    }

    private static Bitmap createQrcode(String text, Bitmap logo, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        // UTF-8 lets ids with non-ASCII characters be encoded; the margin is a white border one
        // module wide.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row: with width 100, the point x=3, y=2 lands at index
                // 203.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap made from a pixel array is immutable, and a Canvas needs a mutable one.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // At width 500 the logo is scaled to 100 px and drawn from x=200, so it sits in the
            // centre.
            Bitmap scaled = Bitmap.createScaledBitmap(logo, width / 5, height / 5, true);
            new Canvas(bitmap).drawBitmap(scaled, (width - scaled.getWidth()) / 2f, (height - scaled.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    /**
     * The type and id of a text made by this class; null for any other text.
     */
    public static QrcodeContent decodeQrcodeString(String text) {
        if (text == null) {
            return null;
        }
        // The pipe is escaped because split takes a regex. The limit of 3 keeps any further pipes
        // in the id, so "evdevan_qrcode|SINGLE|a|b" gives the id "a|b".
        String[] parts = text.split("\\" + SEPARATOR, 3);
        if (parts.length != 3 || !PREFIX.equals(parts[0])) {
            return null;
        }
        QrcodeContent content = new QrcodeContent();
        try {
            // valueOf matches the enum name exactly, including case; an unknown type gives null
            // rather than an exception.
            content.type = QrcodeContent.QrcodeType.valueOf(parts[1]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        content.id = parts[2];
        return content;
    }

    public static class QrcodeContent {
        public QrcodeType type;
        public String id;

        public enum QrcodeType {
            /** 单人 */
            SINGLE
        }
    }
}
