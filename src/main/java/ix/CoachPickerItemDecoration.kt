/*
 * Adds bottom spacing between the rows of a RecyclerView list, turning a fixed dp gap into pixels
 * with the screen density.
 */
package ix

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves a gap of 8dp below every coach but the last. */
class CoachPickerItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // last is itemCount minus one, so with 3 items rows 0 and 1 get the gap. A view with no
        // adapter position (-1) or an empty adapter (last = -1) gets none.
        if (position in 0 until last) {
            // At density 2.75, 8 dp gives 22.0, and toInt truncates that to 22 px.
            outRect.bottom = (GAP_DP * view.resources.displayMetrics.density).toInt()
        }
    }

    private companion object {
        const val GAP_DP = 8
    }
}
