/*
 * A RecyclerView adapter that turns a list of ticket services into rows: an optional price
 * warning, at most one leading "show earlier" row, one card per service, and a trailing "show
 * later" row. updateServices rebuilds this list from the services and from
 * App.instance.dataHolder, diffs it against the current items, then sets grouping flags on each
 * card from getItemId. getItemId, header binding and selection dispatch all share one rule: a
 * warning, promo or show-more row stands for the card next to it. Card taps pass through
 * clickCallbacks, which moves the single selected flag before forwarding, and the selected id is
 * reapplied on every rebuild. setPassengerState should run before headers bind, because binding
 * and selection dispatch read the counts and promo state it stores.
 */
package app.basket.listeners

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.model.selvodor.TicketService
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.config4.FeatureFlags
import app.notice.cache.SessionStore
import app.ticketing.servicecard.LayoutViewHolder
import app.ticketing.servicecard.MessagingBannerViewHolder
import app.ticketing.servicecard.ServiceCardViewHolder
import app.ticketing.servicecard.ServiceDetailsViewHolder
import app.ticketing.servicecard.ShowMoreViewHolder
import app.ticketservice.PriceWarningItem
import app.ticketservice.PromoStatusBannerViewData
import app.ticketservice.ServiceCardViewData
import app.ticketservice.ShowMoreViewData
import app.ui.binding2.ItemHeaderDatePassengerCountBinding
import app.ui.binding2.MessagingBannerBinding
import app.ui.binding2.PromoStatusBannerBinding
import app.ui.binding2.ServiceCardViewBinding
import logging.Logger
import di.AppContextHolder
import promo.PromoCodeStatus
import app.itembinder.ItemBinder
import app.recycler.BaseAdapter2
import app.ui.base.BaseViewHolder
import viewdata.ListItem
import selectservice.SelectServiceType
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ServiceListAdapter(
    private val configManager: FeatureFlags,
    private val mireLioCacheManager: SessionStore,
    private val flavourProvider: FlavourProvider,
    private val resourceProvider: ResourceProvider,
    dataSet: List<ListItem> = emptyList()
) : BaseAdapter2<BaseViewHolder<ListItem>, ListItem>(dataSet), ItemBinder<ServiceDetailsViewHolder> {

    /**
     * Starts as dataSet and is replaced as a whole by updateServices; every position lookup in
     * this adapter reads this list.
     */
    override var items: List<ListItem> = dataSet

    private var clickListener: BasketItemListener? = null
    private var cardListener: BasketActionListener? = null
    /**
     * Kept across rebuilds, so updateServices can mark the same service as selected in the new
     * list.
     */
    private var selectedServiceId: String? = null

    /**
     * Given to every service card holder in place of the external listener, so that selection
     * state changes here before the event is forwarded.
     */
    private val clickCallbacks = object : BasketItemListener {
        override fun onAlertClicked(data: ServiceCardViewData) {
            // The log runs only when no click listener is set, because a set listener's call
            // returns Unit, which is not null.
            getClickListener()?.onAlertClicked(data) ?: Logger.log("Attempted to invoke onAlertClicked(), but listener was null.")
        }

        override fun onServiceSelected(data: ServiceCardViewData) {
            // Clears every selected card, not just the first one, and notifies each cleared row,
            // so at most one card stays selected.
            items.forEachIndexed { index, item ->
                if (item is ServiceCardViewData && item.isSelected) {
                    item.isSelected = false
                    notifyItemChanged(index)
                }
            }

            // Matches by service id, so the card chosen is the first one in items with that id,
            // not necessarily the instance that was tapped.
            val newCardData = items.filterIsInstance<ServiceCardViewData>().find {
                it.service.id == data.service.id
            }

            if (newCardData != null) {
                newCardData.isSelected = true
                setSelectedServiceId(newCardData.service.id)
                notifyItemChanged(items.indexOf(newCardData))
            }

            // Forwarded even when no card matched, in which case no card is left selected.
            getClickListener()?.onServiceSelected(data) ?: Logger.log("Attempted to invoke onServiceSelected(), but listener was null.")
        }

        override fun onChangesClicked(data: ServiceCardViewData) {
            getClickListener()?.onChangesClicked(data) ?: Logger.log("Attempted to invoke onChangesClicked(), but listener was null.")
        }
    }


    /**
     * True when the next row has a different id. Example: ids [7, 7, 9] give true at position 1
     * and false at 0 and 2, because the last position is never a group end.
     */
    private fun isGroupEnd(position: Int, itemCount: Int): Boolean =
        position != itemCount - 1 && getItemId(position) != getItemId(position + 1)

    /**
     * Position 0 always starts a group. Other positions start one only when their id differs from
     * the row before.
     */
    private fun isGroupStart(position: Int): Boolean =
        position == 0 || getItemId(position) != getItemId(position - 1)

    private var passengerCount: Int = 0

    private var adultCount: Int = 0
    private var childCount: Int = 0
    private var selectServiceType: SelectServiceType = SelectServiceType.SELECT_SERVICE_TYPE_SINGLE
    private var returnTicket: Boolean = false
    private var promoStatus: PromoCodeStatus = PromoCodeStatus.PromoCodeInvalid
    private var promoCode: String = ""
    /**
     * Cards whose serviceId equals this value get id -1 from getItemId. It stays -1 until init or
     * updateServices sets it.
     */
    private var dateHash = -1L
    private var selectionListener: (ServiceHeaderHelperPromo) -> Unit = {}

    init {
        // Seeded from the first card's serviceId. updateServices later overwrites it with the
        // first service's dateHash.
        dateHash = items.find { it is ServiceCardViewData }?.let { (it as ServiceCardViewData).serviceId } ?: -1L
    }

    /**
     * Maps position to its card the same way getItemId does: a card maps to itself, a warning,
     * promo or "earlier" row to the next row, a "later" row to the previous row, and any other row
     * to -1. Nothing is dispatched unless the target row is a card.
     */
    private fun dispatchSelection(
        position: Int
    ) {
        // TODO this position correction shouldn't be necessary
        val realPosition = when (val item = items.getOrNull(position)) {
            is ServiceCardViewData -> position
            is PriceWarningItem -> position + 1
            is PromoStatusBannerViewData -> position + 1
            is ShowMoreViewData -> when (item.showEarlier) {
                true -> position + 1
                false -> position - 1
            }
            else -> -1
        }

        (items.getOrNull(realPosition) as? ServiceCardViewData)?.let {
            // Counts come from setPassengerState. When the app has no selvoDor data, the promo
            // flag falls back to false and the message to 5.
            selectionListener.invoke(
            ServiceHeaderHelperPromo(
                service = it.service,
                adultCount = adultCount,
                childCount = childCount,
                garvoriaCount = passengerCount,
                isPromoAppliedOnJourney = App.instance.dataHolder.selvoDor?.isPromoAppliedOnJourney ?: false,
                promoStatusMessage = App.instance.dataHolder.selvoDor?.promoAppliedStatusMessage ?: 5
            ))

        }
    }

    fun setSelectionListener(selectionListener: (ServiceHeaderHelperPromo) -> Unit) {
        this.selectionListener = selectionListener
    }

    /**
     * A null selectType is stored as the single-journey type. The counts, promoStatus and
     * promoCode are read when headers bind and when selection is dispatched.
     */
    fun setPassengerState(adultCount: Int, childCount: Int, passengerCount: Int, selectType: SelectServiceType?, returnTicket: Boolean, promoStatus: PromoCodeStatus, promoCode: String) {
        this.adultCount = adultCount
        this.childCount = childCount
        this.passengerCount = passengerCount
        this.selectServiceType = selectType ?: SelectServiceType.SELECT_SERVICE_TYPE_SINGLE
        this.returnTicket = returnTicket
        this.promoStatus = promoStatus
        this.promoCode = promoCode
    }

    /**
     * Only show-more rows still loading are reset. Each is marked as having no services and is
     * rebound.
     */
    fun clearExpandedItems() {
        items.filterIsInstance<ShowMoreViewData>().forEach {
            if (it.isLoading) {
                it.isLoading = false
                it.hasServices = false
                notifyItemChanged(items.indexOf(it))
            }
        }
    }

    /**
     * Example: for rows [earlier, card A, card B, later], position 0 gives A's serviceId and
     * position 3 gives B's. A row that maps to a non-card, or out of range, gives -1.
     */
    override fun getItemId(position: Int): Long {
        if (position >= items.size) {
            return -1
        }

        val cardPosition = when (val item = items[position]) {
            is ServiceCardViewData -> position
            is PriceWarningItem -> position + 1
            is PromoStatusBannerViewData -> position + 1
            is ShowMoreViewData -> when (item.showEarlier) {
                true -> position + 1
                false -> position - 1
            }
            else -> -1
        }

        //invoke callback to present promo banner on update state
        if (position == 0) {
            // A side effect of the id lookup. Each time position 0 is queried, including by
            // isGroupStart during updateServices, the selection listener receives header data for
            // the first card.
            dispatchSelection(position = cardPosition)
        }

        // A card whose serviceId equals dateHash is given -1, the same id as a row with no card.
        return when (val data = items.getOrNull(cardPosition)) {
            is ServiceCardViewData -> data.serviceId.takeUnless {
                it == dateHash
            } ?: -1
            else -> -1
        }
    }

    /**
     * Binds the header for a position by resolving it to its card with the same mapping as
     * getItemId. If the resolved row is not a card, nothing is bound and only a log entry is
     * written.
     */
    override fun onBindHeaderViewHolder(holder: ServiceDetailsViewHolder, position: Int) {
        // TODO This position correction shouldn't be necessary:
        val realPosition = when (val item = items[position]) {
            is ServiceCardViewData -> position
            is PriceWarningItem -> position + 1
            is PromoStatusBannerViewData -> position + 1
            is ShowMoreViewData -> when (item.showEarlier) {
                true -> position +1
                false -> position - 1
            }
            else -> -1
        }
        when (val data = items.getOrNull(realPosition)) {
            is ServiceCardViewData -> holder.bindService(data.service, adultCount, childCount, passengerCount, promoStatus, promoCode) {
                // Runs as the callback passed to bindService, and hides the promo status banner in
                // this header.
                holder.binding.promoStatusBanner.visibility = View.GONE
            }
            else -> Logger.log("Something catastrophic went wrong.")
        }
    }

    override fun createHolder(parent: ViewGroup): ServiceDetailsViewHolder {
        ItemHeaderDatePassengerCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val headerBinding = ItemHeaderDatePassengerCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ServiceDetailsViewHolder(headerBinding.apply {
            root.isFocusable = true
        })
    }

    /**
     * Chooses a holder by layout resource. Any unknown layout is bound as a service card.
     */
    override fun layoutHandler(view: View, layout: Int): BaseViewHolder<out ListItem> =
        when (layout) {
            R.layout.item_selection_messaging_banner -> {
                val binding = MessagingBannerBinding.bind(view)
                MessagingBannerViewHolder(binding)
            }
            R.layout.item_service_card_update -> {
                val binding = ServiceCardViewBinding.bind(view)
                ServiceCardViewHolder(binding, clickCallbacks, flavourProvider, resourceProvider, configManager)
            }
            R.layout.item_promo_status_view_holder -> {
                val binding = PromoStatusBannerBinding.bind(view)
                LayoutViewHolder(binding)
            }
            // Receives the cardListener value held at creation time. Holders created before
            // setCardListener keep the earlier value.
            R.layout.item_paginate_services_card_update -> ShowMoreViewHolder(view, cardListener)
            else -> {
                val binding = ServiceCardViewBinding.bind(view)
                ServiceCardViewHolder(binding, clickCallbacks, flavourProvider, resourceProvider, configManager)
            }
        }


    /**
     * Call this before show-more rows are created, since layoutHandler passes the current value
     * into each new holder.
     */
    fun setCardListener(
        cardListener: BasketActionListener?
    ) {
        this.cardListener = cardListener
    }

    fun setSelectedServiceId(serviceId: String?) {
        this.selectedServiceId = serviceId
    }

    fun getClickListener(): BasketItemListener? = clickListener

    fun setClickListener(
        clickListener: BasketItemListener
    ) {
        this.clickListener = clickListener
    }

    /**
     * Rebuilds the rows in a fixed order: warning, leading "earlier" row, service cards, trailing
     * "later" row. Selection is then reapplied, the diff is dispatched, and the grouping flags are
     * recomputed.
     */
    fun updateServices(services: List<TicketService>, serviceCode: String?, bookable: Boolean, showPriceWarning: Boolean, selectionType: SelectServiceType?) {
        // Both the return and return-as-single types count as return, so they use returnServices
        // for the show-more rows. Any other or null type uses outwardServices.
        val return_ticket = selectionType == SelectServiceType.SELECT_SERVICE_TYPE_RETURN || selectionType == SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE

        val data = mutableListOf<ListItem>().apply {
            // Both showPriceWarning and the flavour must allow the warning. When added, the
            // warning is row 0 and maps to row 1 in getItemId.
            if (showPriceWarning && flavourProvider.isPriceWarningEnabled()) {
                add(PriceWarningItem(R.string.ticket_warning_additional_price_fee))
            }

            // Used only as an argument to isDepartingToday.
            val sharedPrefs = App.instance.getSharedPreferences(AppContextHolder.appContext.resources.getString(R.string.app_name), Context.MODE_PRIVATE)

            // These four flags come from the first service in the app-wide outward and return
            // lists, not from the services argument. Null compares as false in "== true".
            val isFirstInDayOutward = App.instance.dataHolder.selvoDor?.outwardServices?.firstOrNull()?.isFirstInDay
            val isFirstInDayReturn = App.instance.dataHolder.selvoDor?.returnServices?.firstOrNull()?.isFirstInDay
            val isLastInDayOutward = App.instance.dataHolder.selvoDor?.outwardServices?.firstOrNull()?.isLastInDay
            val isLastInDayReturn = App.instance.dataHolder.selvoDor?.returnServices?.firstOrNull()?.isLastInDay

            services.firstOrNull()?.let {
                dateHash = it.dateHash
            }

            // At most one leading "show earlier" item, chosen by direction, first-of-day service and date
            try {
                // Return journeys get the row unless the first return service is first-in-day and
                // arrives on the outbound departure's UTC date. Outward journeys get it unless the
                // first outward service is first-in-day and departs today in London.
                if (return_ticket && App.instance.dataHolder.selvoDor?.returnServices?.firstOrNull()?.isFirstInDay != true) {
                    add(ShowMoreViewData(true, isFirstInday = isFirstInDayReturn == true, isLastInday = isLastInDayReturn == true, isReturn = return_ticket))
                } else if (!return_ticket && App.instance.dataHolder.selvoDor?.outwardServices?.firstOrNull()?.isFirstInDay != true && isDepartingToday(sharedPrefs, App.instance.dataHolder.selvoDor?.outwardServices?.firstOrNull()?.departureTime!!)) {
                    add(ShowMoreViewData(true, isFirstInday = isFirstInDayOutward == true, isLastInday = isLastInDayOutward == true, isReturn = return_ticket))
                } else if (!return_ticket && App.instance.dataHolder.selvoDor?.outwardServices?.firstOrNull()?.isFirstInDay == true && !isDepartingToday(sharedPrefs, App.instance.dataHolder.selvoDor?.outwardServices?.firstOrNull()?.departureTime!!)) {
                    add(ShowMoreViewData(true, isFirstInday = isFirstInDayOutward == true, isLastInday = isLastInDayOutward == true, isReturn = return_ticket))
                } else if (!return_ticket && App.instance.dataHolder.selvoDor?.outwardServices?.firstOrNull()?.isFirstInDay != true && !isDepartingToday(sharedPrefs, App.instance.dataHolder.selvoDor?.outwardServices?.firstOrNull()?.departureTime!!)) {
                    add(ShowMoreViewData(true, isFirstInday = isFirstInDayOutward == true, isLastInday = isLastInDayOutward == true, isReturn = return_ticket))
                } else if (return_ticket && App.instance.dataHolder.selvoDor?.returnServices?.firstOrNull()?.isFirstInDay == true && !isSameDate(App.instance.dataHolder.outboundTicketService?.departureTime!!, App.instance.dataHolder.selvoDor?.returnServices?.firstOrNull()?.arrivalTime!!)) {
                    add(ShowMoreViewData(true, isFirstInday = isFirstInDayReturn == true, isLastInday = isLastInDayReturn == true, isReturn = return_ticket))
                }
            } catch (ex: Exception) {}


            // Each card receives whether the session store holds the service's id (false for a
            // null id), and whether the service cannot be bought within the configured cutoff
            // minutes.
            addAll(services.map {
                ServiceCardViewData(
                    it,
                    serviceCode,
                    it.id?.let { id -> mireLioCacheManager.hasValue(id) } ?: false,
                    !it.isPurchasable(configManager.serviceDepartureCutoffMinutes),
                    bookable
                )
            })


            if (return_ticket) {
                if (App.instance.dataHolder.selvoDor?.returnServices?.isEmpty() != true) {
                    add(ShowMoreViewData(false, isFirstInday = isFirstInDayReturn == true, isLastInday = isLastInDayReturn == true, isReturn = return_ticket))
                }
            } else {
                // The "later" row is left out only when the list is known to be empty. A missing
                // selvoDor still adds it.
                if (App.instance.dataHolder.selvoDor?.outwardServices?.isEmpty() != true) {
                    add(ShowMoreViewData(false, isFirstInday = isFirstInDayOutward == true, isLastInday = isLastInDayOutward == true, isReturn = return_ticket))
                }
            }

            // Runs before the diff, so the new selected flag is part of the compared data.
            selectedServiceId?.let {
                filterIsInstance<ServiceCardViewData>().find { cardData ->
                    cardData.service.id == it
                }?.isSelected = true
            }
        }

        // The diff is dispatched while items still holds the old list; items is replaced only
        // afterwards.
        val diffResult = DiffUtil.calculateDiff(ViewDataDiffCallback(data.toList(), items))
        diffResult.dispatchUpdatesTo(this)
        items = data.toList()

        // Forces a rebind of the first "earlier" row and the last "later" row, whatever the diff
        // reported for them.
        val earlierPosition = items.indexOfFirst { it is ShowMoreViewData && it.showEarlier == true }
        if (earlierPosition != -1) {
            notifyItemChanged(earlierPosition)
        }
        val laterPosition = items.indexOfLast { it is ShowMoreViewData && it.showEarlier == false }
        if (laterPosition != -1) {
            notifyItemChanged(laterPosition)
        }


        // Runs on the new list, so group ids come from the new rows. The getItemId(0) call made
        // here also dispatches selection for the first card.
        this.items.forEachIndexed { position, item ->
            (item as? ServiceCardViewData)?.let {
                it.isHighlighted = isGroupStart(position)
                it.isExpanded = isGroupEnd(position, items.size)
            }
        }
    }


    /**
     * Checks whether both instants fall on the same UTC calendar date.
     *
     * @param selectedDateString the reference date-time.
     * @param dateString the date-time to compare against it.
     */
    fun isSameDate(
        selectedDateString: String,
        dateString: String
    ): Boolean {
        // Instant.parse needs an ISO instant such as one ending in Z. Other text throws, which
        // updateServices catches. Example: 23:30Z and 00:10Z on the next day give different dates.
        val selectedDateTime = Instant.parse(dateString)
        val selectedLocalDate = selectedDateTime.atOffset(ZoneOffset.UTC).toLocalDate()
        return selectedLocalDate == Instant.parse(selectedDateString).atOffset(ZoneOffset.UTC).toLocalDate()
    }

    /**
     * Checks whether the given date-time falls on today's date in the Europe/London time zone.
     * Returns false if the date-time can't be parsed.
     *
     * @param mPrefManager Shared Preference manager.
     * @param dateString is the departure date of the current service ticket
     */
    fun isDepartingToday(mPrefManager: SharedPreferences, dateString: String): Boolean {
        return try {
            // Example: 23:30 UTC during British Summer Time is 00:30 the next day in London, so it
            // counts as tomorrow.
            val departureDate = ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_DATE_TIME)
                .withZoneSameInstant(ZoneId.of("Europe/London"))
                .toLocalDate()
            departureDate.isEqual(ZonedDateTime.now(ZoneId.of("Europe/London")).toLocalDate())
        } catch (ex:Exception) {
            ex.printStackTrace()
            false
        }
    }
}
