/*
 * Shows recent from/to searches in a RecyclerView and passes a tapped search on to the presenter.
 * Each row's holder gets this adapter as its click listener, so a tap goes from the holder to
 * onSearchSelected and then to presenter.onLocationsSelected. The whole list is replaced through
 * setItems.
 */
package app.recentsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selridex.app.model.business.FirstGroupLocation
import app.ui.binding2.ItemPreviousTicketSearchBinding
import logging.Logger
import app.ralbevio.RalbeVioPresenter
import app.ui.base.BaseViewHolder

class RecentSearchAdapter(private val presenter: RalbeVioPresenter) : RecyclerView.Adapter<BaseViewHolder<RecentSearchItem>>(), RecentSearchListener {
    private var items = emptyList<RecentSearchItem>()

    override fun getItemCount(): Int = items.size
    /**
     * The view type is the item's layout resource id, so onCreateViewHolder can match layout ids
     * directly.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType
    override fun onSearchSelected(locationFrom: FirstGroupLocation, locationTo: FirstGroupLocation) = presenter.onLocationsSelected(locationFrom, locationTo)

    override fun onBindViewHolder(holder: BaseViewHolder<RecentSearchItem>, position: Int) = holder.bind(items[position])
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RecentSearchItem> =
            when (viewType) {
                com.firstgreatwestern.R.layout.item_previous_ticket_search -> {
                    val binding = ItemPreviousTicketSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    RecentSearchViewHolder(binding, this)
                }
                else -> {
                    // An unknown view type is logged and still gets the same previous-search
                    // layout, so every position receives a holder.
                    Logger.log("Viewtype not implemented, falling back to Backup View (${RecentSearchAdapter::class.java.simpleName})")
                    val binding = ItemPreviousTicketSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    RecentSearchViewHolder(binding, this)
                }
            }

    /**
     * The given list is stored as is, and notifyDataSetChanged rebinds every visible row, even
     * when only one item differs.
     */
    fun setItems(adapterDataSet: List<RecentSearchItem>) {
        items = adapterDataSet
        this.notifyDataSetChanged()

    }
}
