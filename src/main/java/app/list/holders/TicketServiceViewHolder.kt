/*
 * Binds one ticket card row from a TicketCardItem. The item carries either a double single fare,
 * whose outbound leg fills ticketContent1 and inbound leg fills ticketContent2, or a single fare
 * that uses ticketContent1 only. bind runs a fixed sequence of private steps, and each sets texts,
 * spans and visibilities on the shared binding. The steps share the promoApplied field:
 * bindTagVisibility, reached from step 2, writes it and bindTotalPrice in step 6 reads it, so that
 * order must hold. Feature and flavour switches gate the validity text, the discount subtext, the
 * garvoria rows and the badges. Click handlers forward to the item's listener unless fares are
 * unavailable.
 */
package app.list.holders

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config2.FlavourProvider
import app.config4.FeatureFlags
import app.fares.FareSelector
import app.selvodor.fares.SelvoDorItem
import app.selvodor.fares.SelvoDorItem.TicketCardItem
import app.ui.binding2.TicketCardBinding
import app.util2.DateUtils2.isoDateOnlyToWeekday
import pricing.PriceFormatter
import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.checkTicketTypeExist
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice
import kotlin.math.abs

/**
 * The binding is internal because GarvoriaTermsSpan reads its root view to get the context for
 * starting the terms screen. configManager supplies the validity-details and discount-indicator
 * switches, and flavourProvider supplies the promo, unavailable and garvoria switches.
 */
