/*
 * Builds and drives a ticket-choice screen for a journey. onViewCreated binds the layout and
 * attaches the RecyclerView adapter. showFareSummary turns fare data into an ordered list of
 * banner, card, divider, more-singles and header items and passes it to the adapter, while the
 * header, promo and empty-state methods fill the surrounding views. User actions come back two
 * ways: the adapter's items call the BriroFenListener methods on this object, and the class
 * selector buttons and empty view call private click handlers; both routes forward to controller.
 * binding is lateinit, so onViewCreated must run before any other method that touches views, or
 * the access throws.
 */
package app.selvodor.ui

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.FlavourProvider
import app.config2.RemoteConfigProvider
import app.config2.ResourceProvider
import app.config4.FeatureFlags
import pricing.PriceFormatter
import app.guide.Guide
import app.guide.listener.GuideListener
import promo.PromoCodeStatus
import app.selectservice.SelvoDorNavigator
import validation.BlankChecker
import theme.AttributeResolver
import app.brirofen.BriroFenView as SelvoDorController
import app.selvodor.fares.BriroFenListener
import app.selvodor.fares.SelvoDorAdapter
import app.selvodor.fares.SelvoDorItem
import app.tickets.journeyselection.SelvoDorHost
import app.ui.binding2.SelectTicketBinding
import app.ui.binding2.ItemHeaderDatePassengerCountBinding
import app.util2.CalendarUtils2
import app.util2.DateUtils2
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.provider.model.FareClassType
import dashboard.JalviTorController

/**
 * Displays the ticket attributes such as the name of the fare, number of tickets, restriction etc. in a list.
 * Calls the [controller] on user's ticket selections on the list.
 */
