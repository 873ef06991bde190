/*
 * Draws a horizontal progress bar with three layers: a rounded light background, a dark fill, and
 * a marker bitmap near the fill's leading edge. The fill's right edge is slanted while in
 * progress, square near the end, and a fixed sliver at zero. The bar's state is max, progress and
 * the marker bitmap. Every setter stores its value and invalidates, and onDraw rebuilds all shapes
 * from that state each time.
 */
package com.selridex.myaccount.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.toColorInt
import com.firstgreatwestern.R

class DiagonalProgressBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = "#E6F3F1".toColorInt()
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = "#009490".toColorInt()
    }

    /**
     * The branch limits 118 and 115 in onDraw are absolute progress values, so they stay fixed if
     * max changes.
     */
    private var max: Float = 120f
    private var progress: Float = 0f
    private var progressMarker: Bitmap? = BitmapFactory.decodeResource(resources, R.drawable.ic_progress_marker_icon)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cornerRadius = 15f
        val background = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(background, cornerRadius, cornerRadius, backgroundPaint)

        val halfHeight = height / 2f
        val path = Path()
        // For example, a width of 240px with progress 60 and max 120 gives a fill 120px wide.
        val currentWidth = width * (progress / max)
        // At zero progress a fixed 8dp sliver is drawn, so the bar never looks empty.
        if(progress <= 0) {
            val flatSlantWidth = 8f * resources.displayMetrics.density // Convert dp to px
            path.moveTo(0f, 0f)
            path.lineTo(flatSlantWidth, 0f)
            path.lineTo(flatSlantWidth, height.toFloat())
            path.lineTo(0f, height.toFloat())
            path.close()
        } else if(progress in 0f..118f) {
            path.moveTo(0f, 0f)
            path.lineTo(currentWidth - halfHeight, 0f)
            path.lineTo(currentWidth, height.toFloat())
            path.lineTo(0f, height.toFloat())
            path.close()
        } else {
            path.moveTo(0f, 0f)
            path.lineTo(currentWidth, 0f)
            path.lineTo(currentWidth, height.toFloat())
            path.lineTo(0f, height.toFloat())
            path.close()
        }

        canvas.save()
        val backgroundPath = Path().apply { addRoundRect(background, cornerRadius, cornerRadius, Path.Direction.CW) }
        // Clipping to the rounded background makes the fill follow the rounded corners instead of
        // overdrawing them.
        canvas.clipPath(backgroundPath)
        canvas.drawPath(path, progressPaint)

        canvas.restore()

        // Draw the progress marker if it's visible and within the valid range
        val markerPosition = (progress - 2).coerceIn(0f, max)
        if(markerPosition in 1f..115f) {
            progressMarker?.let {
                val targetHeight = height.toFloat()
                // Scales the bitmap to the view height and keeps its aspect ratio. For example, a
                // 20x40 bitmap in a 40px view is drawn 20px wide.
                val scaledWidth = (it.width.toFloat() / it.height.toFloat() * targetHeight).toInt()
                val scaledMarker = Bitmap.createScaledBitmap(it, scaledWidth, targetHeight.toInt(), true)

                val position = width * (markerPosition / max)

                // Centres the marker on its position, then clamps it so it never crosses either
                // edge of the view.
                val adjustedPosition = (position - scaledMarker.width / 2f).coerceIn(0f, width.toFloat() - scaledMarker.width)
                canvas.drawBitmap(scaledMarker, adjustedPosition, 0f, null)
            }
        }
    }

    /**
     * Does not re-clamp the stored progress against the new max.
     */
    fun setMax(newMax: Float) {
        max = newMax
        invalidate()
    }

    fun setProgress(newProgress: Float) {
        // Clamped to the current max, so setMax has to be called before setProgress for larger
        // values to stick.
        progress = newProgress.coerceIn(0f, max)
        invalidate()
    }

    fun setProgressMarker(bitmap: Bitmap?) {
        progressMarker = bitmap
        invalidate()
    }

    fun setProgressMarkerResource(resId: Int) {
        // decodeResource can return null, and a null marker is simply not drawn.
        progressMarker = BitmapFactory.decodeResource(resources, resId)
        invalidate()
    }
}
