/*
 * A RecyclerView adapter base in which each row's layoutId doubles as its view type, so one
 * adapter can mix layouts without a separate type table. The same id that picks the type is
 * inflated and passed to layoutHandler, and binding reads items again by position.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import viewdata.ListItem

/**
 * A list adapter whose rows name their own layout: a row's layout id is its view type, the layout
 * is inflated for it and handed to [layoutHandler], and the holder binds the row.
 */
abstract class BaseAdapter2<VH : BaseViewHolder<D>, D : ListItem>(dataSet: List<D>) : RecyclerView.Adapter<VH>() {

    /**
     * The count, view types and binding all read this list, so a subclass that replaces it must
     * also notify the adapter.
     */
    abstract var items: List<D>

    /**
     * Gets the inflated view and the layout id it came from, and must return a holder of VH's type
     * for that layout.
     */
    abstract fun layoutHandler(view: View, layout: Int): BaseViewHolder<out D>

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutId

    // Each layout's holder binds the rows of that layout, so the row handed to it is of its type.
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        layoutHandler(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType) as VH

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position])
}
