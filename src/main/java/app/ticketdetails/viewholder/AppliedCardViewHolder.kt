/*
 * Builds the caption for an applied-card row, which is a prompt followed by a coloured, bold,
 * tappable message, and wires the logo tap to the listener's showFrame. The message range is
 * measured first, then three spans are laid over that range. Tapping the message calls showBraroza
 * with the bound passengers.
 */
package app.ticketdetails.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import app.binding.ImageCardBinding2
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.AlertType
import app.ui.base.BaseViewHolder

class AppliedCardViewHolder(
    private val binding: ImageCardBinding2,
    private val listener: TicketDetailsView
) : BaseViewHolder<TicketDetailsViewData.AppliedCardViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.AppliedCardViewData) {
        binding.logoImage.setOnClickListener {
            listener.showFrame(binding.containerFrame, AlertType.APPLIED_ALERT.value)
        }

        val builder = SpannableStringBuilder()

        val prompt = binding.root.context.getString(com.firstgreatwestern.R.string.card_applied_msg1)
        // The trailing space separates the prompt from the message, and it is counted in the start
        // offset below.
        builder.append("$prompt ")
        val addTicketMessage = binding.root.context.getString(com.firstgreatwestern.R.string.card_applied_msg2)

        // Example: a 10-character prompt makes the builder 11 long, so the message starts at 11.
        // An 8-character message then ends at 19.
        val openMessageStart = builder.length // record where code message starts
        val openMessageEnd = openMessageStart + addTicketMessage.length // record where code message ends

        builder.append(addTicketMessage)
        val color = ContextCompat.getColor(
            binding.root.context,
            com.firstgreatwestern.R.color.gwrAddPromoBackground
        )
        // Exclusive-exclusive flags keep text later inserted at either edge of the range unstyled.
        builder.setSpan(
            ForegroundColorSpan(color),
            openMessageStart,
            openMessageEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            openMessageStart,
            openMessageEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                listener.showBraroza(data.passengers)
            }

            // super applies the default link look. Clearing the underline and reusing the same
            // colour makes the link match the foreground span.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = color
            }
        }, openMessageStart, openMessageEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.descriptionText.text = builder
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan, so
        // onClick would never run.
        binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()

    }
}
