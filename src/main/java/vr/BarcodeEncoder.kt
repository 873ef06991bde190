/*
 * Forwards the barcode text, format and pixel size to app.ticketing.BarcodeEncoder.encodeBitmap
 * and returns its bitmap, which may be null.
 */
package vr

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat

/**
 * Named-argument entry to app.ticketing.BarcodeEncoder. setMain is true for the main card screen;
 * both screens get the same encoding, only their sizes differ.
 */
object BarcodeEncoder {
    fun encode(barcode: String, format: BarcodeFormat, width: Int, height: Int, setMain: Boolean): Bitmap? =
        app.ticketing.BarcodeEncoder.encodeBitmap(barcode, format, width, height)
}
