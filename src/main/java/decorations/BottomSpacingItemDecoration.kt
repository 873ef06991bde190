/*
 * Adds bottom spacing to the last adapter position only, each time RecyclerView asks for an item's
 * offsets.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [bottomSpacing] pixels below a list's last row, so a floating button does not hide it. */
class BottomSpacingItemDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Example: with 10 items, only position 9 matches; a view with no position, such as one
        // being removed, gets no spacing.
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom = bottomSpacing
        }
    }
}
