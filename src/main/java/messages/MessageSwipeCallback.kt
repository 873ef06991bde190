/*
 * Handles swipes on message rows: a completed swipe reports the row's adapter position to the
 * supplied callback. Selection, clearing and drawing go through the default ItemTouchHelper UI
 * util, but they are applied to the row's foreground view rather than to the whole item. This lets
 * whatever lies behind the foreground stay in place while the foreground moves. Every holder
 * passed in must be a MessagesAdapter.MessageViewHolder, because foreground casts it.
 */
package messages

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class MessageSwipeCallback(
    dragDirs: Int,
    swipeDirs: Int,
    private val onItemSwiped: (Int) -> Unit
) :
    ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Any move is accepted, but no reordering of data happens here.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = true

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is read at swipe time and passed straight to onItemSwiped.
        onItemSwiped.invoke(viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // A null holder arrives when a selection ends, so onSelected is only called for an actual
        // row.
        if (viewHolder != null) {
            getDefaultUIUtil().onSelected(foreground(viewHolder))
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        getDefaultUIUtil().clearView(foreground(viewHolder))
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
// dX and dY are applied to the foreground view alone, so only that layer slides.
getDefaultUIUtil().onDraw(
            c,
            recyclerView,
            foreground(viewHolder),
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        getDefaultUIUtil().onDrawOver(
            c,
            recyclerView,
            foreground(viewHolder),
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    // Only the foreground layer of a message row follows the swipe.
    private fun foreground(viewHolder: RecyclerView.ViewHolder?) =
        (viewHolder as MessagesAdapter.MessageViewHolder).foreground
}
