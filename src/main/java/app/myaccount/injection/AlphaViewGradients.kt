package app.myaccount.injection

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

// Colors come as "r, g, b" strings; missing components fall back to the default colors.
fun View.applyAlphaGradient(
    startRgb: String?,
    endRgb: String?,
    startAlpha: Int = Color.argb(204, 204, 204, 207),
    endAlpha: Int = Color.argb(204, 204, 204, 207)
) {
    // An input like "10,20,30" or an empty string throws NumberFormatException from toInt()
    // instead of falling back.
    val startRgbSplit = startRgb?.split(", ")
    val startRgbArray = startRgbSplit?.map { it.toInt() }
    val endRgbSplit = endRgb?.split(", ")
    val endRgbArray = endRgbSplit?.map { it.toInt() }

    // The default parameters supply only fallback RGB channels; their alpha of 204 is never used.
    val red = startRgbArray?.getOrNull(0) ?: Color.red(startAlpha)
    val green = startRgbArray?.getOrNull(1) ?: Color.green(startAlpha)
    val blue = startRgbArray?.getOrNull(2) ?: Color.blue(startAlpha)
    // The start is always alpha 230 and the end always alpha 200, whatever the inputs.
    val fromColor = Color.argb(230, red, green, blue)

    val redEnd = endRgbArray?.getOrNull(0) ?: Color.red(endAlpha)
    val greenEnd = endRgbArray?.getOrNull(1) ?: Color.green(endAlpha)
    val blueEnd = endRgbArray?.getOrNull(2) ?: Color.blue(endAlpha)
    val toColor = Color.argb(200, redEnd, greenEnd, blueEnd)

    val gradient = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(fromColor, toColor)
    )
    background = gradient
}

/** The same gradient for callers that name the file's class and pass the view first. */
object AlphaViewGradients {
    @JvmStatic
    fun applyAlphaGradient(view: View, startRgb: String?, endRgb: String?) = view.applyAlphaGradient(startRgb, endRgb)
}
