/*
 * Renders a text string as a black-and-white barcode bitmap with ZXing, in any format that
 * MultiFormatWriter supports.
 */
package app.ticketing;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.EnumMap;
import java.util.Map;

import com.google.zxing.common.BitMatrix;

/**
 * Helper class to encode a text string to Barcode
 */
public class BarcodeEncoder {

    public static Bitmap encodeBitmap(String content, BarcodeFormat format, int width,
                                      int height) throws WriterException {
        // Null content returns null before ZXing is called.
        if (content == null) {
            return null;
        }
        Bitmap bitmap = null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Requests UTF-8 so that non-ASCII text is encoded as UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(content, format, width, height, hints);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // The size is read back from the matrix rather than reusing width and height, as ZXing may
        // return a matrix of another size.
        int widthBar = result.getWidth();
        int heightBar = result.getHeight();
        // Row-major buffer: a 200 by 100 matrix gives 20,000 ints, with pixel (x, y) at y * 200 +
        // x.
        int[] pixels = new int[widthBar * heightBar];
        for (int y = 0; y < heightBar; y++) {
            int offset = y * widthBar;
            for (int x = 0; x < widthBar; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        bitmap = Bitmap.createBitmap(widthBar, heightBar, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthBar, 0, 0, widthBar, heightBar);
        return bitmap;
    }
}
