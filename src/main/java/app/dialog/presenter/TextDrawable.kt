/*
 * Paints one line of text with the supplied Paint and sizes itself to that text's measured width
 * and the paint's text size.
 */
package app.dialog.presenter

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.properties.Delegates

class TextDrawable(
        var paint: Paint,
        var verticalOffset: Int = 0
): Drawable() {

    /**
     * Each new text resets the bounds to the intrinsic size and redraws, so the width follows the
     * text.
     */
    var text by Delegates.observable("") { _, _, _ ->
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // Draws from x 0, with the baseline at verticalOffset below the top of the canvas clip.
        canvas.drawText(text, 0f, (verticalOffset + canvas.clipBounds.top).toFloat(), paint)
    }

    override fun getIntrinsicHeight(): Int {
        return paint.textSize.toInt()
    }

    override fun getIntrinsicWidth(): Int {
        // Measures the text plus one trailing space, which leaves a gap after the drawn text.
        return paint.measureText(text + " ").toInt()
    }

    override fun setAlpha(alpha: Int) {
        "setAlpha: $alpha"
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        "setColorFilter: $colorFilter"
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

}
