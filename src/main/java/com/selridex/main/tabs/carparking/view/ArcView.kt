/*
 * Draws a half-ring gauge across the top half of the view: a grey background arc and, when
 * sweepAngle is set, a coloured arc drawn over it. onSizeChanged sizes the arc's oval from the
 * view's measured size. onDraw then picks one of two paths. With no sweep it draws only the
 * background, in lightGreyColor. With a sweep, drawArcs paints the background in lightGrayColor
 * and then the progress arc, coloured by its length.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.firstgreatwestern.R

class ArcView(context: Context, attrs: AttributeSet) :
    View(context, attrs) {

    private var sweepAngle: Float? = null

    /**
     * Assigned in onSizeChanged, which the view system runs on layout before the first onDraw;
     * drawing earlier would throw.
     */
    private lateinit var rectForArc: RectF

    private var currentColor: Int? = null

    private val highColor = ContextCompat.getColor(context, R.color.occupancyHigh)
    private val lowColor = ContextCompat.getColor(context, R.color.occupancyLow)
    private val mediumColor = ContextCompat.getColor(context, R.color.occupancyMedium)

    private val lightGreyColor = ContextCompat.getColor(context, R.color.light_grey)
    private val lightGrayColor = ContextCompat.getColor(context, R.color.lightGray)

    private val strokeWidth: Float = 20F
    /**
     * With density 2, 20 becomes 40 px; this value insets the arc's oval.
     */
    private val strokeWidthPx: Float = strokeWidth.dpToPx()
    private val arcPaint = Paint()
    private val backgroundPaint = Paint()

    init {
        arcPaint.isAntiAlias = true
        backgroundPaint.isAntiAlias = true

        arcPaint.strokeWidth = strokeWidth
        backgroundPaint.strokeCap = Paint.Cap.ROUND
        arcPaint.strokeCap = Paint.Cap.ROUND
        backgroundPaint.color = lightGrayColor
        backgroundPaint.strokeWidth = strokeWidth

        arcPaint.style = Paint.Style.STROKE
        backgroundPaint.style = Paint.Style.STROKE
    }

    private fun drawArcs(canvas: Canvas) {
        drawBackgroundArc(canvas, lightGrayColor)
        drawProgressArc(canvas)
    }

    private fun drawBackgroundArc(canvas: Canvas, color: Int) {
        backgroundPaint.color = color
        canvas.drawArc(
            rectForArc,
            -180F,
            180F,
            false,
            backgroundPaint
        )
    }

    private fun drawProgressArc(canvas: Canvas) {
        sweepAngle?.let { angle ->
            // Colour by how far the arc sweeps: short is high occupancy, long is low.
            currentColor = when {
                // Example: 30° gives highColor, 60° gives mediumColor, 120° gives lowColor; a
                // sweep of exactly 45 already counts as medium.
                angle < 45F -> highColor
                angle < 90F -> mediumColor
                else -> lowColor
            }
            arcPaint.color = currentColor!!
            // Starting at -180° puts the start at the left end, and a positive sweep runs
            // clockwise over the top.
            canvas.drawArc(rectForArc, -180F, angle, false, arcPaint)
        }
    }

    private fun Float.dpToPx(): Float {
        val metrics =  context.resources.displayMetrics
        return toFloat() * metrics.density
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With no sweep only the background is drawn, and the early return skips drawArcs.
        sweepAngle ?: let {
            drawBackgroundArc(canvas, lightGreyColor)
            return
        }
        drawArcs(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The oval is twice the view's height, so only its upper half, the drawn part, falls
        // inside the view. Example: 300×150 at density 2 gives RectF(40, 20, 260, 260).
        rectForArc = RectF(
            strokeWidthPx,
            strokeWidthPx * .5F,
            measuredWidth - strokeWidthPx,
            2 * measuredHeight - strokeWidthPx
            )
    }
}