class TicketServiceViewHolder(
    internal val binding: TicketCardBinding,
    private var configManager: FeatureFlags, private val flavourProvider: FlavourProvider
) : BaseItemHolder(binding.root) {

    companion object {
        /**
         * Visibility used for hidden views in most steps. It equals View.GONE, so hidden views
         * take no layout space; some steps use View.GONE directly to the same effect.
         */
        private const val hiddenVisibility = View.GONE
    }

    // Whether a promo is applied to the bound fare
    private var promoApplied: Boolean = false

    override fun bind(data: SelvoDorItem) {
        // Items of any other SelvoDorItem type return here without touching the views, so the card
        // keeps whatever the last bind set.
        if (data !is TicketCardItem) return
        // Captured once and passed to the steps that need resources or the theme.
        val itemView = this.itemView

        // 1. Service Tags (Cheapest/Promo)
        bindServiceTag(data)
        
        // 2. Fare Type and Discount Tags
        bindFareTypeAndDiscount(data)
        
        // 3. Ticket Content Visibility
        bindTicketContentVisibility(data)

        // 4. Chevron
        bindChevron(data)

        // 5. Fare Prices
        bindFarePrices(itemView, data)

        // 6. Total Price
        bindTotalPrice(data)

        // 7. Season Dates
        if (data.journeyType.equals("season", true) ||
            data.journeyType.equals("flexi", true)) {
            // Dates are bound only for season or flexi journeys, matched ignoring case. For other
            // journey types the date views stay as the last bind left them.
            bindSeasonDates(itemView, data)
        }

        // 8. Validity and Route
        bindValidityAndRoute(data)

        // 9. Nectar Points
        bindNectarPoints(data)

        // 10. Service Alert
        bindServiceAlert(itemView, data)

        // 11. Click Listeners
        bindClickListeners(data)

        // 12. Badges
        bindBadgeViews(data)
    }

    /**
     * Shows either the plain total or, when a promo is applied, a struck-through pair of base and
     * discounted prices, then picks the subtext under the price. For a double single fare every
     * value comes from its aggregate fields; otherwise it comes from the single fare.
     */
    private fun bindTotalPrice(data: TicketCardItem) {
        binding.ticketContent1.apply {
            // Calculate price
            val fare = data.doubleSingleFare
            // Null when the item has neither fare, which gives totalPrice null text.
            val price = fare?.aggregateDisplayPrice ?: data.fare?.getDisplayPrice()

            // Get base price and discounted price
            val basePrice = fare?.aggregateBasePrice?.let { abs(it).formatPrice() }
                ?: data.fare?.basePrice?.let { PriceFormatter.format(abs(it)) }
                ?: ""

            // Like basePrice above, the sign is dropped before formatting, so -12.50 shows as
            // 12.50, and the value falls back to an empty string when neither fare has one. The
            // double single path formats with formatPrice and the single path with PriceFormatter.
            val discountedPrice = fare?.aggregateDiscountedPrice?.let { abs(it).formatPrice() }
                ?: data.fare?.price?.let { PriceFormatter.format(abs(it)) }
                ?: ""

            // Set price text
            totalPrice.text = price?.let { PriceFormatter.format(abs(it)) }
            // The promo branch below replaces this visibility, and that branch always decides the
            // final state of totalPrice.
            totalPrice.visibility = if (totalPrice.text.isNotEmpty()) View.VISIBLE else hiddenVisibility

            // Handle promo applied condition
            if (promoApplied) {
                // promoApplied was set in step 2 by bindTagVisibility. With a promo the plain
                // total hides and the strike-through view shows the base price against the
                // discounted one.
                totalPrice.visibility = View.GONE
                totalPriceStrikeThrough.visibility = View.VISIBLE

                totalPriceStrikeThrough.apply {
                    setBasePrice(basePrice)
                    setDiscountedPrice(discountedPrice)
                }
            } else {
                // Without a promo the plain total shows even when its text is null or empty.
                totalPrice.visibility = View.VISIBLE
                totalPriceStrikeThrough.visibility = View.GONE
            }

            // Show/hide description based on promo status and total to pay
            val isPromoService = if (fare != null) {
                // For a double single fare, either leg being a promo service counts for the whole
                // card.
                fare.outboundSingleFare?.isPromoService == true ||
                    fare.inboundSingleFare?.isPromoService == true
            } else {
                data.fare?.isPromoService == true
            }
            // True when either the aggregate or the single fare reports a total to pay.
            val shouldShowTotalToPay = fare?.isAggregateTotalToPay == true ||
                data.fare?.isTotalToPay() == true

            priceSubtext.apply {
                // Text is chosen in priority order: the promo-applied text for a promo service,
                // else the refund suffix if either fare reports a refund, else the fallback
                // subtext.
                val resIdCollection =
                    if (isPromoService) {
                        R.string.select_service_card_promo_applied
                    } else if (fare?.isRefund == true || data.fare?.isRefund() == true) R.string.select_service_card_refund_suffix else R.string.fare_price_subtext_fallback
                text = resources.getString(resIdCollection)
                // A promo service shows the subtext only with the discount indicator enabled;
                // otherwise the subtext shows whenever there is a total to pay. For example, a
                // promo service with the indicator off but a total to pay still shows, with the
                // promo text. A refund without a total to pay stays hidden.
                visibility = if (isPromoService && configManager.isDiscountIndicatorEnabled) {
                    View.VISIBLE
                } else if (shouldShowTotalToPay == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }


    /**
     * Fills the validity and route lines for each leg. Validity text is passed only when
     * configManager enables validity details, else null, which hides the label. Route text becomes
     * an empty string when it equals the fare description, so the same sentence is not shown
     * twice. With neither fare nothing is bound.
     */
    private fun bindValidityAndRoute(data: TicketCardItem) {
        val showValidityDetailsOnTicketListing = configManager.showValidityDetailsOnTicketList()
        val doubleFare = data.doubleSingleFare
        val fare = data.fare
        if (doubleFare != null) {
            binding.ticketContent1.apply {
                // The outbound leg goes in ticketContent1. For example, a route of "Any permitted"
                // with a description of "Any permitted" gives "", which hides the route line for
                // season and flexi journeys. A missing outbound leg also yields null validity and
                // an empty route.
                bindValidityLabel(
                    ticketValidityLabel,
                    ticketRouteDescription,
                    if(showValidityDetailsOnTicketListing) doubleFare.outboundSingleFare?.fareDescription else null,
                    doubleFare.outboundSingleFare?.routeDescription.takeIf { it != doubleFare.outboundSingleFare?.fareDescription } ?: "",
                    data.journeyType
                )
            }
            binding.ticketContent2.apply {
                // The inbound leg goes in ticketContent2 under the same rules.
                bindValidityLabel(
                    ticketValidityLabel,
                    ticketRouteDescription,
                    if(showValidityDetailsOnTicketListing)doubleFare.inboundSingleFare?.fareDescription else null,
                    doubleFare.inboundSingleFare?.routeDescription.takeIf { it != doubleFare.inboundSingleFare?.fareDescription } ?: "",
                    data.journeyType
                )
            }
        } else if (fare != null) {
            binding.ticketContent1.apply {
                bindValidityLabel(
                    ticketValidityLabel,
                    ticketRouteDescription,
                    if(showValidityDetailsOnTicketListing)fare.fareDescription else null,
                    fare.routeDescription.takeIf { it != fare.fareDescription } ?: "",
                    data.journeyType
                )
            }
            binding.ticketContent2.apply {
                // bindTicketContentVisibility hides ticketContent2 for single fares. These nulls
                // also hide its validity label and, for season or flexi journeys, its route line.
                bindValidityLabel(
                    ticketValidityLabel,
                    ticketRouteDescription,
                    null,
                    null,
                    data.journeyType
                )
            }
        }
    }

    /**
     * Sets one validity label and one route line. The validity label hides for null or empty text.
     * The route line is only touched for season or flexi journeys and otherwise keeps its last
     * state.
     */
    private fun bindValidityLabel(
        validityLabel: TextView,
        routeDescriptionView: TextView,
        validityText: String?,
        routeText: String?,
        journeyType: String?
    ) {
        // Show each line of the validity text as a bullet point
        val formattedValidity = validityText?.replace("<br/>", "\n")?.split("\n")
            ?.joinToString("\n", transform = BulletLineFormatter)
        // Null text leaves the old label text in place, but the view is hidden below. An empty
        // string still sets a single bare bullet before the view is hidden.
        if (validityText != null) {
            validityLabel.text = formattedValidity
            // Linkify turns web URLs in the text into link spans, and LinkMovementMethod lets
            // those links respond to taps. The label's own click listener is set separately in
            // bindClickListeners.
            Linkify.addLinks(validityLabel, Linkify.WEB_URLS)
            validityLabel.movementMethod = LinkMovementMethod.getInstance()
        }
        validityLabel.visibility = if (!validityText.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (journeyType.equals("season", true) || journeyType.equals("flexi", true)) {
            if (routeText != null) {
                // The route text is wrapped in the validity description prefix resource.
                routeDescriptionView.text = routeDescriptionView.resources.getString(
                    R.string.ticket_selection_validity_description_prefix,
                    routeText
                )
                // A route of only "." counts as empty and hides the line.
                routeDescriptionView.visibility =
                    if (routeText.isNotEmpty() && routeText != ".") View.VISIBLE else View.GONE
            } else {
                routeDescriptionView.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the points line only when either fare carries points; in all other cases the text is
     * null.
     */
    private fun bindNectarPoints(data: TicketCardItem) {
        binding.nectarPoints.apply {
            text = buildNectarPointsText(this, data)
            visibility = if (hasNectarPoints(data)) View.VISIBLE else hiddenVisibility
        }
    }

    private fun hasNectarPoints(data: TicketCardItem): Boolean {
        return data.fare?.hasNectarPoints == true || data.doubleSingleFare?.hasNectarPoints == true
    }

    private fun buildNectarPointsText(view: View, data: TicketCardItem): CharSequence? {
        return if (hasNectarPoints(data)) {
            // The prefix resource depends on the item's card flag, and the prefix stays unstyled.
            SpannableStringBuilder().append(view.resources.getString(if (data.hasNectarCard) R.string.ticket_selection_nectar_points_has_card_prefix else R.string.ticket_selection_nectar_points_no_card_prefix)).apply {
                val boldStyle = StyleSpan(Typeface.BOLD)
                // start marks the end of the prefix, so the bold span covers only the points count
                // appended next.
                val start = length
                val nectarPoints = when {
                    // The double single fare's aggregate is checked first. The count is passed
                    // both as the plural quantity and as the format argument, so 120 picks the
                    // plural form and prints 120.
                    data.doubleSingleFare?.hasNectarPoints == true -> view.resources.getQuantityString(
                        R.plurals.ticket_selection_nectar_points_count,
                        data.doubleSingleFare.aggregateNectarPoints,
                        data.doubleSingleFare.aggregateNectarPoints
                    )
                    data.fare?.hasNectarPoints == true -> view.resources.getQuantityString(
                        R.plurals.ticket_selection_nectar_points_count,
                        data.fare.nectarPoints,
                        data.fare.nectarPoints
                    )
                    else -> null
                }
                // The null branch of the when above is not reached here, since this code runs only
                // after hasNectarPoints returned true.
                append(nectarPoints)
                setSpan(boldStyle, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            null
        }
    }

    /**
     * The alert shows the remaining-tickets message when there is one, else the flexi message for
     * a flexi single fare. The clock icon is set only for remaining tickets; in other cases the
     * icon keeps what the last bind set.
     */
    private fun bindServiceAlert(view: View, data: TicketCardItem) {
        binding.serviceAlertMessage.apply {
            setMessageText(buildServiceAlertMessage(view, data))
            if (data.remainingTicketsMessage != null) {
                setIcon(R.drawable.ic_clock_solid)
            }
            visibility = if (data.remainingTicketsMessage != null ||
                             data.fare?.isFlexiType() == true) View.VISIBLE else hiddenVisibility
        }
        
        // Checks only the single fare's flexi type.
        binding.ticketSmartcardRequired.apply {
            visibility = if (data.fare?.isFlexiType() == true) View.VISIBLE else hiddenVisibility
        }
    }

    private fun buildServiceAlertMessage(view: View, data: TicketCardItem): CharSequence? {
        return when {
            data.remainingTicketsMessage != null -> data.remainingTicketsMessage
            data.fare?.isFlexiType() == true -> view.resources.getString(R.string.ticket_selection_service_alert_message_flexi_ticket)
            else -> null
        }
    }

    /**
     * Every tappable area follows the same rule: the double single fare wins over the single fare,
     * and nothing is reported while the item has unavailable fares. The card, route lines and
     * validity labels report a fare click, while the details view reports a details click through
     * FareClickAction.
     */
    private fun bindClickListeners(data: TicketCardItem) {
        // The same item is passed as both fare and fareData, so the unavailable check uses this
        // item's own flag.
        val fareClickAction = FareClickAction(data, data)
        
        binding.apply {
            // Root layout click
            ticketCardLayout.setOnClickListener {
                if (data.doubleSingleFare != null && !data.hasUnavailableFares) {
                    data.listener.onDoubleSingleFareClicked(data.doubleSingleFare)
                } else if (data.fare != null && !data.hasUnavailableFares) {
                    data.listener.onFareClicked(data.fare)
                }
            }

            // Route description clicks
            binding.ticketContent1.ticketRouteDescription.setOnClickListener {
                // Asks the parent chain not to intercept this touch stream, then reports the same
                // fare click as the card.
                it.parent.requestDisallowInterceptTouchEvent(true)
                if (data.doubleSingleFare != null && !data.hasUnavailableFares) {
                    data.listener.onDoubleSingleFareClicked(data.doubleSingleFare)
                } else if (data.fare != null && !data.hasUnavailableFares) {
                    data.listener.onFareClicked(data.fare)
                }
            }

            binding.ticketContent2.ticketRouteDescription.setOnClickListener {
                // Same as the route line above, for the inbound content.
                it.parent.requestDisallowInterceptTouchEvent(true)
                if (data.doubleSingleFare != null && !data.hasUnavailableFares) {
                    data.listener.onDoubleSingleFareClicked(data.doubleSingleFare)
                } else if (data.fare != null && !data.hasUnavailableFares) {
                    data.listener.onFareClicked(data.fare)
                }
            }

            // Validity label clicks
            binding.ticketContent1.ticketValidityLabel.setOnClickListener {
                // Validity label taps also report the fare click, alongside any links made by
                // Linkify in bindValidityLabel.
                it.parent.requestDisallowInterceptTouchEvent(true)
                if (data.doubleSingleFare != null && !data.hasUnavailableFares) {
                    data.listener.onDoubleSingleFareClicked(data.doubleSingleFare)
                } else if (data.fare != null && !data.hasUnavailableFares) {
                    data.listener.onFareClicked(data.fare)
                }
            }

            binding.ticketContent2.ticketValidityLabel.setOnClickListener {
                it.parent.requestDisallowInterceptTouchEvent(true)
                if (data.doubleSingleFare != null && !data.hasUnavailableFares) {
                    data.listener.onDoubleSingleFareClicked(data.doubleSingleFare)
                } else if (data.fare != null && !data.hasUnavailableFares) {
                    data.listener.onFareClicked(data.fare)
                }
            }

            // Ticket details click
            ticketDetails.setOnCloseIconClickListener { fareClickAction(it) }
            // The close icon and the body of the details view run the same details action.
            ticketDetails.setOnClickListener { fareClickAction(it) }
        }
    }

    private fun bindBadgeViews(data: TicketCardItem) {
        // The unavailable badges need the item's unavailable flag and at least one of the promo,
        // unavailable or garvoria switches. All three views show or hide together.
        if (data.hasUnavailableFares &&
            (flavourProvider.promoEnabled || flavourProvider.unavailableEnabled || flavourProvider.garvoriaEnabled)
        ) {
            binding.unavailableTagTextView.visibility = View.VISIBLE
            binding.unavailableTagTextView1.visibility = View.VISIBLE
            binding.unfares.visibility = View.VISIBLE
        } else {
            binding.unavailableTagTextView.visibility = View.GONE
            binding.unavailableTagTextView1.visibility = View.GONE
            binding.unfares.visibility = View.GONE
        }
    }

    private fun bindServiceTag(data: TicketCardItem) {
        binding.serviceTagView.run {
            // Runs first in bind, but bindTagVisibility in step 2 sets serviceTagView's visibility
            // again in every branch, so that later call decides what is shown.
            visibility = if (data.isCheapest) View.VISIBLE else hiddenVisibility
        }
    }

    private fun bindChevron(data: TicketCardItem) {
        binding.ticketContent1.ticketChevron.run {
            // The chevron is always shown and only its drawable changes: the 16 variant for items
            // with that flag set, the 24 variant otherwise.
            val drawable = ContextCompat.getDrawable(
                context,
                if (data.isAvantiWestCoast) R.drawable.ic_chevron_right_16 else R.drawable.ic_chevron_right_24
            )
            setImageDrawable(drawable)
            visibility = View.VISIBLE
        }
    }

    private fun bindTicketContentVisibility(data: TicketCardItem) {
        val doubleFare = data.doubleSingleFare
        // Each double single leg shows only when present, and a single fare uses ticketContent1
        // alone. With neither fare, both contents keep their last visibility.
        if (doubleFare != null) {
            binding.ticketContent1.root.visibility = if (doubleFare.outboundSingleFare != null) View.VISIBLE else hiddenVisibility
            binding.ticketContent2.root.visibility = if (doubleFare.inboundSingleFare != null) View.VISIBLE else hiddenVisibility
        } else if (data.fare != null) {
            binding.ticketContent1.root.visibility = View.VISIBLE
            binding.ticketContent2.root.visibility = hiddenVisibility
        }
    }

    /**
     * Derives the fare type name that gates the garvoria restrictions row. It then refreshes the
     * tags, storing promoApplied through bindTagVisibility, and pushes the discount percentage to
     * both discount views.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun bindFareTypeAndDiscount(data: TicketCardItem) {
        val fare = data.doubleSingleFare
        val fareSingle = data.fare
        var ticketFareType = ""

        // Determine ticket fare type
        if (fare != null) {
            val outboundFareName = fare.outboundSingleFare?.fareName
            val inboundFareName = fare.inboundSingleFare?.fareName

            // If either leg's name is null the type stays an empty string.
            if (outboundFareName != null && inboundFareName != null) {
                // The inbound name is chosen only when the outbound name is not a known ticket
                // type and the inbound name is. Every other case keeps the outbound name.
                ticketFareType = if (!checkTicketTypeExist(outboundFareName) && checkTicketTypeExist(inboundFareName)) {
                    inboundFareName
                } else {
                    outboundFareName
                }
            }
        } else if (fareSingle != null) {
            // A null fareName becomes the string "null" here, since toString on a nullable Kotlin
            // value does that.
            ticketFareType = fareSingle.fareName.toString()
            println("ticketTypeee____$ticketFareType")

        }

        // Bind garvoria restrictions and tag visibility
        val isGarvoriaAvailable = flavourProvider.garvoriaEnabled
        if (isGarvoriaAvailable) {
            // The row shows only when the item has garvoria applied and the fare type is a known
            // ticket type.
            binding.llGarvoriaRestrictions.visibility =
                if (data.isGarvoriaApplied &&
                    checkTicketTypeExist(ticketFareType)
                ) View.VISIBLE else View.GONE
            // The restrictions text is rebuilt on every bind while the garvoria feature is on,
            // even when the row is hidden.
            bindGarvoriaRestrictions(data)
        }else{
            // With the garvoria switch off, the row is hidden and its text is not rebuilt.
            binding.llGarvoriaRestrictions.visibility = View.GONE
        }


        // Must run before bindTotalPrice, because it sets promoApplied, which that step reads.
        bindTagVisibility(data)

        // Fetch and set discount percentage
        var discountPercentage = 0
        // For double single fares the inbound percentage wins when both legs have a promo, so
        // inbound 20 and outbound 10 give 20. A leg without a promo adds nothing, and the value
        // stays 0 when neither leg has one.
        if (fare != null) {
            if (fare.inboundSingleFare?.isPromoApplied == true) {
                discountPercentage = fare.inboundSingleFare.discountPercentage
            } else if (fare.outboundSingleFare?.isPromoApplied == true) {
                discountPercentage = fare.outboundSingleFare.discountPercentage
            }
        } else if (fareSingle != null) {
            // The single fare's percentage is taken without checking its promo flag.
            discountPercentage = fareSingle.discountPercentage
        }

// Set discount text for both versions
        binding.discountTagView.setDiscountedText(discountPercentage)
        // Both discount views get the same number, and bindTagVisibility decides which one is
        // visible.
        binding.discountSecondRow.setDiscountedText(discountPercentage)
    }

    /**
     * Builds the restrictions sentence with a bold, tappable link phrase that opens the garvoria
     * terms through GarvoriaTermsSpan.
     */
    private fun bindGarvoriaRestrictions(data: TicketCardItem) {
        val restrictionsText = binding.tvRestrictions
        val fullText = "Time restrictions may apply when using a garvoria. Refer to Garvoria T&C's for details."
        val spannableString = SpannableString(fullText)

        val linkText = "Garvoria T&C's"
        // linkText must stay an exact substring of fullText, because the search is case-sensitive.
        // Here it runs from 60 to 74, and the lowercase garvoria earlier in the sentence is not
        // matched. A missing phrase would give -1 as the start.
        val startIndex = fullText.indexOf(linkText, 0, false)
        val endIndex = startIndex + linkText.length

        // Set ClickableSpan for "Garvoria T&C's"
        spannableString.setSpan(
            GarvoriaTermsSpan(data,this@TicketServiceViewHolder,restrictionsText),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply bold style to "Garvoria T&C's"
        spannableString.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply the spannable string to the TextView
        restrictionsText.text = spannableString
        // Without LinkMovementMethod the ClickableSpan gets no taps. The transparent highlight
        // removes the press colour over the link.
        restrictionsText.movementMethod = LinkMovementMethod.getInstance()
        restrictionsText.highlightColor = Color.TRANSPARENT
    }


    /**
     * Sets the garvoria, service and discount tags, with their inner icons and backgrounds, from
     * three flags, and records promoApplied. Five combinations have their own branch. The other
     * three, each with exactly one flag true, fall to the else branch.
     */
    private fun bindTagVisibility(data: TicketCardItem) {
        // Garvoria counts only when the item flag is true and the garvoria switch is on.
        val isGarvoriaApplied = data.isGarvoriaApplied == true && flavourProvider.garvoriaEnabled
        // For double single fares a promo on either leg counts.
        val isPromoApplied = when {
            data.doubleSingleFare != null -> data.doubleSingleFare.inboundSingleFare?.isPromoApplied == true ||
                    data.doubleSingleFare.outboundSingleFare?.isPromoApplied == true
            else -> data.fare?.isPromoApplied == true
        }
        // Stored for bindTotalPrice, which runs later in bind and switches to the strike-through
        // price when this is true.
        promoApplied = isPromoApplied
        val isCheapest = data.isCheapest

        // Each branch sets only the inner icons and backgrounds it lists. Any inner view a branch
        // leaves out keeps its state from the previous bind of this holder.
        when {
            isGarvoriaApplied && isPromoApplied && isCheapest -> {
                // Reads the text the service tag shows right now. When that text has both Cheapest
                // and GroupSave, ignoring case, the discount moves to the second row instead of
                // the inline discount tag.
                val serviceTagViewText = binding.serviceTagView.binding.text.text

                // If the serviceTagView text contains both "Cheapest" and "GroupSave", hide the discount tag
                if (serviceTagViewText.contains("Cheapest", true)
                 &&  serviceTagViewText.contains("GroupSave", true)
                ) {
                    binding.apply {
                        garvoriaTagView.visibility = View.VISIBLE
                        serviceTagView.visibility = View.VISIBLE
                        discountTagView.visibility = View.GONE
                        serviceTagView.binding.trailingIcon.visibility = View.VISIBLE
                        serviceTagView.binding.leadingIcon.visibility = View.GONE
                        serviceTagView.binding.background.visibility = View.VISIBLE
                        garvoriaTagView.binding.tagBackground.visibility = View.GONE
                        garvoriaTagView.binding.leadingIcon.visibility = View.GONE
                        serviceTagView.binding.background.visibility = View.VISIBLE
                        discountSecondRow.visibility = View.VISIBLE
                    }
                } else{
                    // In this case all three tags share one row, and the service tag and discount
                    // tag both show their leading icons.
                    binding.apply {
                        garvoriaTagView.visibility = View.VISIBLE
                        serviceTagView.visibility = View.VISIBLE
                        discountTagView.visibility = View.VISIBLE
                        serviceTagView.binding.leadingIcon.visibility = View.VISIBLE
                        serviceTagView.binding.trailingIcon.visibility = View.GONE
                        discountTagView.binding.leadingIcon.visibility = View.VISIBLE
                        garvoriaTagView.binding.tagBackground.visibility = View.GONE
                        garvoriaTagView.binding.leadingIcon.visibility = View.GONE
                        discountTagView.binding.tagBackground.visibility = View.GONE
                        discountSecondRow.visibility = View.GONE
                    }
                }
            }
            // Not cheapest: the service tag hides and the discount tag shows with its own icon and
            // background.
            isGarvoriaApplied && isPromoApplied && !isCheapest -> {
                binding.apply {
                    garvoriaTagView.visibility = View.VISIBLE
                    serviceTagView.visibility = View.GONE
                    discountTagView.visibility = View.VISIBLE
                    discountTagView.binding.leadingIcon.visibility = View.VISIBLE
                    discountTagView.binding.tagBackground.visibility = View.VISIBLE
                    garvoriaTagView.binding.tagBackground.visibility = View.GONE
                    garvoriaTagView.binding.leadingIcon.visibility = View.GONE
                    discountSecondRow.visibility = View.GONE
                }
            }
            // No promo: the discount tag and second row hide, and the service tag uses its
            // trailing icon.
            isGarvoriaApplied && !isPromoApplied && isCheapest -> {
                binding.apply {
                    garvoriaTagView.visibility = View.VISIBLE
                    serviceTagView.visibility = View.VISIBLE
                    discountTagView.visibility = View.GONE
                    serviceTagView.binding.trailingIcon.visibility = View.VISIBLE
                    serviceTagView.binding.leadingIcon.visibility = View.GONE
                    serviceTagView.binding.background.visibility = View.VISIBLE
                    garvoriaTagView.binding.tagBackground.visibility = View.GONE
                    garvoriaTagView.binding.leadingIcon.visibility = View.GONE
                    serviceTagView.binding.background.visibility = View.VISIBLE
                    discountSecondRow.visibility = View.GONE
                }
            }
            // No garvoria: the service and discount tags show, and only the service tag has its
            // leading icon.
            !isGarvoriaApplied && isPromoApplied && isCheapest -> {
                binding.apply {
                    garvoriaTagView.visibility = View.GONE
                    serviceTagView.visibility = View.VISIBLE
                    discountTagView.visibility = View.VISIBLE
                    serviceTagView.binding.background.visibility = View.VISIBLE
                    serviceTagView.binding.leadingIcon.visibility = View.VISIBLE
                    serviceTagView.binding.trailingIcon.visibility = View.GONE
                    discountTagView.binding.leadingIcon.visibility = View.GONE
                    discountTagView.binding.tagBackground.visibility = View.GONE
                    serviceTagView.binding.background.visibility = View.VISIBLE
                    discountSecondRow.visibility = View.GONE
                }
            }
            // Nothing applies: all three tags and the second row hide, and the backgrounds stay as
            // they were.
            !isGarvoriaApplied && !isPromoApplied && !isCheapest -> {
                binding.apply {
                    garvoriaTagView.visibility = View.GONE
                    serviceTagView.visibility = View.GONE
                    discountTagView.visibility = View.GONE
                    serviceTagView.binding.trailingIcon.visibility = View.GONE
                    serviceTagView.binding.leadingIcon.visibility = View.GONE
                    discountTagView.binding.leadingIcon.visibility = View.GONE
                    garvoriaTagView.binding.leadingIcon.visibility = View.GONE
                    discountSecondRow.visibility = View.GONE
                }
            }
            else -> {
                // Exactly one flag is true here, so the matching tag shows with its background and
                // no icons.
                binding.apply {
                    garvoriaTagView.visibility = if (isGarvoriaApplied) View.VISIBLE else View.GONE
                    serviceTagView.visibility = if (isCheapest) View.VISIBLE else View.GONE
                    discountTagView.visibility = if (isPromoApplied) View.VISIBLE else View.GONE
                    serviceTagView.binding.trailingIcon.visibility = View.GONE
                    serviceTagView.binding.leadingIcon.visibility = View.GONE
                    serviceTagView.binding.background.visibility = View.VISIBLE
                    discountTagView.binding.leadingIcon.visibility = View.GONE
                    discountTagView.binding.tagBackground.visibility = View.VISIBLE
                    garvoriaTagView.binding.leadingIcon.visibility = View.GONE
                    garvoriaTagView.binding.tagBackground.visibility = View.VISIBLE
                    discountSecondRow.visibility = View.GONE
                }
            }
        }
    }


    @SuppressLint("StringFormatInvalid")
    private fun bindSeasonDates(view: View, data: TicketCardItem) {
        // Returns at once when there is no single fare, so double single cards keep these views as
        // they were.
        val fare = data.fare ?: return
        val fareExp = isoDateOnlyToWeekday(fare.fareExpirationDate)
        val fareStart = isoDateOnlyToWeekday(fare.fareStartDate)

        binding.ticketContent1.apply {
            ticketEndDate.text = view.resources.getString(R.string.ticket_selection_season_end_date_prefix, fareExp)
            // Origin and destination hide when empty. Their text is still set, as "Origin : null"
            // for a null origin, while the view stays hidden.
            originNameNew.visibility = if (fare.fareOrigin.isNullOrEmpty()) View.GONE else View.VISIBLE
            destinationNew.visibility = if (fare.fareDestination.isNullOrEmpty()) View.GONE else View.VISIBLE
            originNameNew.text = "Origin : ${fare.fareOrigin}"
            destinationNew.text = "Destination : ${fare.fareDestination}"


            // The end date hides when its converted value is null or empty.
            ticketEndDate.visibility = if (fareExp.isNullOrEmpty()) View.GONE else View.VISIBLE

            ticketStartDate.text = view.resources.getString(R.string.ticket_selection_season_start_date_prefix, fareStart)
            // The start date shows only when the end date is visible and the raw expiration date
            // is non-empty. Its own value is not checked, so a missing expiration also hides a
            // known start date.
            ticketStartDate.visibility =
                if (ticketEndDate.visibility == View.VISIBLE && !fare.fareExpirationDate.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Writes the ticket name text. A double single fare gets each leg's name followed by its
     * styled price; a single fare gets a label from FareSelector. With neither fare the names are
     * untouched.
     */
    private fun bindFarePrices(view: View, data: TicketCardItem) {
        val fare = data.doubleSingleFare
        if (fare != null) {
            // Format outbound price
            val outboundPrice = fare.outboundSingleFare?.let {
                val displayPrice = it.getDisplayPrice()
                // A negative display price picks the refund format and is shown without its sign,
                // so -8.40 appears as 8.40 inside the refund string.
                if (displayPrice < 0) {
                    view.resources.getString(R.string.ticket_selection_double_single_price_refund_format, PriceFormatter.format(abs(displayPrice)))
                } else {
                    view.resources.getString(R.string.ticket_selection_double_single_price_format, PriceFormatter.format(abs(displayPrice)))
                }
            }

            // Format inbound price
            val inboundPrice = fare.inboundSingleFare?.let {
                // Same sign rule for the inbound leg.
                val displayPrice = it.getDisplayPrice()
                if (displayPrice < 0) {
                    view.resources.getString(R.string.ticket_selection_double_single_price_refund_format, PriceFormatter.format(abs(displayPrice)))
                } else {
                    view.resources.getString(R.string.ticket_selection_double_single_price_format, PriceFormatter.format(abs(displayPrice)))
                }
            }

            // Determine if either ticket has a promotion applied
            val isPromoApplied = if (flavourProvider.promoEnabled) {
                fare.inboundSingleFare?.isPromoApplied == true || fare.outboundSingleFare?.isPromoApplied == true
            } else {
                false
            }

            // Resolve text appearance and color for the prices
            val typedValue = TypedValue()
            // One TypedValue serves both lookups, so the appearance's resourceId is copied out
            // before the second resolve overwrites it.
            view.context.theme.resolveAttribute(R.attr.textAppearanceBody1, typedValue, true)
            val textAppearance = typedValue.resourceId // Returns resId

            view.context.theme.resolveAttribute(R.attr.contentSubsidiary, typedValue, true)
            // data holds the resolved colour of the subsidiary content attribute.
            val contentColor = typedValue.data // Returns the resolved color

            // Bind outbound fare name and price
            binding.ticketContent1.ticketName.text = SpannableStringBuilder(fare.outboundSingleFare?.fareName ?: "").apply {
                // The space separates name and price. Both spans start after it, so only the price
                // takes the body appearance and colour. With no price, the spans are empty and sit
                // at the end of the text.
                append(" ")
                val textColorSpan = ForegroundColorSpan(contentColor)
                val colorStart = length
                val textAppearanceSpan = TextAppearanceSpan(view.context, textAppearance)
                val appearanceStart = length

                // Style the price with the text appearance and color
                if (outboundPrice != null) {
                    append(outboundPrice)
                }
                setSpan(textAppearanceSpan, appearanceStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(textColorSpan, colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // Bind inbound fare name and price
            binding.ticketContent2.ticketName.text = SpannableStringBuilder(fare.inboundSingleFare?.fareName ?: "").apply {
                // The inbound leg repeats the same layout in ticketContent2.
                append(" ")
                val textColorSpan = ForegroundColorSpan(contentColor)
                val colorStart = length
                val textAppearanceSpan = TextAppearanceSpan(view.context, textAppearance)
                val appearanceStart = length

                // Style the price with the text appearance and color
                if (inboundPrice != null) {
                    append(inboundPrice)
                }
                setSpan(textAppearanceSpan, appearanceStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(textColorSpan, colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

        } else if (data.fare != null) {
            // Use FareSelector to determine the correct fare label
            val fareName = with(FareSelector) { data.fare.fareLabel(data.journeyType) }
            // The label comes from FareSelector for the journey type. For labels containing weekly
            // in any case, the text after the match is shown: "Weekly Season" gives "Season".
            // "Anytime Weekly" has nothing after the match and keeps the full label.
            if (fareName != null && fareName.contains("weekly", ignoreCase = true)) {
                val matchList = "(?i)weekly".toRegex().split(fareName, 0)

                // Only the piece right after the first match is used, so "Weekly Flexi weekly"
                // gives "Flexi".
                if (matchList.size > 1 && !matchList[1].isBlank() ) {
                    val dayPrefix = matchList[1]
                    val trimmedDayPrefix = dayPrefix.trim()
                    binding.ticketContent1.ticketName.text = trimmedDayPrefix.toString()
                } else {
                    binding.ticketContent1.ticketName.text = fareName
                }
            } else {
                // A null label sets null text.
                binding.ticketContent1.ticketName.text = fareName
            }
        }
    }
}
