/*
 * Renders a ticket details row as the ticket name in bold, followed by the usage text and an
 * action label. A click on the row is forwarded to the TicketDetailsView listener, which opens a
 * dialog for the item's fare type and price id.
 */
package app.basket.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import app.ui.base.BaseViewHolder
import app.ui.binding2.ItemTicketDetailsLinkableTextviewBinding

class HighlightedTextViewHolder(
    private val binding: ItemTicketDetailsLinkableTextviewBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<TicketDetailsViewData.LinkableTextViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.LinkableTextViewData) {
        val sb = SpannableStringBuilder()
        val boldStyle = StyleSpan(Typeface.BOLD)
        // The builder is new, so start is 0. INCLUSIVE_EXCLUSIVE bolds only the name, and the
        // usage text appended after it stays regular.
        var start = sb.length
        sb.append(data.ticketName)
        sb.setSpan(boldStyle, start, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.linkableText.apply {
            setMainText(sb.append(data.ticketUsage))
            setOnClickListener { v -> onLinkClick(this@HighlightedTextViewHolder, data, v) }
            setActionText(data.actionString)
        }
    }

    private fun onLinkClick(holder: HighlightedTextViewHolder, data: TicketDetailsViewData.LinkableTextViewData, v: View?) {
        // A null fare type or price id is passed to the dialog as an empty string.
        holder.listener.showDialog2(data.ticketFareType.orEmpty(), data.priceId.orEmpty())
    }
}
