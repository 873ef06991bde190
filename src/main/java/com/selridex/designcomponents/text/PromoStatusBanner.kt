package com.selridex.designcomponents.text

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import app.ui.binding.ItemIconTextBinding
import app.config2.FlavourProvider
import com.firstgreatwestern.R.attr as ColorIds
import com.firstgreatwestern.R
import com.firstgreatwestern.R.string as StringIds
import styles.getStyledAttributes
import promo.PromoCodeStatus

/**
 * PromoStatusBanner is a custom view to display status messages for a typical banner
 */
class PromoStatusBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ItemIconTextBinding

    var flavourProvider: FlavourProvider? = null
    var promoCode: String = ""
    var successMessage: String = "promotional code successfully applied"

    /**
     * Listener for redirection when the link is clicked
     */
    var listener: () -> Unit = { /* No-op */ }

    init {
        inflateBinding()
        attrs?.let { setupAttributes(it) }
    }

    fun inflateBinding() {
        binding = ItemIconTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Custom ClickableSpan to style the link text
     */
    class LinkClickSpan(private val clickListener: OnClickListener) : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.isFakeBoldText = true
        }
    }

    /**
     * Creates a clickable span for a specific part of the text (like "Click here" link)
     *
     * @param fullText The complete text including the link part
     * @param clickListener The listener to handle click events
     * @return SpannableString with the clickable part
     */
    fun createClickableText(
        fullText: String,
        clickListener: OnClickListener
    ): SpannableString {
        val spannableString = SpannableString(fullText)

        // Find the position of the link text within the full text
        val linkTextInFullText = "Click here"
        val startIndex = fullText.indexOf(linkTextInFullText)

        // With no "Click here" in the text, the plain string is returned with no bold or click
        // span.
        if (startIndex != -1) {
            // Both spans run from the link phrase to the end of the text, so anything after "Click
            // here" is also bold and clickable.
            val endIndex = fullText.length  // Until end of full text
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),  // Make text bold
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                LinkClickSpan(clickListener),
                startIndex,  // Start of the link text
                endIndex,    // Until the end of the full text
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // Apply the click behavior
            )
        }

        return spannableString
    }

    /**
     * Handle the redirection when the link is clicked
     */
    fun setRedirectionListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * Applies the appropriate status based on the [PromoCodeStatus]
     */
    fun applyStatus(status: PromoCodeStatus, message: String = "") {
        val backgroundColor: Int
        val borderColor: Int
        val imageTintColor: Int
        // Assumes the container background is a GradientDrawable; any other background makes this
        // cast throw.
        val containerDrawable = binding.container.background as GradientDrawable
        // One dp border in pixels, rounded down: on a 2.75 density screen this is 2 px.
        val borderWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            resources.displayMetrics
        ).toInt()

        when (status) {
            PromoCodeStatus.PromoAlreadyUsed,
            PromoCodeStatus.PromoCodeInvalid,
            PromoCodeStatus.PromoExpiredOrInactive,
            PromoCodeStatus.PromoNotValidForRouteOrFare,
            PromoCodeStatus.UnknownCategory -> { // if the error happened and if we don't know the error, then display generic error
                backgroundColor = resolveThemeColor(ColorIds.promoErrorBackground)
                borderColor = resolveThemeColor(ColorIds.promoErrorBorder)
                imageTintColor = resolveThemeColor(ColorIds.promoErrorIcon)
                containerDrawable.setStroke(borderWidthPx, borderColor)
                binding.label.text = createClickableText(
                    status.toDisplayMessage().replace(
                        "GWR",
                        binding.root.context.getString(StringIds.toc_name)
                    ),
                    clickListener = { listener.invoke() }
                )
                // Without LinkMovementMethod the ClickableSpan draws as a link but taps on it are
                // not delivered.
                binding.label.movementMethod = LinkMovementMethod.getInstance()
            }

            PromoCodeStatus.PromoCodeApplied -> {
                backgroundColor = resolveThemeColor(ColorIds.promoSuccessBackground)
                borderColor = resolveThemeColor(ColorIds.promoSuccessBorder)
                imageTintColor = resolveThemeColor(ColorIds.promoSuccessIcon)
                containerDrawable.setStroke(0, borderColor) // No border
                // The result of replace is discarded, so promoCode keeps any newlines it holds.
                promoCode.replace("\n", "")
                highlightText(
                    promoCode + " " + successMessage,
                    promoCode,
                    resolveThemeColor(ColorIds.promoCodeHighlight)
                )
            }
        }

        containerDrawable.setColor(backgroundColor)
        tintIcon(binding.rightIcon, imageTintColor)
    }

    private fun highlightText(fullText: String, highlightedText: String, highlightTextColor: Int) {
        val spannableSpanString = SpannableString(fullText)
        val highlightedTextColor = Color.parseColor("#000000")
        val start = fullText.indexOf(highlightedText)

        // If the code does not occur in the text, the label still shows the text, unstyled.
        if (start != -1) {
            spannableSpanString.setSpan(
                ForegroundColorSpan(highlightTextColor),
                start,
                start + highlightedText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // This second span starts at the code's length, not at start + length; it matches the
            // end of the highlight only when the code sits at index 0, as it does for the text
            // built in applyStatus.
            spannableSpanString.setSpan(
                ForegroundColorSpan(highlightedTextColor),
                highlightedText.length,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.label.text = spannableSpanString
    }

    /**
     * Returns the resolved data even if the attribute is missing from the theme, in which case the
     * value is whatever TypedValue holds by default.
     */
    private fun resolveThemeColor(attr: Int): Int {
        val typedValue = android.util.TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    private fun tintIcon(imageView: ImageView, color: Int) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
    }

    /**
     * Sets the main text for the label
     */
    fun setText(string: CharSequence) {
        binding.label.text = string
    }

    fun setupAttributes(attributes: AttributeSet) = context.getStyledAttributes(
        attributes, R.styleable.PromoStatusView
    ) {
        setText(getString(R.styleable.PromoStatusView_text) ?: "")
    }

    /**
     * Sets TOC-specific details and applies relevant views or styling
     */
    fun setTocSpecificDetails(flavourProvider: FlavourProvider) {
        this.flavourProvider = flavourProvider

        // Set the success message based on the flavour
        updateSuccessMessage()

        if (flavourProvider.isPromotionalWordingToc() || flavourProvider.isPromoIconToc()) {

            binding.leftIcon.visibility = View.VISIBLE
        } else if (flavourProvider.isPromoCodeWordingToc() || flavourProvider.isAltPromoCodeWordingToc()) {
            binding.leftIcon.visibility = View.VISIBLE
            successMessage = "promo code successfully applied"
        }
    }

    /**
     * Sets the success message wording for the current flavour
     */
    fun updateSuccessMessage() {
        // A null provider falls through to the shorter "promo code" wording.
        if (flavourProvider?.isPromotionalWordingToc() == true) {
            successMessage = "promotional code successfully applied"
        } else {
            successMessage = "promo code successfully applied"
        }
    }
}
