/*
 * Puts the divider drawable below each list item except the last. It reserves the drawable's
 * intrinsic height as a bottom offset and draws it across the list's padded width. Both steps use
 * isLast, so the reserved space and the drawing always agree, and a drawable that fails to load
 * disables both.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable under every item of a vertical list except the last, and leaves room
 * for it.
 */
class DividerDecoration(context: Context, @DrawableRes dividerRes: Int) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(context, dividerRes)

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // A view with no adapter position, such as one being removed, counts as last. With no
        // adapter the count is 0, so every view counts as last.
        return position == RecyclerView.NO_POSITION || position >= count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return outRect.setEmpty()
        if (isLast(view, parent)) outRect.setEmpty() else outRect.set(0, 0, 0, d.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            // Starts below the child's bottom margin, inside the space that getItemOffsets
            // reserved.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            d.setBounds(left, top, right, top + d.intrinsicHeight)
            d.draw(c)
        }
    }
}
