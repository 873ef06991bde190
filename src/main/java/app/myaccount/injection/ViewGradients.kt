package app.myaccount.injection

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

// Colors come as "r, g, b" strings; missing components fall back to the default colors.
fun View.applyGradient(
    startRgb: String?,
    endRgb: String?,
    defaultStartColor: Int = Color.rgb(204, 204, 207),
    defaultEndColor: Int = Color.rgb(204, 204, 207)
) {
    // Splits only on comma followed by one space; any other separator leaves a chunk that toInt()
    // rejects with NumberFormatException. An empty string counts as missing.
    val startRgbSplit = startRgb?.ifEmpty { null }?.split(", ")
    val startRgbArray = startRgbSplit?.map { it.toInt() }
    val endRgbSplit = endRgb?.ifEmpty { null }?.split(", ")
    val endRgbArray = endRgbSplit?.map { it.toInt() }

    // Each channel falls back on its own, so "10, 20" keeps red 10, green 20 and takes blue from
    // the default start color.
    val red = startRgbArray?.getOrNull(0) ?: Color.red(defaultStartColor)
    val green = startRgbArray?.getOrNull(1) ?: Color.green(defaultStartColor)
    val blue = startRgbArray?.getOrNull(2) ?: Color.blue(defaultStartColor)
    val fromColor = Color.rgb(red, green, blue)

    val redEnd = endRgbArray?.getOrNull(0) ?: Color.red(defaultEndColor)
    val greenEnd = endRgbArray?.getOrNull(1) ?: Color.green(defaultEndColor)
    val blueEnd = endRgbArray?.getOrNull(2) ?: Color.blue(defaultEndColor)
    val toColor = Color.rgb(redEnd, greenEnd, blueEnd)

    // A two-stop gradient drawn top to bottom, replacing any existing background.
    val gradient = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(fromColor, toColor)
    )
    background = gradient
}

/** The same gradient for callers that pass the view first. */
fun applyGradient(view: View, startRgb: String?, endRgb: String?) = view.applyGradient(startRgb, endRgb)

/** The same gradient for callers that name the file's class and pass the view first. */
object ViewGradients {
    @JvmStatic
    fun applyGradient(view: View, startRgb: String?, endRgb: String?) = view.applyGradient(startRgb, endRgb)
}
