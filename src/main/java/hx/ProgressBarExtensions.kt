/*
 * One ColorStateList with a single colour covers every state, so both modes look the same whatever
 * state the bar is in.
 */
package hx

import android.content.res.ColorStateList
import android.widget.ProgressBar

/**
 * Tints the spinner (indeterminate) and the bar (determinate) of this progress bar in [color].
 */
fun ProgressBar.applyProgressColor(color: Int) {
    val tint = ColorStateList.valueOf(color)
    indeterminateTintList = tint
    progressTintList = tint
}
