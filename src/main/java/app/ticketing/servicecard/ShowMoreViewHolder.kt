/*
 * Drives a pagination row that loads earlier or later trains in a service list. bind shows either
 * a no-services message or a show-more label, wires a click that marks the data as loading and
 * calls the listener, then sets text, icon and spinner visibility from the loading flag. The label
 * wording reads shared app state: whether the first or last service in the matching direction is
 * flagged as first or last in its day.
 */
package app.ticketing.servicecard

import android.view.View
import app.basket.listeners.BasketActionListener
import app.ticketservice.ShowMoreViewData
import app.ui.binding2.PaginateItemBinding
import logging.Logger
import com.firstgreatwestern.R
import com.selridex.app.App
import app.ui.base.BaseViewHolder

class ShowMoreViewHolder(itemView: View, private val listener: BasketActionListener?) : BaseViewHolder<ShowMoreViewData>(itemView) {

    private val binding = PaginateItemBinding.bind(itemView)

    private fun showNoServicesFound() {
        val context = itemView.context
        binding.paginateItemText.text = context.getString(R.string.tickets_buy_rail_screen_no_services_found)
        binding.paginateItemIcon.setImageResource(R.drawable.ic_refresh_service_show_more)
    }

    /**
     * Switches to the spinner right on click, so the row shows progress without waiting for a
     * rebind; a later bind keeps this state because data.isLoading is already true.
     */
    private fun showPaginationLoading() {
        binding.paginateLoading.root.visibility = View.VISIBLE
        binding.paginateItemIcon.visibility = View.GONE
        binding.paginateItemText.visibility = View.GONE
    }

    /**
     * Earlier pages get previous-day wording only when the first service in the matching direction
     * is first in its day, and later pages get next-day wording when the last one is last in its
     * day. For example, showEarlier true and isReturn false with an outward first service flagged
     * isFirstInDay gives the previous-day label.
     */
    private fun updateShowMoreLabel(showEarlier: Boolean, isReturn: Boolean) {
        val selvoDor = App.getInstance().dataHolder.selvoDor

        val label = binding.paginateItemText

        when {
            showEarlier && selvoDor?.returnServices?.firstOrNull()?.isFirstInDay == true && isReturn -> {
                label.text = itemView.context.getString(R.string.tickets_buy_rail_screen_show_earlier_trains_previous_day)
                binding.paginateItemIcon.setImageResource(R.drawable.ic_chevron_down)
                binding.paginateItemIcon.rotation = if (showEarlier) 180f else 0f
            }
            showEarlier && selvoDor?.outwardServices?.firstOrNull()?.isFirstInDay == true && !isReturn -> {
                label.text = itemView.context.getString(R.string.tickets_buy_rail_screen_show_earlier_trains_previous_day)
                binding.paginateItemIcon.setImageResource(R.drawable.ic_chevron_down)
                binding.paginateItemIcon.rotation = if (showEarlier) 180f else 0f
            }
            else -> {
                val text = if (showEarlier) {
                    itemView.context.getString(R.string.tickets_buy_rail_screen_show_earlier_trains)
                } else {
                    when {
                        selvoDor?.outwardServices?.lastOrNull()?.isLastInDay == true && !isReturn -> itemView.context.getString(R.string.tickets_buy_rail_screen_show_later_trains_next_day)
                        // Only return lists let the return last service pick the next-day
                        // label.
                        selvoDor?.returnServices?.lastOrNull()?.isLastInDay == true && isReturn ->
                            itemView.context.getString(R.string.tickets_buy_rail_screen_show_later_trains_next_day)
                        else -> itemView.context.getString(R.string.tickets_buy_rail_screen_show_later_trains)
                    }
                }
                label.text = text
                binding.paginateItemIcon.setImageResource(R.drawable.ic_chevron_down)
                // The chevron is rotated 180 degrees to point up for earlier pages and left at 0
                // for later ones.
                binding.paginateItemIcon.rotation = if (showEarlier) 180f else 0f
            }
        }
    }

    override fun bind(data: ShowMoreViewData) {
        if (data.hasServices) updateShowMoreLabel(data.showEarlier, data.isReturn)
        else showNoServicesFound()

        binding.contentRoot.setOnClickListener {
            // With showEarlier set the click calls onCancel, otherwise onRetry; with no listener
            // it only logs a warning and isLoading stays unchanged.
            listener?.let { l ->
                data.isLoading = true
                showPaginationLoading()
                if (data.showEarlier) {
                    l.onCancel()
                } else {
                    l.onRetry()
                }
            } ?: run {
                Logger.warn("onShowMoreClicked() invoked, but no listener found")
            }
        }

        // Visibility is set on every bind, so a reused holder reflects the current item's loading
        // state instead of a previous item's.
        binding.paginateItemText.visibility = if (data.isLoading) View.GONE else View.VISIBLE
        binding.paginateItemIcon.visibility = if (data.isLoading) View.GONE else View.VISIBLE
        binding.paginateLoading.root.visibility = if (data.isLoading) View.VISIBLE else View.GONE
    }
}
