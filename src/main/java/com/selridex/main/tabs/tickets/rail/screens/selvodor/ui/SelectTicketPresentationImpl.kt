/*
 * Drives the ticket-selection screen: it binds the views, turns fare data from the controller into
 * an ordered list of rows for a RecyclerView adapter, and sends taps back to the controller.
 * onViewCreated must run before any other view-touching call, because it binds every lateinit view
 * and attaches the adapter. renderFares and showEmptyState share emptyViewContainer: the first
 * hides it, the second shows it. setRouteHeader hands this object to ArrowVisibilityListener,
 * which reads and toggles the public header views after layout. The standard-premium guide is kept
 * in a field so that onPause can dismiss it.
 */
package com.selridex.main.tabs.tickets.rail.screens.selvodor.ui

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import guide.GuideView
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.provider.model.FareClassType
import com.selridex.designcomponents.listview.ListEmptyView
import guideevents.GuideListener
import theme.ThemeAttrs
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.config2.RemoteConfigProvider
import config.ConfigManager
import dateformat.TicketDateFormatStyle
import nq.TicketDateFormatter
import controller.TicketSelectionController
import presentation.SelectTicketPresentation
import formatting.TicketFormatter
import ticketlist.TicketAdapter
import ticketlist.TicketRow
import ticketlist.TicketRowCallbacks
import gwrflavour.GwrGuideTag
import defaultflavour.DefaultGuideTag

/**
 * Implements both the presentation contract and the row callbacks. Rows receive this instance, so
 * taps on fare rows come back through onFareSelected and the other callbacks at the bottom, and
 * those forward them to the controller.
 */
