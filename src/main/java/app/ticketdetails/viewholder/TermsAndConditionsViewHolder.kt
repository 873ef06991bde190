/*
 * Fills the terms section from the bound data: a body made from the break-journey HTML and the
 * content lines, the purchase date, a name, and a phone line and an online line with bold parts. A
 * header button shows and hides the terms container. Links in the body are swapped for bold URL
 * spans by makeLinksBold, which must run after the body text is set.
 */
package app.ticketdetails.viewholder

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.TermsBinding
import app.util2.TextUtils2
import logging.Logger
import theme.AttributeResolver
import app.ui.base.BaseViewHolder

/**
 * A [androidx.recyclerview.widget.RecyclerView.ViewHolder] that displays
 * the terms and conditions and purchase for relevant journey
 */
class TermsAndConditionsViewHolder(
    private val binding: TermsBinding,
    val listener: TicketDetailsView
) : BaseViewHolder<TicketDetailsViewData.TermsAndConditionsViewData>(binding.root) {

    /**
     * The link colour is resolved from the theme attribute once per holder, at construction, and
     * reused on every bind.
     */
    private val linkColor = itemView.context.resources.getColor(
        AttributeResolver.resolveAttribute(itemView.context, com.firstgreatwestern.R.attr.contentActionPrimary),
        itemView.context.theme
    )

    @SuppressLint("SuspiciousIndentation")
    override fun bind(data: TicketDetailsViewData.TermsAndConditionsViewData) {

        val content = data.content as MutableList<String>

        // toString keeps only the plain text of the HTML, so its tags and any links are dropped
        // before the text is joined with the content.
        val message = Html.fromHtml(
                data.breakJourney, 0
        ).toString()

        Logger.log("%s%s", "TermsAndConditionsViewHolder", data.content.toString())
        Logger.log("%s%s", "TermsAndConditionsViewHolder", data.breakJourney)

        // makeLinksBold reads the view's current text, so it has to follow this assignment. With
        // plain text here, it finds no spans to replace.
        binding.termsContent.text = message+"\n"+TextUtils2.joinLines(content)
        makeLinksBold(binding.termsContent)
        binding.termsContent.setLinkTextColor(linkColor)
        binding.termsPurchased.text = data.purchaseDateCopy
        binding.termsName.text = data.name

        val phoneString = SpannableString(data.phoneCopy)
        // The span runs from the first occurrence of phoneNumber to the end of phoneCopy. Example:
        // in a 20-character copy whose number starts at index 8, indices 8 to 20 are clickable and
        // bold. Any text after the number is included.
        phoneString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.openUrl(data.phoneNumber)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }, phoneString.indexOf(data.phoneNumber), phoneString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.termsPhone.text = phoneString

        binding.termsPhone.setLinkTextColor(linkColor)
        // LinkMovementMethod is what lets a tap reach the ClickableSpan that opens the phone
        // number.
        binding.termsPhone.movementMethod = LinkMovementMethod.getInstance()

        val urlString = SpannableString(data.urlCopy)
        // The online line is only made bold from the url onward. No click handling is attached to
        // it here.
        urlString.setSpan(StyleSpan(Typeface.BOLD), urlString.indexOf(data.url), urlString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.termsOnline.text = urlString
        binding.termsOnline.setLinkTextColor(linkColor)

        // bind never resets the container's visibility, so a recycled holder keeps its last
        // expanded or collapsed state and arrow icon.
        binding.termsButton.setOnClickListener {
            if (binding.termsContainer.visibility == View.GONE) {
                binding.termsContainer.visibility = View.VISIBLE
                binding.termsButton.setImageResource(com.firstgreatwestern.R.drawable.ic_arrow_up_16dp)
            } else {
                binding.termsContainer.visibility = View.GONE
                binding.termsButton.setImageResource(com.firstgreatwestern.R.drawable.ic_arrow_down_16dp)
            }
        }
    }

    /**
     * Replaces each URLSpan in the view's text with a BoldUrlSpan over the same range and URL. If
     * the text is not a SpannableString, the cast throws and the catch logs it, leaving the text
     * unchanged.
     */
    private fun makeLinksBold(view: TextView){
        try {
            val span = view.text as SpannableString
            // getSpans returns an array, so removing spans inside the loop does not disturb the
            // iteration.
            val urls = span.getSpans(0, span.length, URLSpan::class.java)
            for (url: URLSpan in urls) {
                val start = span.getSpanStart(url)
                val end = span.getSpanEnd(url)
                span.removeSpan(url)
                val myURLSpan = BoldUrlSpan(url.url)
                span.setSpan(myURLSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            Logger.log( "failed to make link bold $e")
        }

    }
}
