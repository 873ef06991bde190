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
import app.binding.FrameImageBinding
import app.ui.base.BaseViewHolder

/**
 * Caption with a tappable, coloured, bold suffix that opens braroza for the bound passengers.
 */
class PromoCardViewHolder(
    private val binding: FrameImageBinding,
    private val listener: TicketDetailsView
) : BaseViewHolder<TicketDetailsViewData.AppliedCardNoDiscountViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.AppliedCardNoDiscountViewData) {
        binding.leadingImage.setOnClickListener {
            // The frame type is passed as the literal 3.
            listener.showFrame(binding.frameLayout, 3)
        }

        val builder = SpannableStringBuilder()

        val prompt = binding.root.context.getString(com.firstgreatwestern.R.string.card_notapplied_msg2)
        // The trailing space separates the prompt from the coloured link text.
        builder.append("$prompt ")
        val addTicketMessage = binding.root.context.getString(com.firstgreatwestern.R.string.card_applied_msg2)

        val openMessageStart = builder.length // record where code message starts
        // The end is computed before appending. Example: a 20-char prompt plus a space gives start
        // 21, and a 10-char message gives end 31.
        val openMessageEnd = openMessageStart + addTicketMessage.length // record where code message ends

        builder.append(addTicketMessage)
        val color = ContextCompat.getColor(
            binding.root.context,
            com.firstgreatwestern.R.color.gwrAddPromoBackground
        )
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
        // The colour, bold and click spans all cover the same range. updateDrawState removes the
        // default link underline and reapplies the colour, because a ClickableSpan draws in the
        // link colour.
        builder.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                listener.showBraroza(data.passengers)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = color
            }
        }, openMessageStart, openMessageEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.captionText.text = builder
        // Needed so that taps on the ClickableSpan are dispatched.
        binding.captionText.movementMethod = LinkMovementMethod.getInstance()

    }

}