class SelectTicketPresentationImpl(
    private val controller: TicketSelectionController,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val preferencesManager: PreferencesManager,
    private val flavourProvider: FlavourProvider,
    private val resourceProvider: ResourceProvider,
    private val configManager: ConfigManager
) : SelectTicketPresentation, TicketRowCallbacks {

    /**
     * Fare-class radio buttons. bindTicketTypeClicks gives them listeners, and selectFareClass
     * clicks them in code so the controller gets the same call a user tap would make.
     */
    @BindView(R.id.choiceFirstClass) lateinit var choiceFirstClass: RadioButton
    @BindView(R.id.choiceStandard) lateinit var choiceStandard: RadioButton
    @BindView(R.id.choiceStdPremium) lateinit var choiceStdPremium: RadioButton

    @BindView(R.id.emptyView) lateinit var emptyView: ListEmptyView
    @BindView(R.id.emptyViewContainer) lateinit var emptyViewContainer: View

    /**
     * headerDestination and headerDestinationHidden always get the same text and alpha, so either
     * one can be shown when the header layout changes.
     */
    @BindView(R.id.headerDestination) lateinit var headerDestination: TextView
    @BindView(R.id.headerDestinationHidden) lateinit var headerDestinationHidden: TextView
    @BindView(R.id.headerOrigin) lateinit var headerOrigin: TextView
    @BindView(R.id.dateReturn) lateinit var inboundDate: TextView

    @BindView(R.id.date) lateinit var outboundDate: TextView

    @BindView(R.id.details) lateinit var passengerCount: TextView

    @BindView(R.id.progressOverlay) lateinit var progressOverlay: View

    @BindView(R.id.selectTicketTypeContainer) lateinit var selectTicketContainer: View
    @BindView(R.id.serviceHeaderStations) lateinit var serviceHeaderStations: View

    /**
     * These destination views are public because ArrowVisibilityListener compares their width and
     * flips their visibility from outside this class.
     */
    @BindView(R.id.serviceInfoDestinationDefault) lateinit var serviceInfoDestinationDefault: View
    @BindView(R.id.serviceInfoDestinationHidden) lateinit var serviceInfoDestinationHidden: View
    @BindView(R.id.ticketBuyArrow) lateinit var ticketBuyArrow: ImageView
    @BindView(R.id.ticketBuyArrowHidden) lateinit var ticketBuyArrowHidden: ImageView
    @BindView(R.id.ticketList) lateinit var ticketList: RecyclerView

    /**
     * Created with the class, before any view exists; it is attached to ticketList only in
     * onViewCreated.
     */
    private val ticketAdapter = TicketAdapter(configManager)

    /**
     * Null until the guide is first shown; it holds the last guide built so onPause can dismiss
     * it.
     */
    private var stdPremiumGuide: GuideView? = null

    /**
     * A footer needs enough fares overall. With an advance fare, one single fare is enough;
     * without one, two are needed. Example: advanceFare null and two single fares gives 2 >= 2,
     * which is true. A null single list is always false, even when an advance fare exists.
     */
    private fun hasRequiredFares(
        advanceFare: DoubleSingleFare?,
        singleFare: List<Fare>?
    ): Boolean {
        if (singleFare == null) return false
        return if (advanceFare != null) {
            singleFare.size >= REQUIRED_FARE_COUNT_SINGLE
        } else {
            singleFare.size >= REQUIRED_FARE_COUNT_DOUBLE
        }
    }

    private fun shouldShowStdGuide() =
        remoteConfigProvider.isStdPremiumEnabled() && !preferencesManager.isStdGuideViewed

    override fun renderFares(
        showStdPremium: Boolean,
        isStdPremiumSelected: Boolean,
        selectedClassType: FareClassType,
        showOutboundFooter: Boolean,
        lowestStandardPremiumFare: Double?,
        lowestStandardPremiumTitle: String?,
        lowestAdvanceFare: String?,
        advanceFare: DoubleSingleFare?,
        singleFares: List<Fare>?,
        showTaxFeeWarning: Boolean
    ) {
        // Rows are added in display order. Banner and Warning rows are not FareRow, so they never
        // change the isFirst result of the fare rows below them.
        val ticketRow = ArrayList<TicketRow>()
        val standardPremiumBanner =
            buildStdPremiumBanner(showStdPremium, selectedClassType, lowestStandardPremiumFare)
        // Banner and its divider appear only when buildStdPremiumBanner returns text, that is,
        // when every eligibility check passes and a price is known.
        standardPremiumBanner?.let {
            ticketRow.add(
                TicketRow.Banner(
                    R.drawable.std_premium_banner_background,
                    R.string.std_premium_guide_title, R.string.std_premium_banner_description,
                    it, this
                )
            )
            ticketRow.add(TicketRow.Divider())
        }
        if (showTaxFeeWarning && flavourProvider.isGwr()) {
            ticketRow.add(TicketRow.Warning(R.string.ticket_warning_additional_price_fee))
        }
        // When the advance fare is present it is always the first FareRow, because no fare row has
        // been added before it.
        if (advanceFare != null) {
            ticketRow.add(
                TicketRow.FareRow(
                    isFirst = ticketRow.hasFareItems().not(),
                    hasStandardPremium = flavourProvider.hasStdPremium(),
                    isEnabled = isStdPremiumSelected,
                    callbacks = this,
                    doubleFare = advanceFare,
                    outboundDateDescription = if (advanceFare.hasAdvanceFare) lowestAdvanceFare else null
                )
            )
            ticketRow.add(TicketRow.Divider())
            // Because canShowFareSection rejects a list that already has a Footer, at most one
            // Footer is ever added in a render. Here it follows the advance row only if at least
            // one single fare exists.
            if (canShowFareSection(ticketRow, advanceFare, singleFares)) {
                ticketRow.add(TicketRow.Footer())
            }
        }
        // Only the first single fare gets isFirst when no advance row was added. The lowest
        // advance price is shown only on fares marked as advance.
        singleFares?.forEachIndexed { index, fare ->
            ticketRow.add(
                TicketRow.FareRow(
                    isFirst = ticketRow.hasFareItems().not(),
                    hasStandardPremium = flavourProvider.hasStdPremium(),
                    isEnabled = isStdPremiumSelected,
                    callbacks = this,
                    singleFare = fare,
                    returnDateDescription = lowestStandardPremiumTitle,
                    outboundDateDescription = if (fare.isAdvanceFare) lowestAdvanceFare else null
                )
            )
            // Every single fare is followed by a Divider, except the last one when
            // showOutboundFooter is set, which gets a ReturnFooter instead.
            ticketRow.add(
                if (showOutboundFooter && index == singleFares.lastIndex) {
                    TicketRow.ReturnFooter(this)
                } else {
                    TicketRow.Divider()
                }
            )
            // The check uses the full size of singleFares, not how many rows have been added so
            // far. So the Footer lands right after the first fare row's separator. Example: no
            // advance fare and singles A, B, C give FareRow A, Divider, Footer, FareRow B,
            // Divider, FareRow C, Divider. With a single fare alone, 1 < 2, so no Footer is added.
            if (canShowFareSection(ticketRow, advanceFare, singleFares)) {
                ticketRow.add(TicketRow.Footer())
            }
        }
        // Replaces all rows at once; hiding the empty state here undoes any earlier
        // showEmptyState.
        ticketAdapter.setRows(ticketRow, this)
        emptyViewContainer.visibility = View.GONE
    }

    /**
     * Builds the call-to-action string followed by the formatted price in bold. Returns null when
     * the fare is null or any eligibility check fails.
     */
    private fun buildStdPremiumBanner(
        showStandardPremium: Boolean,
        selectedFareClassType: FareClassType,
        fare: Double?
    ): CharSequence? {
        if (fare == null || !isStdPremiumEligible(
                showStandardPremium,
                selectedFareClassType,
                fare
            )
        ) return null
        val builder = SpannableStringBuilder(resourceProvider.getString(R.string.std_premium_banner_cta))
        val style = StyleSpan(Typeface.BOLD)
        // The span starts where the call-to-action text ends, so only the appended price is bold.
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start would take the bold style
        // but text appended after it would not.
        val startIndex = builder.length
        builder.append(TicketFormatter.formatPrice(fare))
        builder.setSpan(
            style,
            startIndex,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * All five conditions must hold, and only while Standard is the selected class. A price of 0
     * is accepted; a negative price is not.
     */
    private fun isStdPremiumEligible(
        showStandardPremium: Boolean,
        selectedFareClassType: FareClassType,
        fare: Double
    ) = showStandardPremium &&
            flavourProvider.hasStdPremium() &&
            remoteConfigProvider.isStdPremiumEnabled() &&
            selectedFareClassType == FareClassType.STANDARD &&
            fare >= 0

    /**
     * Points the guide at the standard-premium radio or at the selector container depending on
     * showBanner, shows it after STD_PREMIUM_GUIDE_SHOW_DELAY_MS, and keeps it in stdPremiumGuide.
     */
    private fun showStdPremiumGuide(activity: FragmentActivity, showBanner: Boolean) {
        stdPremiumGuide = GuideView.Builder(activity)
            .tag(getGuideTag())
            .targetViewId(getGuideAnchorId(showBanner))
            .title(getGuideTitleRes(showBanner))
            .description(R.string.std_premium_guide_description)
            .textColor(ThemeAttrs.resolveColor(activity, R.attr.contentLeading))
            .overlayColorRes(R.color.charcoal_grey_30)
            .backgroundColor(ThemeAttrs.resolveColor(activity, R.attr.colorBackgroundAccent))
            .duration(STD_PREMIUM_GUIDE_DISPLAY_TIME)
            .listener(object : GuideListener {
                // The value written depends on isDismissed, which tells apart the two ways the
                // guide can close.
                override fun onClosed(guideView: View, isDismissed: Boolean) {
                    // Stored as 2 or 1 depending on how the guide was closed
                    preferencesManager.setStdGuideViewed(if (isDismissed) 2 else 1)
                }
            })
            .build()
            .show(STD_PREMIUM_GUIDE_SHOW_DELAY_MS)
    }

    /**
     * The tag is the simple class name of a flavour marker class; it is nullable because
     * simpleName can be null.
     */
    private fun getGuideTag(): String? =
        if (flavourProvider.isGwr()) GwrGuideTag::class.simpleName else DefaultGuideTag::class.simpleName

    /**
     * The banner title is used only when the banner mode is requested and the flavour supports
     * standard premium; otherwise the no-std title is used.
     */
    @StringRes
    private fun getGuideTitleRes(showBannerHeader: Boolean) =
        if (showBannerHeader && flavourProvider.hasStdPremium()) {
            R.string.std_premium_guide_title
        } else {
            R.string.std_premium_guide_title_no_std
        }

    /**
     * Must match getGuideTitleRes: banner mode anchors to the standard-premium radio, and any
     * other case anchors to the whole selector container.
     */
    @IdRes
    private fun getGuideAnchorId(showBannerHeader: Boolean) =
        if (showBannerHeader) R.id.choiceStdPremium else R.id.ticketTypeSelectorContainer

    private fun List<TicketRow>.hasFareItems() =
        any { it is TicketRow.FareRow }

    private fun List<TicketRow>.hasFooterItem() =
        any { it is TicketRow.Footer }

    /**
     * Allows a Footer only once per render, only after at least one fare row, and only when
     * hasRequiredFares agrees.
     */
    private fun canShowFareSection(
        ticketRow: List<TicketRow>,
        advanceFare: DoubleSingleFare?,
        singleFares: List<Fare>?
    ) = ticketRow.hasFooterItem().not() && ticketRow.hasFareItems() &&
            hasRequiredFares(advanceFare, singleFares)

    /**
     * Fills every slot of the empty view, including null ones, so values from an earlier call do
     * not linger. A tap anywhere on the view asks the controller to retry.
     */
    override fun showEmptyState(
        titleTop: String?,
        titleBottom: String?,
        subTitleBottom: String?,
        buttonText: String,
        image: Drawable?,
        extraInfo1Text: String?,
        extraInfo2Text: String?,
        extraInfo3Text: String?
    ) {
        emptyView.apply {
            setTitleTopText(titleTop)
            setImage(image)
            setTitleBottomText(titleBottom)
            setSubtitleBottomText(subTitleBottom)
            setExtraInfo1Text(extraInfo1Text)
            setExtraInfo2Text(extraInfo2Text)
            setExtraInfo3Text(extraInfo3Text)
            setButtonText(buttonText)
            setOnClickListener { controller.onEmptyRetry() }
        }
        emptyViewContainer.visibility = View.VISIBLE
    }

    /**
     * The standard-premium option is hidden for flavours without it, but its listener is still
     * set.
     */
    override fun bindTicketTypeClicks() {
        if (!flavourProvider.hasStdPremium()) {
            choiceStdPremium.visibility = View.GONE
        }
        choiceStandard.setOnClickListener { controller.onStandardSelected() }
        choiceStdPremium.setOnClickListener { controller.onStdPremiumSelected() }
        choiceFirstClass.setOnClickListener { controller.onFirstClassSelected() }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        progressOverlay.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Banner mode is requested only when the option is shown, the flavour supports it, and
     * standard premium is not already selected. Otherwise the guide points at the container with
     * the no-std title.
     */
    override fun maybeShowStdGuide(
        activity: FragmentActivity,
        showStandardPremiumOption: Boolean,
        selectedClassType: FareClassType
    ) {
        if (shouldShowStdGuide()) {
            showStdPremiumGuide(
                activity,
                showStandardPremiumOption &&
                        flavourProvider.hasStdPremium() &&
                        selectedClassType != FareClassType.STANDARD_PREMIUM
            )
        }
    }

    override fun onPause() {
        // Dismissed with a zero argument so the guide does not stay on screen after the screen
        // pauses.
        stdPremiumGuide?.dismiss(0)
    }

    override fun onResume() {
        controller.onResume()
    }

    /**
     * Binding must come first; reading any lateinit view before this throws
     * UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        val viewLayoutManager = LinearLayoutManager(view.context)
        ticketList.layoutManager = viewLayoutManager
        val itemAnimator = ticketList.itemAnimator
        // A change duration of zero stops updated rows from cross-fading when setRows runs again.
        itemAnimator?.setChangeDuration(0)
        ticketList.adapter = ticketAdapter
    }

    /**
     * performClick runs the listener from bindTicketTypeClicks, so that method must already have
     * run for the controller to be told. Any other class type falls back to Standard.
     */
    override fun selectFareClass(fareClassType: FareClassType) {
        when (fareClassType) {
            FareClassType.STANDARD -> choiceStandard
            FareClassType.STANDARD_PREMIUM -> choiceStdPremium
            FareClassType.FIRST_CLASS -> choiceFirstClass
            else -> choiceStandard
        }.performClick()
    }

    /**
     * A null from or to leaves the old text in place. All four direction views get the same alpha,
     * chosen by isOutbound. Each call adds a new layout listener, which removes itself after the
     * first layout with a non-zero size.
     */
    override fun setRouteHeader(from: String?, to: String?, isOutbound: Boolean) {
        from?.let {
            headerOrigin.text = it.trim()
        }
        to?.let {
            headerDestination.text = it.trim()
            headerDestinationHidden.text = it.trim()
            headerDestination.alpha = if (isOutbound) resourceProvider.getFloat(R.dimen.to_direction_alpha) else resourceProvider.getFloat(R.dimen.from_direction_alpha)
            headerDestinationHidden.alpha = if (isOutbound) resourceProvider.getFloat(R.dimen.to_direction_alpha) else resourceProvider.getFloat(R.dimen.from_direction_alpha)
            ticketBuyArrow.alpha = if (isOutbound) resourceProvider.getFloat(R.dimen.to_direction_alpha) else resourceProvider.getFloat(R.dimen.from_direction_alpha)
            ticketBuyArrowHidden.alpha = if (isOutbound) resourceProvider.getFloat(R.dimen.to_direction_alpha) else resourceProvider.getFloat(R.dimen.from_direction_alpha)
        }

        // Figure out if we need to explicitly set arrow & destination visibility for long location names
        serviceHeaderStations.viewTreeObserver.addOnGlobalLayoutListener(ArrowVisibilityListener(serviceHeaderStations, this))
    }

    /**
     * The date is formatted in the return style only when non-empty. A null or empty date hides
     * the view and keeps its old text.
     */
    override fun setInboundDate(inboundDate: String?) {
        if (!inboundDate.isNullOrEmpty()) {
            this.inboundDate.text =
                TicketDateFormatter.format(inboundDate, TicketDateFormatStyle.RETURN_DATE)
        }
        this.inboundDate.visibility = if (inboundDate.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun setPassengerCount(adults: Int, children: Int, youthAdults: Int) {
        passengerCount.text = TicketFormatter.formatPassengers(
            passengerCount.context.resources, adults, children, youthAdults
        )
    }

    /**
     * Unlike the inbound date, the outbound string is shown exactly as given, with no formatting.
     */
    override fun setOutboundDate(outwardDate: String) {
        if (outwardDate.isNotEmpty()) {
            outboundDate.text = outwardDate
        }
        outboundDate.visibility = if (outwardDate.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        controller.onStart()
    }

    /**
     * REQUIRED_FARE_COUNT_SINGLE and REQUIRED_FARE_COUNT_DOUBLE are the thresholds used by
     * hasRequiredFares. The guide constants set its display duration and the delay before it
     * appears.
     */
    companion object {
        private const val REQUIRED_FARE_COUNT_SINGLE = 1
        private const val REQUIRED_FARE_COUNT_DOUBLE = 2
        private const val STD_PREMIUM_GUIDE_DISPLAY_TIME = 6000L
        private const val STD_PREMIUM_GUIDE_SHOW_DELAY_MS = 200L
    }

    /**
     * Row callbacks for taps on fares and their info actions; each one passes the tapped fare
     * straight to the controller.
     */
    override fun onFareSelected(singleFareItem: Fare) {
        controller.onFareSelected(singleFareItem)
    }

    override fun onDoubleFareSelected(doubleFareItem: DoubleSingleFare) {
        controller.onDoubleFareSelected(doubleFareItem)
    }

    override fun onAdvanceFareInfo(singleFare: Fare) {
        controller.showAdvanceFareInfo(singleFare)
    }

    override fun onDoubleSingleFareInfo(doubleSingleFare: DoubleSingleFare) {
        controller.showDoubleSingleFareInfo(doubleSingleFare)
    }
}
