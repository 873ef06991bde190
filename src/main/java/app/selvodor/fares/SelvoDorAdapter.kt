/*
 * Shows a RecyclerView list of SelvoDorItem rows for fare selection and passes their fare and
 * banner callbacks on to one outside listener. Each item's viewType is a layout resource id, so
 * getItemViewType hands that id to onCreateViewHolder, which picks the holder type for it, and
 * onBindViewHolder lets that holder bind the item. setItems supplies both the rows and the
 * listener; until it runs the list is empty and every callback is dropped.
 */
package app.selvodor.fares

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config2.FlavourProvider
import app.config4.FeatureFlags
import app.list.holders.ActionBannerHolder
import app.list.holders.BaseItemHolder
import app.list.holders.EmptyHolder
import app.list.holders.MessageHolder
import app.list.holders.PlaceholderHolder
import app.list.holders.PromoBannerHolder
import app.list.holders.TicketServiceViewHolder
import logging.Logger
import app.ui.binding2.MessagingBannerBinding
import app.ui.binding2.TicketCardBinding
import app.ui.binding2.SelvoDorBannerBinding
import app.ui.binding2.SelvoDorMoreSinglesBinding
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare

class SelvoDorAdapter(
    private var configManager: FeatureFlags,
    private val flavourProvider: FlavourProvider,
) : RecyclerView.Adapter<BaseItemHolder>(), BriroFenListener {

    /**
     * Only setItems assigns this list, and it always follows with notifyDataSetChanged, so the
     * positions the RecyclerView uses match it.
     */
    private var viewData: List<SelvoDorItem> = emptyList()

    /**
     * Target for every forwarded callback; it is null until setItems runs, and the safe calls
     * below turn each callback into a no-op meanwhile.
     */
    private var listener: BriroFenListener? = null

    override fun getItemCount() = viewData.size

    /**
     * Returns the layout id stored on the item, e.g. a TicketCardItem yields
     * R.layout.item_ticket_selection_ticket_card, which onCreateViewHolder maps to
     * TicketServiceViewHolder.
     */
    override fun getItemViewType(position: Int) = viewData[position].viewType

    override fun onBindViewHolder(holder: BaseItemHolder, position: Int) {
        holder.bind(viewData[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseItemHolder {
        // Inflated straight from the layout id and used only by the header and divider branches;
        // the other branches inflate their own view binding.
        val inflatedView = LayoutInflater.from(viewGroup.context).inflate(viewType, viewGroup, false)
        return when (viewType) {
            R.layout.item_ticket_selection_banner -> {
                PromoBannerHolder(SelvoDorBannerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            }
            R.layout.item_ticket_selection_more_singles -> {
                ActionBannerHolder(SelvoDorMoreSinglesBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            }
            // Ticket cards are the only holders given the feature flags and flavour provider.
            R.layout.item_ticket_selection_ticket_card -> TicketServiceViewHolder(TicketCardBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false), configManager, flavourProvider)
            R.layout.item_ticket_selection_header -> PlaceholderHolder(inflatedView)
            R.layout.item_selection_messaging_banner -> MessageHolder(MessagingBannerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            R.layout.item_ticket_selection_divider -> EmptyHolder(inflatedView)
            else -> {
                Logger.warn("Viewtype not implemented, falling back to Backup View (${SelvoDorAdapter::class.java.simpleName})")
                PlaceholderHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.item_ticket_selection_header,
                        viewGroup,
                        false,
                    ),
                )
            }
        }
    }

    /**
     * Stores the rows and the listener together, then rebinds the whole list, since no diff is
     * computed.
     */
    fun setItems(viewData: List<SelvoDorItem>, inListener: BriroFenListener) {
        this.viewData = viewData
        this.listener = inListener
        notifyDataSetChanged()
    }

    /**
     * Each override here passes its arguments unchanged to the listener from setItems, so the
     * adapter itself can be handed out as a BriroFenListener.
     */
    override fun hideFares() {
        listener?.hideFares()
    }

    override fun showSingleFare(fare: Fare) {
        listener?.showSingleFare(fare)
    }

    override fun showReturnFare(fare: Fare) {
        listener?.showReturnFare(fare)
    }

    override fun showDoubleSingleFare(doubleSingleFare: DoubleSingleFare) {
        listener?.showDoubleSingleFare(doubleSingleFare)
    }

    override fun showDoubleReturnFare(doubleSingleFare: DoubleSingleFare) {
        listener?.showDoubleReturnFare(doubleSingleFare)
    }

    override fun clearFares() {
        listener?.clearFares()
    }

    override fun onFareClicked(fare: Fare) {
        listener?.onFareClicked(fare)
    }

    override fun onDoubleSingleFareClicked(fares: DoubleSingleFare) {
        listener?.onDoubleSingleFareClicked(fares)
    }

    override fun onFareDetailsClicked(fare: Fare) {
        listener?.onFareDetailsClicked(fare)
    }

    override fun onDoubleSingleFareDetailsClicked(fares: DoubleSingleFare) {
        listener?.onDoubleSingleFareDetailsClicked(fares)
    }

    override fun onMoreSinglesClicked() {
        listener?.onMoreSinglesClicked()
    }

    override fun onPromoBannerClicked() {
        listener?.onPromoBannerClicked()
    }
}
