/*
 * Adapter that turns each inflated row view into a TicketViewHolder over its TicketDetailBinding,
 * giving every holder the same click listener.
 */
package app.ticket.details

import listeners.TicketClickListener
import android.view.View
import app.ui.binding2.TicketDetailBinding
import rx.BaseAdapter2
import app.ui.base.BaseViewHolder
import rx.ListItem

class TicketAdapter(override var dataSet: List<ListItem> = listOf(), private val clickListener : TicketClickListener) : BaseAdapter2<BaseViewHolder<ListItem>,ListItem>(dataSet){



    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<ListItem> {
        val binding = TicketDetailBinding.bind(view)
        return TicketViewHolder(binding, clickListener) as BaseViewHolder<ListItem>
    }


    fun getItemAt(position : Int): ListItem? {

        // A position at or past the end gives null rather than throwing: with three items,
        // position 3 returns null.
        return if(position < dataSet.size) dataSet[position] else null
    }

}
