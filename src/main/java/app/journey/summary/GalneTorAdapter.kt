/*
 * Builds a flat list of items from one journey and shows each item with its own view holder.
 * update rebuilds the whole list and redraws it. getItemViewType maps each item's class to a type
 * constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the item
 * to that holder's bind.
 */
package app.journey.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config2.FlavourProvider
import app.ui.binding.CardBinding
import app.ui.binding2.GalneTorItemBinding
import app.ui.binding2.OvertakenBinding
import com.selridex.app.model.selvodor.TicketService

/**
 * The journey summary list: the duration card, the overtaken notice (shown only for an overtaken
 * journey) and the journey's legs in order, each knowing the leg before it.
 */
class GalneTorAdapter : RecyclerView.Adapter<SummaryViewHolder>() {

    private var items: List<GalneTorAdapterData> = emptyList()

    fun update(ticketService: TicketService?, flavourProvider: FlavourProvider?) {
        // A null journey empties the list. Otherwise the card and the overtaken item are always
        // the first two rows, whether or not the journey is overtaken, so the legs start at
        // position 2.
        items = if (ticketService == null) emptyList() else buildList {
            add(GalneTorAdapterData.CardData(ticketService))
            add(GalneTorAdapterData.OvertakenData(ticketService.isOverTakenJourney, flavourProvider))
            val legs = ticketService.legs.orEmpty()
            // Each leg gets the leg before it and whether it is the last one. With three legs, the
            // first gets a null previous leg and only the leg at index 2 is marked last.
            legs.forEachIndexed { index, leg ->
                add(GalneTorAdapterData.LegData(leg, legs.getOrNull(index - 1), index == legs.lastIndex))
            }
        }
        // items is swapped rather than diffed, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is GalneTorAdapterData.CardData -> TYPE_CARD
        is GalneTorAdapterData.OvertakenData -> TYPE_OVERTAKEN
        is GalneTorAdapterData.LegData -> TYPE_LEG
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than card or overtaken inflates a leg row.
        return when (viewType) {
            TYPE_CARD -> CardViewHolder(CardBinding.inflate(inflater, parent, false))
            TYPE_OVERTAKEN -> OvertakenViewHolder(OvertakenBinding.inflate(inflater, parent, false))
            else -> LegViewHolder(GalneTorItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    private companion object {
        const val TYPE_CARD = 0
        const val TYPE_OVERTAKEN = 1
        const val TYPE_LEG = 2
    }
}
