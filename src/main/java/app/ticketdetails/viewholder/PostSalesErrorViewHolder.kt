/*
 * Binds a post-sales error card: a title, a description whose link label is coloured and bolded,
 * and an optional secondary description with its own link. A tap on the container sends a text
 * action to showNotice, and a tap on the secondary description sends its URL through the same
 * call. The ripple moves onto the two description lines when the secondary link is present and
 * stays on the container otherwise.
 */
package app.ticketdetails.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import app.ticketdetails.TicketDetailsItem
import app.ticketdetails.TicketDetailsView
import app.ui.base.BaseViewHolder
import app.ui.binding2.ItemTicketDetailsPostSalesErrorBinding
import themes.ThemeUtils
import tracking.EventTracker.safeLet
import com.firstgreatwestern.R

class PostSalesErrorViewHolder(
        private val binding: ItemTicketDetailsPostSalesErrorBinding,
        var listener: TicketDetailsView
) : BaseViewHolder<TicketDetailsItem.PostSalesError>(binding.root) {

    /**
     * Resolved once when the holder is created, from the contentActionPrimary theme attribute, and
     * reused for every highlight span this holder builds.
     */
    private val textColor = itemView.context.resources.getColor(ThemeUtils.getResourceIdFromAttr(itemView.context, R.attr.contentActionPrimary), itemView.context.theme)

    override fun bind(data: TicketDetailsItem.PostSalesError) {
        binding.postSalesErrorTitle.text = data.title
        binding.postSalesErrorDescription.text = buildDescription(data.description, data.linkLabel)
        // Set on every bind; the tap only does something when the action is a PostSalesActionText.
        binding.postSalesErrorContainer.setOnClickListener { onErrorClick(data, it) }
        // The block ends with setOnClickListener, which returns Unit, so the run branch runs only
        // when safeLet itself yields null; it then hides the secondary line and puts the ripple
        // back on the container.
        safeLet(data.secondaryDescription, data.secondaryLinkLabel, data.secondaryLinkUrl) { description, linkLabel, url ->
            showErrorContent()
            binding.postSalesErrorSecondaryDescription.visibility = View.VISIBLE
            binding.postSalesErrorSecondaryDescription.text = buildDescription(description, linkLabel)
            binding.postSalesErrorSecondaryDescription.setOnClickListener {
                listener.showNotice(url)
            }
        } ?: run {
            hideErrorContent()
            binding.postSalesErrorSecondaryDescription.visibility = View.GONE
        }
    }

    /**
     * Any action type other than PostSalesActionText, or a null action, makes the tap do nothing;
     * a null text is passed on as an empty string.
     */
    private fun onErrorClick(data: TicketDetailsItem.PostSalesError, view: View) {
        (data.action as? TicketDetailsItem.PostSalesAction.PostSalesActionText)?.let { action ->
            listener.showNotice(action.text.orEmpty())
        }
    }

    private fun showErrorContent() {
        // The container foreground is cleared so its ripple does not cover the card while the two
        // lines carry their own.
        binding.postSalesErrorContainer.foreground = null
        binding.postSalesErrorDescription.applyRipple()
        binding.postSalesErrorSecondaryDescription.applyRipple()
    }

    private fun hideErrorContent() {
        binding.postSalesErrorContainer.applyRipple()
        binding.postSalesErrorDescription.foreground = null
        binding.postSalesErrorSecondaryDescription.foreground = null
    }

    /**
     * Resolves selectableItemBackground from the view's theme and sets that drawable as the
     * foreground, so the ripple is drawn over the content and the background is kept.
     */
    private fun View.applyRipple() {
        TypedValue().apply {
            context.theme.resolveAttribute(R.attr.selectableItemBackground, this, true)
            foreground = ContextCompat.getDrawable(
                    context,
                    resourceId
            )
        }
    }

    /**
     * Highlights only the first place linkLabel occurs. Example: description "Call us for help"
     * with label "us" gets spans over indices 5 to 7.
     */
    private fun buildDescription(description: String, linkLabel: String) =
            SpannableString(description).apply {
                highlightText(description, linkLabel)
            }

    private fun SpannableString.highlightText(text: String, highlightText: String) {
        text.indexOf(highlightText).let { startIndex ->
            applyHighlightSpan(startIndex, startIndex + highlightText.length)
        }
    }

    private fun SpannableString.applyHighlightSpan(startIndex: Int, endIndex: Int) {
        // Both spans cover the same range; INCLUSIVE_INCLUSIVE stretches them over text inserted
        // at either edge.
        setSpan(ForegroundColorSpan(textColor), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}
