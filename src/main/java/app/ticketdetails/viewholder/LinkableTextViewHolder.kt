/*
 * Binds a ticket row whose main text is the ticket name in bold followed by plain usage text, with
 * an action text. A tap on the view asks for a dialog for that fare type and price id.
 */
package app.ticketdetails.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.ItemTicketDetailsLinkableTextviewBinding
import app.ui.base.BaseViewHolder

/**
 * Displays the ticket name in bold followed by its usage text, with an action text.
 */
class LinkableTextViewHolder(
    private val binding: ItemTicketDetailsLinkableTextviewBinding,
    private var listener: TicketDetailsView
) : BaseViewHolder<TicketDetailsViewData.LinkableTextViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.LinkableTextViewData) {
        binding.linkableTextView.apply {
            val builder = SpannableStringBuilder()
            val boldSpan = StyleSpan(Typeface.BOLD)
            val start = builder.length
            builder.append(data.ticketName)
            // The builder is new, so start is 0 and the span covers only the name, e.g. 0 to 14
            // for a 14-character name. SPAN_INCLUSIVE_EXCLUSIVE leaves the appended usage text
            // unbolded.
            builder.setSpan(boldSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setMainText(builder.append(data.ticketUsage))

            setOnClickListener {
                onTextClick(data)
            }

            setActionText(data.actionString)
        }
    }

    private fun onTextClick(data: TicketDetailsViewData.LinkableTextViewData) {
        // A null fare type or price id is passed as an empty string.
        listener.showDialog2(data.ticketFareType.orEmpty(), data.priceId.orEmpty())
    }
}
