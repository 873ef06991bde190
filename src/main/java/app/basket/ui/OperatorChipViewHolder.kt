/*
 * Binds a divider chip that shows duration text, an operator summary underneath and a click that
 * opens the ticket service. The chip is shown only when data.durationString is non-null; otherwise
 * it is hidden and no click listener is set. The operator summary depends on
 * TocUtils.getTocStatus: a logo, a logo plus a count of other operators, or an operator name or
 * generic label.
 */
package app.basket.ui

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import app.ticketing.TocStatus
import app.ticketing.TocUtils
import app.ui.binding2.ListDividerChipBinding
import com.firstgreatwestern.R
import app.ui.base.BaseViewHolder

class OperatorChipViewHolder(
    private val binding: ListDividerChipBinding,
    private var listener: TicketDetailsView
)
    : BaseViewHolder<TicketDetailsViewData.JourneyDescriptionChipViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.JourneyDescriptionChipViewData) {
        val view = binding.listDividerChipView

        // isVisible turns true only inside the let block, so a null durationString leads to GONE
        // below.
        var isVisible = false
        data.durationString?.let {
            view.setChipText(it)
            view.setChipContentDescriptionText(data.longDurationString)

            // building bottom content
            val operators = data.ticketService.operators
            val tocState = TocUtils.getTocStatus(operators, view.context)
            var secondOperatorLabel: String? = null
            var operatorLogo: Drawable? = null

            when (tocState) {
                TocStatus.EXCLUSIVELY_CURRENT_TOC -> {
                    operatorLogo = ContextCompat.getDrawable(itemView.context, R.drawable.ic_toc_ticket_logo)
                }

                TocStatus.CURRENT_TOC_PLUS_OTHERS -> {
                    operatorLogo = ContextCompat.getDrawable(itemView.context, R.drawable.ic_toc_ticket_logo)
                    // Counts distinct operators that are not the current one: for [A, B, B, C]
                    // with A current, the filter leaves [B, B, C], distinct gives 2, and that
                    // number fills the format string.
                    secondOperatorLabel = view.context.getString(R.string.service_operator_multiple_after_currentToc, operators.filter { !TocUtils.isTocName(it, view.context) }.distinct().size)
                }

                TocStatus.NOT_CURRENT_TOC -> {
                    // With no current-operator match, two or more distinct names fall back to a
                    // generic label; [X, X] shows X, and an empty list gives a null label.
                    secondOperatorLabel = if (operators.distinct().size > 1) {
                        view.context.getString(R.string.service_operator_multiple)
                    } else {
                        operators.firstOrNull()
                    }
                }
                else -> {}
            }

            view.setBottomContent(operatorLogo, secondOperatorLabel, data.flavourProvider)
            view.setOnClickListener { onOperatorClick(data, it) }
            isVisible = true
        }

        if (!isVisible) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    private fun onOperatorClick(item: TicketDetailsViewData.JourneyDescriptionChipViewData, view: View) {
        // Only a service without an id gets its changes count from changesString, written onto the
        // bound service before the copy is made; a null string gives 0, and a non-numeric one
        // makes toInt throw NumberFormatException.
        if (item.ticketService.id == null ){
            item.ticketService.changes = item.changesString?.toInt() ?: 0
        }

        // A copy is passed on, so the bound item stays as it is.
        listener.showTicketService(item.ticketService.copy())
    }
}
