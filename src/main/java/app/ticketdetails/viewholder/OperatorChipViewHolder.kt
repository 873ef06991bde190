/*
 * Shows a duration chip between journey legs, with an operator line beneath it, and hands the
 * leg's service to the listener on tap. Without a duration string, bind only hides the chip.
 * Otherwise it sets the duration texts and classifies the operators against the current train
 * company through TocUtils. From that it picks a logo, a text, or both, and then wires the click.
 * The tap handler may write a change count into the service before passing a copy on.
 */
package app.ticketdetails.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData.JourneyDescriptionChipViewData
import app.ticketing.TocStatus
import app.ticketing.TocUtils
import app.ui.base.BaseViewHolder
import app.ui.binding2.ListDividerChipBinding
import com.firstgreatwestern.R

class OperatorChipViewHolder(
    private val binding: ListDividerChipBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<JourneyDescriptionChipViewData>(binding.root) {

    private fun onOperatorClicked(data: JourneyDescriptionChipViewData, view: View) {
        data.ticketService.apply {
            // Services without an id take their change count from the view data
            if (this.id == null) {
                // A null changesString gives zero changes, and a non-numeric one makes toInt
                // throw. The assignment writes to the service object held by the view data itself,
                // before the copy is taken.
                changes = data.changesString?.toInt() ?: 0
            }
        }
        // The listener gets a copy; the service held by data stays as it is.
        listener.showTicketService(data.ticketService.copy())
    }

    override fun bind(data: JourneyDescriptionChipViewData) {
        val dividerChipView = binding.listDividerChipView
        data.durationString?.let { duration ->
            dividerChipView.setChipText(duration)
            dividerChipView.setChipContentDescriptionText(data.longDurationString)
            val operators = data.ticketService.operatorsForTicketDetails
            val tocStatus = TocUtils.getTocStatus(operators, dividerChipView.context)
            var drawable: Drawable? = null
            var text: String? = null
            when (tocStatus) {
                // Only the current company runs the service, so the chip shows the logo and no
                // text.
                TocStatus.EXCLUSIVELY_CURRENT_TOC -> {
                    drawable =
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_toc_ticket_logo)
                }
                // The logo is shown, plus a count of the other operators with company-named
                // entries and duplicates removed. For example, operators [current, A, B, A] give a
                // count of 2.
                TocStatus.CURRENT_TOC_PLUS_OTHERS -> {
                    drawable =
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_toc_ticket_logo)
                    text = dividerChipView.context.getString(
                        R.string.service_operator_multiple_after_currentToc,
                        operators.filter { !TocUtils.isTocName(it, dividerChipView.context) }.distinct().size
                    )
                }
                // When more than one distinct name is present, the generic multiple-operators text
                // is used. Otherwise the chip shows the single name, or null text for an empty
                // list.
                TocStatus.NOT_CURRENT_TOC -> {
                    text = if (operators.distinct().size > 1) {
                        dividerChipView.context.getString(R.string.service_operator_multiple)
                    } else {
                        operators.firstOrNull()
                    }
                }
                else -> Unit
            }
            dividerChipView.setBottomContent(
                drawable,
                text,
                data.flavourProvider
            )
            dividerChipView.setOnClickListener { onOperatorClicked(data, it) }
        }
        // Visibility is set outside the let, so a row with no duration is hidden. Its chip text
        // and click listener are not cleared.
        dividerChipView.visibility = if (data.durationString != null) View.VISIBLE else View.GONE
    }
}