class SelvoDorView(
    private val controller: SelvoDorController,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val preferencesManager: PreferencesManager,
    private val flavourProvider: FlavourProvider,
    private val resourceProvider: ResourceProvider,
    private val configManager: FeatureFlags
) : BriroFenView, BriroFenListener {

    /**
     * Built with the view and attached in onViewCreated; its contents are replaced wholesale on
     * every showFareSummary call, with this view passed as the item listener.
     */
    private val adapter = SelvoDorAdapter(configManager, flavourProvider)
    private lateinit var binding: SelectTicketBinding
    /**
     * Keeps the most recently shown guide so onPause can dismiss it; stays null until showStdGuide
     * runs.
     */
    private var guideView: Guide? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding = SelectTicketBinding.bind(view).apply {
            val layoutManager = LinearLayoutManager(view.context)
            ticketList.layoutManager = layoutManager
            // Zero change duration makes rebinding an updated row happen instantly, without the
            // default change animation.
            ticketList.itemAnimator?.changeDuration = 0L
            ticketList.adapter = adapter
        }
    }

    override fun showFareSummary(
        showStandardPremium: Boolean,
        hasActiveBraroza: Boolean,
        selectedClassType: FareClassType,
        showMoreSingles: Boolean,
        price: Double?,
        remainingTickets: String?,
        advanceFare: String?,
        doubleSingleFare: DoubleSingleFare?,
        fares: List<Fare>?,
        showFreightPriceSurcharge: Boolean,
        journeyType: String
    ) {
        // Order of the list: optional premium banner plus divider, optional surcharge banner, then
        // the double-single card, then each fare card, each card followed by a divider or the
        // more-singles row.
        val items = mutableListOf<SelvoDorItem>()

        // Null unless the price is non-null, at least zero and every eligibility check in
        // isStdPremiumEligible passes; when null, neither the banner nor its divider is added.
        val premiumMessage = buildPremiumBannerText(showStandardPremium, selectedClassType, price)
        premiumMessage?.let {
            items.add(SelvoDorItem.BannerItem(
                R.drawable.std_premium_banner_background,
                R.string.std_premium_guide_title,
                R.string.std_premium_banner_description,
                it,
                this))
            items.add(SelvoDorItem.DividerItem())
        }

        if (showFreightPriceSurcharge && flavourProvider.isPrimaryFlavour) {
            // Shown only when the surcharge flag is set and the primary flavour is active; it is
            // not a TicketCardItem, so it does not affect which card is marked cheapest.
            items += SelvoDorItem.MessagingBannerItem(R.string.ticket_warning_additional_price_fee)
        }

        doubleSingleFare?.let {
            // True only while no TicketCardItem is in the list yet, so the first card added is the
            // only one marked cheapest.
            val highlighted = !hasFareItems(items)
            // A missing outbound leg counts as no Garvoria applied.
            val isGarvoriaApplied = it.outboundSingleFare?.isGarvoriaAppliedOnFare ?: false
            val isPremiumFlavour = flavourProvider.isPremiumFlavour()
            val hasAdvanceFare = it.hasAdvanceFare
            val advanceFareText = if (hasAdvanceFare) advanceFare else null
            val inboundFareAvailable = it.inboundSingleFare?.availableFares ?: true
            val outboundFareAvailable = it.outboundSingleFare?.availableFares ?: true
            // A missing leg counts as available. Example: outbound availableFares false, inbound
            // null gives false && true, so hasUnavailableFares is true.
            val hasUnavailableFares = !(inboundFareAvailable && outboundFareAvailable)
            items += SelvoDorItem.TicketCardItem(
                isCheapest = highlighted,
                isGarvoriaApplied = isGarvoriaApplied,
                isAvantiWestCoast = isPremiumFlavour,
                hasNectarCard = hasActiveBraroza,
                listener = this,
                doubleSingleFare = it,
                outwardDate = advanceFareText,
                hasUnavailableFares = hasUnavailableFares,
                journeyType = journeyType
            )
            // True only for a non-null empty list; a null fares list gives false and so a divider.
            val isListEmpty = fares?.size == 0
            items += if (isListEmpty && showMoreSingles) {
                SelvoDorItem.MoreSinglesItem(this)
            } else {
                SelvoDorItem.DividerItem()
            }
            // Add footer when enough fares are shown
            if (shouldAddFareFooter(items, doubleSingleFare, fares)) {
                // Example: with a double-single fare and two fares, after the double-single card
                // and its divider, hasEnoughFares sees 2 ≥ 1, so the header lands right after that
                // first card.
                items += SelvoDorItem.HeaderItem()
            }
        }

        // Each fare adds one card, and the highlighted check marks a card cheapest only when no
        // double-single card came before it.
        fares?.let { fareList ->
            fareList.forEachIndexed { index, fare ->
                val highlighted = !hasFareItems(items)
                val isGarvoriaApplied = fare.isGarvoriaAppliedOnFare
                val isPremiumFlavour = flavourProvider.isPremiumFlavour()
                // The advance date text is passed only for advance fares; other cards get null.
                val advanceFareText = if (fare.isAdvanceFare()) advanceFare else null
                val unavailableFares = !fare.availableFares
                items += SelvoDorItem.TicketCardItem(
                    isCheapest = highlighted,
                    isGarvoriaApplied = isGarvoriaApplied,
                    isAvantiWestCoast = isPremiumFlavour,
                    hasNectarCard = hasActiveBraroza,
                    listener = this,
                    fare = fare,
                    remainingTicketsMessage = remainingTickets,
                    outwardDate = advanceFareText,
                    hasUnavailableFares = unavailableFares,
                    journeyType = journeyType
                )
                // With more singles on, the last fare gets the more-singles row in place of its
                // divider. Example: three fares give divider, divider, more-singles.
                items += if (showMoreSingles && index == fareList.lastIndex) {
                    SelvoDorItem.MoreSinglesItem(this)
                } else {
                    SelvoDorItem.DividerItem()
                }

                // Add footer when enough fares are shown
                if (shouldAddFareFooter(items, doubleSingleFare, fares)) {
                    // Runs after every card, but hasHeaderItem stops a second header.
                    // hasEnoughFares depends on the whole list size, not the index, so the header
                    // always follows the first card. Example: no double-single and fares [A, B]
                    // gives A, divider, header, B.
                    items += SelvoDorItem.HeaderItem()
                }
            }
        }

        // Also hides any empty state left from an earlier showEmptyStateView call, because new
        // fares have arrived.
        adapter.setItems(items, this)

        // Hide any Not Available error
        binding.emptyViewContainer.visibility = View.GONE
    }

    // Show/hide the loader
    override fun showLoading(show: Boolean) {
        binding.progressOverlay.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Show Not Available error
    override fun showEmptyStateView(topTitle: String?,
                                    bottomTitle: String?,
                                    subtitle: String?,
                                    buttonText: String,
                                    drawable: Drawable?,
                                    extraInfo1: String?,
                                    extraInfo2: String?,
                                    extraInfo3: String?) {
        with(binding.emptyView) {
            setTitleTopText(topTitle)
            setImage(drawable)
            setTitleBottomText(bottomTitle)
            setSubtitleBottomText(subtitle)
            setExtraInfo1Text(extraInfo1)
            setExtraInfo2Text(extraInfo2)
            setExtraInfo3Text(extraInfo3)
            setButtonText(buttonText)
            // A tap on the empty state asks the controller to refresh the fares, which acts as the retry
            // action.
            setOnClickListener { onEmptyViewClick(it) }
        }
        // Stays visible until showFareSummary or showContent sets it back to GONE.
        binding.emptyViewContainer.visibility = View.VISIBLE
    }

    /**
     * These show methods pass the fare straight to the controller method named in each body.
     */
    override fun showDoubleSingleFare(doubleSingleFare: DoubleSingleFare) {
        controller.showDoubleFare(doubleSingleFare)
    }

    override fun showReturnFare(fare: Fare) {
        controller.showSelectedFare(fare)
    }

    override fun showSingleFare(fare: Fare) {
        controller.showFare(fare)
    }

    override fun showDoubleReturnFare(doubleSingleFare: DoubleSingleFare) {
        controller.showSingleFare(doubleSingleFare)
    }

    override fun hideFares() {
        controller.navigateBack()
    }

    // The cards, the more-singles row and the banner call these: a tap chooses, the details chip
    // opens the fare's details, more singles goes back to the services, and the banner picks
    // standard premium as its radio button does.
    override fun onFareClicked(fare: Fare) = showSingleFare(fare)

    override fun onDoubleSingleFareClicked(fares: DoubleSingleFare) = showDoubleSingleFare(fares)

    override fun onFareDetailsClicked(fare: Fare) = showReturnFare(fare)

    override fun onDoubleSingleFareDetailsClicked(fares: DoubleSingleFare) = showDoubleReturnFare(fares)

    override fun onMoreSinglesClicked() = hideFares()

    override fun onPromoBannerClicked() = controller.hideLoading()

    override fun showContent() {
        binding.emptyViewContainer.visibility = View.GONE
    }

    /**
     * performClick runs the listeners set in setupFareClassSelector, so those must be set first or
     * the click reaches no handler. Any class other than the two listed selects standard.
     */
    override fun setFareClass(fareClassType: FareClassType) {
        when (fareClassType) {
            FareClassType.STANDARD_PREMIUM -> binding.choiceStdPremium
            FareClassType.FIRST_CLASS -> binding.choiceFirstClass
            else -> binding.choiceStandard
        }.performClick()
    }

    /**
     * Needs binding, so call it after onViewCreated. On non-premium flavours the standard premium
     * choice is hidden but still gets a listener.
     */
    fun setupFareClassSelector() {
        if (!flavourProvider.isPremiumFlavour()) {
            binding.choiceStdPremium.visibility = View.GONE
        }
        binding.choiceStandard.setOnClickListener { onStandardClick(it) }
        binding.choiceStdPremium.setOnClickListener { onStandardPremiumClick(it) }
        binding.choiceFirstClass.setOnClickListener { onFirstClassClick(it) }
    }

    override fun showFareClassSelection(activity: FragmentActivity, hasHighlightedOption: Boolean, selectedClassType: FareClassType) {
        // Shown only while remote config enables standard premium and preferences do not report
        // the guide as viewed.
        if (shouldShowStdGuide()) {
            // Example: highlighted option, premium flavour and STANDARD selected gives true; the
            // same with STANDARD_PREMIUM already selected gives false.
            val isRecommended = hasHighlightedOption && flavourProvider.isPremiumFlavour() && selectedClassType != FareClassType.STANDARD_PREMIUM

            showStdGuide(activity, isRecommended)
        }
    }

    override fun showTitle(outwardDate: String) {
        // An empty date hides the view and leaves its previous text in place.
        if (outwardDate.isNotEmpty()) binding.serviceHeaderDateAndPassenger.date.text = outwardDate
        binding.serviceHeaderDateAndPassenger.date.visibility = if (outwardDate.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showDate(day: Int, month: Int, year: Int) {
        binding.serviceHeaderDateAndPassenger.details.text = PriceFormatter.formatDetails(binding.serviceHeaderDateAndPassenger.details.context.resources, day, month, year)
    }

    override fun showError(errorTime: String?) {
        // Null or empty hides the field; otherwise it shows the value converted to London time
        // with CalendarUtils2.dateTimeFormat.
        if (!errorTime.isNullOrEmpty()) {
            errorTime.let {
                binding.serviceHeaderDateAndPassenger.dateReturn.text = DateUtils2.convertToLondonTime(it, CalendarUtils2.dateTimeFormat)
            }
        }
        binding.serviceHeaderDateAndPassenger.dateReturn.visibility = if (errorTime.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun showMessage(outboundJourneyRoute: String?, inboundJourneyRoute: String?, isOutboundHidden: Boolean) {
        // Null routes leave the current header text unchanged; non-null ones are trimmed of
        // surrounding whitespace.
        outboundJourneyRoute?.let {
            binding.serviceHeaderStations.headerOrigin.text = it.trim()
        }
        inboundJourneyRoute?.let {
            binding.serviceHeaderStations.headerDestination.text = it.trim()
            binding.serviceHeaderStations.hiddenDestinationText.text = it.trim()
            // Destination, hidden destination and both arrows all use the same alpha: the
            // to_direction value when isOutboundHidden, else the from_direction value.
            binding.serviceHeaderStations.headerDestination.alpha = if (isOutboundHidden) resourceProvider.getFloat(R.dimen.to_direction_alpha) else resourceProvider.getFloat(R.dimen.from_direction_alpha)
            binding.serviceHeaderStations.hiddenDestinationText.alpha = if (isOutboundHidden) resourceProvider.getFloat(R.dimen.to_direction_alpha) else resourceProvider.getFloat(R.dimen.from_direction_alpha)
            binding.serviceHeaderStations.ticketBuyArrow.alpha = if (isOutboundHidden) resourceProvider.getFloat(R.dimen.to_direction_alpha) else resourceProvider.getFloat(R.dimen.from_direction_alpha)
            binding.serviceHeaderStations.hiddenDestinationArrow.alpha = if (isOutboundHidden) resourceProvider.getFloat(R.dimen.to_direction_alpha) else resourceProvider.getFloat(R.dimen.from_direction_alpha)
        }
        /*
         * On some phones the destination text is not always hidden,
         * so you have to manually hide it. To do so,
         * -- take the measured width of the stations layout
         * -- and compare it with the header width minus its horizontal padding
         * If both are equal, manually hide the destination and the arrow and show the hidden destination view.
         */
        with(binding.serviceHeaderStations.root) {
            // A new listener is added on every showMessage call; each one removes itself after its
            // first pass that sees a measured size.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    // Passes before measurement report zero size, so the listener stays registered
                    // until real dimensions exist.
                    if (this@with.measuredWidth > 0 && this@with.measuredHeight > 0) {
                        this@with.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The cast throws ClassCastException if the header root is not a
                        // LinearLayout.
                        val header = this@with as LinearLayout
                        // Subtracting paddingLeft twice takes the left and right padding to be
                        // equal. Example: width 1080 and paddingLeft 48 gives 984, and a stations
                        // layout exactly 984 wide triggers the swap.
                        val layoutWeight = header.width - (header.paddingLeft * 2)
                        if (binding.serviceHeaderStations.stationsLayout.width == layoutWeight) {
                            binding.serviceHeaderStations.ticketBuyArrow.visibility = View.GONE
                            binding.serviceHeaderStations.headerDestination.visibility = View.GONE
                            binding.serviceHeaderStations.serviceInfoDestinationHidden.visibility = View.VISIBLE
                            // Redraws the container so the visibility changes show at once.
                            binding.container.invalidate()
                        }
                    }
                }
            })
        }
    }

    override fun clearFares() {
        controller.hideKeyboard()
    }

    override fun showJourneyDetails(
        promoCode: String?,
        promoCodeStatus: Int,
        showOrHidePromo: Boolean,
        flavourProvider: FlavourProvider,
        callback: SelvoDorNavigator?,
        isPromoCodeVisible: Boolean
    ) {
        with(binding.serviceHeaderDateAndPassenger) {
            // Visible only when the code is not blank and showOrHidePromo is true; the other
            // fields below are set either way.
            promoStatusBanner.visibility = if (BlankChecker.isNotNullOrBlank(promoCode) && showOrHidePromo) View.VISIBLE else View.GONE
            promoStatusBanner.promoCode = promoCode ?: ""
            // The close icon hides only this banner; it does not change the promo code or status.
            promoStatusBanner.binding.rightIcon.setOnClickListener {
                hidePromoStatus(this, it)
            }

            // A null callback turns the redirection into a no-op.
            promoStatusBanner.setRedirectionListener { callback?.navigateToSelvoDor() }

            // Apply the given status
            if (isPromoCodeVisible) {
                // A visible promo code forces the applied status, and promoCodeStatus is then
                // ignored.
                promoStatusBanner.applyStatus(PromoCodeStatus.PromoCodeApplied)
            } else {
                promoStatusBanner.applyStatus(PromoCodeStatus.fromCode(promoCodeStatus))
            }
        }
    }

    private fun hasHeaderItem(items: List<SelvoDorItem>) = items.any { it is SelvoDorItem.HeaderItem }
    private fun hasFareItems(items: List<SelvoDorItem>) = items.filterIsInstance<SelvoDorItem.TicketCardItem>().size >= 1
    /**
     * Example: double-single present with one fare gives true; no double-single with one fare
     * gives false; null fares always gives false.
     */
    private fun hasEnoughFares(doubleSingleFare: DoubleSingleFare?, fares: List<Fare>?) = fares != null && if (doubleSingleFare != null) fares.size >= 1 else fares.size >= 2

    /**
     * True only for the first place a header may go: no header yet, at least one card, and enough
     * fares overall.
     */
    private fun shouldAddFareFooter(
        items: List<SelvoDorItem>,
        doubleSingleFare: DoubleSingleFare?,
        fares: List<Fare>?
    ): Boolean = !hasHeaderItem(items) && hasFareItems(items) && hasEnoughFares(doubleSingleFare, fares)

    /**
     * All five checks must pass; a negative price returns false, so no banner is shown.
     */
    private fun isStdPremiumEligible(
            showStandardPremium: Boolean,
            fareClassType: FareClassType,
            price: Double
    ) = showStandardPremium &&
            flavourProvider.isPremiumFlavour() &&
            remoteConfigProvider.isStdPremiumEnabled() &&
            fareClassType == FareClassType.STANDARD &&
            price >= 0

    private fun buildPremiumBannerText(
            showStandardPremium: Boolean,
            fareClassType: FareClassType,
            price: Double?
    ): CharSequence? = when {
        // A null price goes to the else branch and yields null.
        price != null && isStdPremiumEligible(showStandardPremium, fareClassType, price) -> {
            val priceText = resourceProvider.getString(R.string.std_premium_banner_cta)
            val spannable = SpannableStringBuilder(priceText)
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The span starts at the end of the call-to-action text, so only the appended price is
            // bold.
            val start = spannable.length
            val formattedPrice = PriceFormatter.formatPrice(price)
            spannable.append(formattedPrice)
            // INCLUSIVE_EXCLUSIVE makes text inserted at the start of the price also bold, while
            // text appended after it is not.
            spannable.setSpan(boldSpan, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable
        }

        else -> null
    }

    private fun showStdGuide(activity: FragmentActivity, isHighlighted: Boolean) {
        // The tag depends only on flavour; the anchor and title depend on whether the option is
        // highlighted.
        val viewTag = getGuideViewTag()

        val viewId = getGuideAnchorId(isHighlighted)
        val titleStringRes = getGuideTitleRes(isHighlighted)

        guideView = Guide.Builder(activity)
            .setViewTag(viewTag)
            .setAnchorViewId(viewId)
            .setTitle(titleStringRes)
            .setDescription(R.string.std_premium_guide_description)
            .setTextColor(AttributeResolver.resolveAttr(activity, R.attr.contentLeading))
            .setOverlayColorRes(R.color.charcoal_grey_30)
            .setBackgroundColor(AttributeResolver.resolveAttr(activity, R.attr.colorBackgroundAccent))
            .setDuration(6000)
            .setListener(object : GuideListener {
                override fun onGuideDismissed(view: View, isUserTapped: Boolean) {
                    // Records the dismissal as 2 when the user tapped and 1 otherwise.
                    preferencesManager.setStdGuideViewed(if (isUserTapped) 2 else 1)
                }
            })
            .build()
            .show(200)
    }

    private fun onFirstClassClick(v: View) {
        controller.showSearchError()
    }

    private fun onStandardPremiumClick(v: View) {
        controller.hideLoading()
    }

    private fun onStandardClick(v: View) {
        controller.showNoFaresError()
    }

    private fun onEmptyViewClick(v: View) {
        controller.refreshFares()
    }

    /**
     * The binding parameter hides the class field, so only the banner in the header binding passed
     * in is hidden.
     */
    private fun hidePromoStatus(binding: ItemHeaderDatePassengerCountBinding, v: View) {
        binding.promoStatusBanner.visibility = View.GONE
    }

    /**
     * Remote config must enable standard premium and the stored preference must not report the
     * guide as viewed.
     */
    private fun shouldShowStdGuide() = remoteConfigProvider.isStdPremiumEnabled() && !preferencesManager.isStdGuideViewed()

    @StringRes
    private fun getGuideTitleRes(isHighlighted: Boolean): Int {
        // The full title needs both a highlighted option and the premium flavour; otherwise the
        // no_std title is used.
        val shouldShowStdPremium = isHighlighted && flavourProvider.isPremiumFlavour()
        val stdPremiumTitleRes =
            if (shouldShowStdPremium) R.string.std_premium_guide_title else
                R.string.std_premium_guide_title_no_std
        return stdPremiumTitleRes
    }

    @IdRes
    private fun getGuideAnchorId(isHighlighted: Boolean) =
        if (isHighlighted) R.id.choiceStdPremium else R.id.ticketTypeSelectorContainer

    private fun getGuideViewTag(): String? {
        // Uses the simple class name as the tag, so the two flavours tag the guide differently.
        return if (flavourProvider.isPrimaryFlavour) {
            JalviTorController::class.simpleName
        } else {
            SelvoDorHost::class.simpleName
        }
    }

    override fun onPause() {
        // Dismisses a guide that is still showing when the screen pauses; nothing happens when no
        // guide was shown.
        guideView?.dismiss(0)
    }

    companion object
}
