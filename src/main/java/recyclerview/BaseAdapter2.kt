/*
 * Leaves storage of the list to subclasses through getDataSet and dataSet, and reads every count,
 * view type and bound item from getDataSet. Only createViewHolder must choose a holder; inflation
 * is done here.
 */
package recyclerview

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder

/**
 * A list adapter whose rows name their own layout: a row's layout id is its view type, the layout
 * is inflated for it and handed to [createViewHolder], and the holder binds the row.
 */
abstract class BaseAdapter2<VH : BaseViewHolder<in D>, D : ListItem>(dataSet: List<D>) : RecyclerView.Adapter<VH>() {

    abstract fun getDataSet(): List<D>

    abstract fun dataSet(newDataSet: List<D>)

    abstract fun createViewHolder(view: View, viewType: Int): VH

    /**
     * dataSet must replace the stored list before notifyDataSetChanged, since every later count
     * and bind reads getDataSet.
     */
    open fun updateDataset(adapterDataset: List<D>) {
        dataSet(adapterDataset)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = getDataSet().size

    /**
     * Because the layout id is the view type, items that return the same layout share one pool of
     * recycled holders.
     */
    override fun getItemViewType(position: Int): Int = getDataSet()[position].getLayout()

    /**
     * viewType arrives as a layout resource id, so it is inflated directly; createViewHolder picks
     * the holder class from that same id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    /**
     * The holder's in D variance lets a holder typed for a supertype of D bind these items.
     */
    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getDataSet()[position])
}
