/*
 * Calls listener on every pre-draw pass, reporting whether the visible window frame falls more
 * than 15% short of the view's height.
 */
package app.obteza

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityListener(
    private val view: View,
    private val listener: (Boolean) -> Unit
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val height = view.height
        // Example: a height of 2000 with a visible bottom of 1400 gives 600, which is above 300,
        // so the keyboard is reported open.
        val heightDiff = height - rect.bottom

        // Fire keyboard open/close event
        listener.invoke(heightDiff > height * 0.15)
        return true
    }
}
