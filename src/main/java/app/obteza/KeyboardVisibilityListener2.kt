package app.obteza

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

// Define the Keyboard visibility listener
class KeyboardVisibilityListener2(
    private val view: View,
    private val callback: (Boolean) -> Unit
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Runs before every frame, so callback is called on each draw, not only when the state
     * changes.
     */
    override fun onPreDraw(): Boolean {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)

        val screenHeight = view.height
        // The part of the view below the visible frame. With height 2000 and r.bottom 1200, 800 >
        // 300 counts as visible.
        val keypadHeight = screenHeight - r.bottom

        // Report whether the keyboard appears to be visible
        callback(keypadHeight > screenHeight * 0.15)

        // Returning true lets the draw go ahead.
        return true
    }
}
