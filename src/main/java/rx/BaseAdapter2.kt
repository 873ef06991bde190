/*
 * Because viewType doubles as the layout resource id, two row kinds with the same layout share one
 * view type and reach createViewHolder with the same id. setItems swaps dataSet but calls no
 * notify method, so callers refresh the list themselves.
 */
package rx

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder

/**
 * A list adapter whose rows name their own layout: a row's [ListItem.viewType] is the layout id
 * that is inflated for it and handed to [createViewHolder]; the holder binds the row.
 */
abstract class BaseAdapter2<VH : BaseViewHolder<D>, D : ListItem>(dataSet: List<D>) : RecyclerView.Adapter<VH>() {

    abstract var dataSet: List<D>

    abstract fun createViewHolder(view: View, viewType: Int): VH

    fun setItems(items: List<D>) {
        dataSet = items
    }

    override fun getItemCount(): Int = dataSet.size

    override fun getItemViewType(position: Int): Int = dataSet[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(dataSet[position])
}
