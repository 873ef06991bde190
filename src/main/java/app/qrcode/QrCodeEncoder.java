/*
 * Turns a string into a barcode bitmap: MultiFormatWriter encodes it as UTF-8 into a BitMatrix,
 * each module becomes an ARGB colour picked by the dark flag, and the pixels fill a new ARGB_8888
 * Bitmap.
 */
package app.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeEncoder {

    public static Bitmap encodeBitmap(String url, BarcodeFormat format, int widthPix, int heightPix, boolean isDark) throws WriterException {
        if (url == null) {
            return null;
        }
        Map<EncodeHintType, String> hints = new EnumMap<EncodeHintType, String>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatWriter writer = new MultiFormatWriter();

        com.google.zxing.common.BitMatrix bitmapMatrix;
        // An IllegalArgumentException from the writer, such as for a format it has no encoder for,
        // becomes a null result; a WriterException still propagates to the caller.
        try {
            bitmapMatrix = writer.encode(url, format, widthPix, heightPix, hints);
        } catch (IllegalArgumentException e) {
            return null;
        }

        // The bitmap size follows the matrix, which need not equal the requested widthPix and
        // heightPix.
        int width = bitmapMatrix.getWidth();
        int height = bitmapMatrix.getHeight();
        int[] pixels = new int[width * height];
        // Dark mode leaves set modules transparent on opaque white; otherwise set modules are opaque black on transparent
        for (int y = 0; y < height; y++) {
            // Row-major index: with width 200, module (3, 2) lands at 2 * 200 + 3 = 403.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                if (isDark) {
                    pixels[offset + x] = bitmapMatrix.get(x, y) ? 0x00FFFFFF : 0xFFFFFFFF;
                } else {
                    pixels[offset + x] = bitmapMatrix.get(x, y) ? 0xFF000000 : 0x00FFFFFF;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
