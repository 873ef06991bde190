/*
 * The view is removed first, so index counts only the remaining children.
 */
package extensions

import android.view.View
import android.view.ViewGroup

/** Moves a child of this group to the given position (0 puts it first). */
fun ViewGroup.moveViewToIndex(view: View, index: Int) {
    removeView(view)
    addView(view, index)
}
