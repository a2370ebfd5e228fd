package com.evdevan.chat.ui.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.evdevan.chat.ui.common.util.FNQrcodeUtil.QrcodeContent;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FNQrcodeUtilTest {

    @Test
    public void userCodeReadsBackAsThatUserAndOtherCodesAreNotOurs() throws Exception {
        Bitmap bitmap = FNQrcodeUtil.createSingleQrcode("uuid-b|7", null, 200, 200);
        int[] pixels = new int[200 * 200];
        bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(200, 200, pixels)))).getText();

        QrcodeContent content = FNQrcodeUtil.decodeQrcodeString(text);
        assertEquals(QrcodeContent.QrcodeType.SINGLE, content.type);
        assertEquals("uuid-b|7", content.id);
        assertNull(FNQrcodeUtil.decodeQrcodeString("http://example.com/uuid-b"));
        assertNull(FNQrcodeUtil.decodeQrcodeString("evdevan_qrcode|GROUP|g1"));
    }
}
