/*
 * A group is a run of adjacent rows sharing binder.getItemId, so rows with equal IDs that are not
 * adjacent start separate groups. One header holder is cached per group ID, and it is rebound and
 * re-measured at the list's width each time it is used.
 */
package headers

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import app.itembinder.ItemBinder

/**
 * Gives each group of rows a header from [binder]: room is left above a group's first row for its
 * header, and the header of the group at the top stays drawn over the list until the next group's
 * header pushes it up. [refresh] drops the headers made so far, after the rows changed.
 */
class ServiceHeaderWrapper<VH : RecyclerView.ViewHolder>(private val binder: ItemBinder<VH>) : RecyclerView.ItemDecoration() {

    /**
     * Grows by one holder for each distinct group ID seen, until refresh clears it.
     */
    private val headers = HashMap<Long, VH>()

    fun refresh() = headers.clear()

    private fun startsGroup(position: Int): Boolean =
        position == 0 || binder.getItemId(position) != binder.getItemId(position - 1)

    private fun header(parent: RecyclerView, position: Int): View {
        val holder = headers.getOrPut(binder.getItemId(position)) { binder.createHolder(parent) }
        binder.onBindHeaderViewHolder(holder, position)
        return holder.itemView.apply {
            // Exact parent width and unbounded height let the header wrap its content vertically.
            // Laying it out at 0,0 lets drawing place it by translation.
            measure(
                MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Only a group's first row reserves space, exactly its header's height. Other rows and
        // views with no adapter position get none.
        outRect.top = if (position != RecyclerView.NO_POSITION && startsGroup(position)) header(parent, position).height else 0
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Rows inside a group are skipped, but never the topmost row, whose group's header is
            // the sticky one.
            if (position == RecyclerView.NO_POSITION || (i > 0 && !startsGroup(position))) continue
            val header = header(parent, position)
            val top = if (i > 0) {
                child.top - header.height
            } else {
                // The top group's header sticks, until the next group's header comes up under it.
                val next = (1 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull {
                    val p = parent.getChildAdapterPosition(it)
                    p != RecyclerView.NO_POSITION && startsGroup(p)
                }
                // The sticky header must end where the next header begins, at next.top − h. For
                // example, with h = 40, next.top = 60 gives −20, pushing the header up 20px, while
                // next.top = 100 leaves it at 0.
                if (next == null) 0 else minOf(0, next.top - 2 * header.height)
            }
            c.save()
            c.translate(0f, top.toFloat())
            header.draw(c)
            c.restore()
        }
    }
}
