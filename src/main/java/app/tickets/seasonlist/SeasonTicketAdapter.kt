/*
 * Shows season ticket types as RecyclerView rows, one per list entry, and passes the tapped entry
 * to the action callback. onBindViewHolder gives each row's type to the view holder's bind and
 * sets that row's click listener for the same type. The custom type shows the web-link views and
 * fixed string resources instead of its own title.
 */
package app.tickets.seasonlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SeasonTicketItemBinding
import com.firstgreatwestern.R
import com.selridex.app.SeasonTicketType

class SeasonTicketAdapter(
    private val list: List<SeasonTicketType>,
    private val action: (ticketType: SeasonTicketType) -> Unit
) : RecyclerView.Adapter<SeasonTicketAdapter.SeasonTicketViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SeasonTicketViewHolder {
        val binding = SeasonTicketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeasonTicketViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeasonTicketViewHolder, position: Int) {
        val ticketType = list[position]
        holder.bind(ticketType)
        // The listener is set again on every bind because rows are recycled, and the lambda
        // captures this position's type, so a reused view never reports the type it showed before.
        holder.itemView.setOnClickListener { action(ticketType) }
    }

    class SeasonTicketViewHolder(private val binding: SeasonTicketItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(ticketType: SeasonTicketType) {
            val showWebLink = ticketType == SeasonTicketType.SEASON_CUSTOM
            // Only SEASON_CUSTOM shows the web-link views; every other type hides them, which also
            // resets a recycled row that last showed the custom type.
            binding.ticketWebLinkViews.isVisible = showWebLink

            if (showWebLink) {
                with(binding) {
                    title.setText(R.string.tickets_type_unavailable)
                    description.setText(R.string.tickets_type_season_description)
                }
            } else {
                binding.title.text = ticketType.title
            }
        }
    }
}
