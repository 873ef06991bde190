/*
 * Hands the row view to RecyclerView's holder and leaves binding to subclasses. RecyclerView may
 * rebind a reused holder to other items.
 */
package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that shows one item of type [T]; the adapter hands it each item to bind. */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
