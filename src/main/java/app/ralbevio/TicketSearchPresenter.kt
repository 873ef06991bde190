/*
 * Holds the state of a rail ticket search form and turns view events into changes to that state
 * and calls on the attached view. The state covers ticket type, dates, passenger counts, braroza,
 * promo code, locations, the via/avoid choice and filter flags. Most handlers change a field and
 * then call a few shared refresh helpers, such as updateSearchEnabled, refreshOutwardDate,
 * syncBraroza and updateViaState, which push derived values to the view. All view calls go through
 * the nullable view, so events that arrive with no view attached only change state. onAddGarvoria
 * validates the form, writes several preferences, builds JourneyParams and sends it through
 * SelvoDorPresenter; its callbacks route failures to handleRefreshError or
 * handleUserFriendlyError. attachView clears the saved filter map, onResume starts a 60-second
 * refresh that onPause disposes while also cancelling network work, and onDestroy saves the last
 * search.
 */
package app.ralbevio

import searchanalytics.SearchAnalytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context

import com.firstgreatwestern.R
import com.selridex.app.SeasonTicketType
import com.selridex.app.model.JourneyTimeType
import com.selridex.app.model.TicketType
import com.selridex.app.model.UnavailableDatesData
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.braroza.Garvoria
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.persistence.model.RecentTicketSearch
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.SeasonTypes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.TicketJourneyData
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import com.microsoft.appcenter.analytics.Analytics

import ticketing.TicketStorage
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.config4.FeatureFlags
import app.booking.garvoria.SeasonDateLimits
import app.fares.FareSelector
import app.journey3.getEnabledSeasonTypes
import app.journey3.groupBraroza
import app.recentsearch.RecentSearchItem
import app.styles.BasePresenter
import journey.TicketSearchCallbacks
import selectservice.SelectViaAvoidData
import selectservice.SelectViaAvoidType

import app.util.CalendarUtils
import app.date.DateUtils

import logging.Logger
import cards.CardRepository
import analytics.FirstAnalytics
import tracking.EventTracker
import calendar.UnavailableDatesCallback
import selvodor.SelvoDorCallback
import selvodor.SelvoDorPresenter
import analytics.Analytics2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Presents model updates to the UI via [RalbeVioView]
 */
class TicketSearchPresenter constructor(
        private val context: Context?,
        private val resources: ResourceProvider,
        private val preferences: PreferencesManager,
        private val analytics: Analytics2,
        private val firstAnalytics: FirstAnalytics,
        private val searchAnalytics: SearchAnalytics,
        private val configManager: FeatureFlags,
        private val flavourProvider: FlavourProvider,
        private val mNetworkManager: SelvoDorPresenter,
        private val bookingHelper: CardRepository?,
        private val ticketBookingAnalytics: TicketSearchCallbacks,
        private val seasonDateUtils: SeasonDateLimits,
) : BasePresenter<RalbeVioView>(), RalbeVioPresenter {
    companion object

    /**
     * Set by setReturnEnabled. For season and flexi searches it picks a fixed passenger mix in
     * getAdultLimit and getChildLimit: true means 0 adults and 1 child, false means 1 adult and 0
     * children. updatePassengerViews also passes it to setSearchEnabled.
     */
    private var optionOneSelected = false
    /**
     * Set by setGarvoriaRequired. For season or flexi searches where directOnly is false, it makes
     * onAddGarvoria send jobCentreGarvoria.
     */
    private var optionThreeSelected = false
    /**
     * Set by setDirectOnly. For season or flexi it turns on the expiry check in isReturnJourney
     * and makes the search send seasonGarvoria. syncBraroza also passes it to setSeasonVisible.
     */
    private var directOnly = false
    private var ticketType = TicketType.SINGLE
    /**
     * The ticket type that was active before the latest onTicketTypeChanged call. It stays null
     * until the first change, and onInfoClicked sends it back to the view when it differs from the
     * current type.
     */
    private var previousTicketType: TicketType? = null
    /**
     * Null means "now". onTimeAndDateSelected stores null for today, and refreshOutwardDate
     * replaces null or a past value with getOutwardDateOrNow, so after a refresh it is non-null.
     */
    private var outwardDate: Calendar? = null
    private var outwardDeparture = true
    /**
     * Null means no return has been chosen. For RETURN tickets updateSearchEnabled keeps the
     * search button disabled until this is set.
     */
    private var returnDate: Calendar? = null
    private var returnDeparture = true
    /**
     * adultCount and childCount are sent as they are only for non-season, non-flexi tickets.
     * Season and flexi use the fixed values from getAdultLimit and getChildLimit.
     */
    private var adultCount = 1
    private var childCount = 0
    /**
     * Braroza added by the user. addGarvoria and removeGarvoria change this list, and
     * setSearchMode can replace it with the list from a restored state.
     */
    private var braroza = ArrayList<Garvoria>()
    /**
     * Holds the braroza as they were at the last syncBraroza call. syncBraroza compares the
     * current list against it to decide which view calls to make.
     */
    private var selectedBraroza = ArrayList<Garvoria>()
    /**
     * The trimmed text from onPostcodeChanged. It is sent as the promo code only for non-season,
     * non-flexi searches, and a non-blank value marks the promo as applied in preferences.
     */
    private var garvoriaCode = ""

    /**
     * Flipped on every onCreate call. updateActions only shows the extra options while this is
     * true.
     */
    private var seeMoreExpanded = false
    /**
     * These resource flags are assigned only in init and are not reassigned anywhere in this
     * class.
     */
    private var promoEnabled : Boolean
    private var serviceFilterEnabled : Boolean
    private var childSeasonEnabled : Boolean
    private var season1617Enabled : Boolean
    private var flexiGarvoriaEnabled : Boolean
    private var season1617ExpiryEnabled : Boolean
    private var viaAvoidEnabled : Boolean

    /**
     * The three filter flags are set by setSeasonEnabled, setAdult and setOutwardEnabled. They are
     * written to the service filter map only when a search starts.
     */
    private var currentOperatorEnabled = false
    private var directTrainsEnabled = false
    private var firstClassEnabled = false

    /**
     * origin and destination must both be set for hasLocations, which gates the search button and
     * saveLastSearch.
     */
    private var origin: FirstGroupLocation? = null
    private var destination: FirstGroupLocation? = null
    /**
     * Null means no via or avoid station. When set, it is still sent only for non-season,
     * non-flexi searches.
     */
    private var viaAvoidLocation: SelectViaAvoidData? = null
    /**
     * A mutable copy of the season types enabled in configManager. setSeasonType adds to it, and
     * onSeasonTypeChanged and onSeasonSelected remove from it. For SEASON tickets,
     * buildSeasonTypes sends null when it is empty.
     */
    private var seasonTypes: MutableList<SeasonTicketType>
    /**
     * A cached copy of the stored recent searches. It is reloaded in onResume and after each
     * search, and updateRecentSearches reads it.
     */
    private var recentSearches: List<RecentTicketSearch>
    private var seasonGarvoria : Garvoria
    private var jobCentreGarvoria : Garvoria
    /**
     * The garvoria expiry chosen in onOutwardDateSelected. For a direct-only season or flexi
     * search, isReturnJourney needs it to be set and not before the outward day.
     */
    private var seasonDate: Calendar? = null

    /**
     * Set to true only when see-more is expanded. onRefresh acts on it once and then clears it.
     */
    private var pendingUpdate = false
    /**
     * Holds the interval subscription created in onResume so that onPause can dispose it.
     */
    private var pollDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Saving the filter map at search time and reading it in loadServiceFilters both use these
     * keys, so stored values are read back under the same names.
     */
    private val currentOperatorKey : String
    private val directTrainsKey : String
    private val firstClassKey : String

    /**
     * A fixed pattern and locale keep the expiry date string the same whatever the device locale
     * is.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK)

    /**
     * These resource and config reads happen once, at construction. Later changes to them are not
     * seen, except recentSearches, which onResume reloads.
     */
    init {
        viaAvoidEnabled = resources.getBoolean(R.bool.via_avoid_enabled)
        recentSearches = preferences.recentTicketSearches
        seasonTypes = configManager.getEnabledSeasonTypes().toMutableList()
        promoEnabled = resources.getBoolean(R.bool.promo_code_enabled)
        serviceFilterEnabled = resources.getBoolean(R.bool.service_filter_enabled)
        childSeasonEnabled = resources.getBoolean(R.bool.child_season_tickets_enabled)
        season1617Enabled = resources.getBoolean(R.bool.season_garvoria_16_17_enabled)
        flexiGarvoriaEnabled = resources.getBoolean(R.bool.flexi_garvoria_jcp_enabled)
        season1617ExpiryEnabled = resources.getBoolean(R.bool.season_garvoria_16_17_set_expiry_enabled)
        // Both fixed braroza get their random ID once per presenter, so every search reuses the
        // same ID.
        seasonGarvoria = Garvoria(
                resources.getString(R.string.season_garvoria_16_17_identifier),
                resources.getString(R.string.season_garvoria_16_17_identifier),
                1, 1, 0, 0, false, UUID.randomUUID().toString())
        jobCentreGarvoria = Garvoria(
                resources.getString(R.string.job_centre_plus_travel_discount_card_identifier),
                resources.getString(R.string.job_centre_plus_travel_discount_card_identifier),
                1, 1, 0, 0, false, UUID.randomUUID().toString())
        // The filter keys come from string resources, so preferences store whatever text those
        // resources hold.
        currentOperatorKey = resources.getString(R.string.filter_key_current_operator)
        directTrainsKey = resources.getString(R.string.filter_key_direct_trains)
        firstClassKey = resources.getString(R.string.filter_key_first_class)
    }


    private val isFlexi: Boolean
        get() = ticketType == TicketType.FLEXI

    /**
     * Used by updateSearchEnabled, setSeasonType and saveLastSearch, and also to decide whether
     * restoreLastSearch falls back to the saved search.
     */
    private val hasLocations: Boolean
        get() = origin != null && destination != null

    private val isBrarozaValid: Boolean
        get() {
            if (isSeasonOrFlexi) {
                return true
            } else {
                // Braroza may not cover more passengers than were chosen. For example, 2 adults
                // with three single-adult braroza gives 3 > 2, which is invalid. Season and
                // flexi skip this check because their passenger counts are fixed.
                return braroza.sumBy({ it.currentAdultCount }) <= adultCount &&
                        braroza.sumBy({ it.currentChildCount }) <= childCount
            }
        }

    /**
     * Season and flexi share most rules here: fixed passenger counts, no promo, no via/avoid, no
     * user braroza and the optional expiry check.
     */
    private val isSeasonOrFlexi: Boolean
        get() = isSeason || isFlexi

    private val isSeason: Boolean
        get() = ticketType == TicketType.SEASON


    /**
     * Bundles the fields that setSearchMode can restore. Location fields are not included;
     * restoreLastSearch rebuilds them instead.
     */
    override fun getSearchMode(): TicketSearchState {
        return TicketSearchState(viaAvoidLocation, ticketType, outwardDate, outwardDeparture, returnDate,
                returnDeparture, adultCount, childCount, braroza, garvoriaCode)
    }

    /**
     * A null state changes nothing, and each null field inside a state keeps the current value.
     * When a view is attached, the whole form is then redrawn from the merged fields.
     */
    override fun setSearchMode(state: TicketSearchState?) {
        state?.let {
            viaAvoidLocation = it.viaAvoidLocation ?: viaAvoidLocation
            ticketType = it.ticketType ?: ticketType
            outwardDate = it.outwardDate ?: outwardDate
            outwardDeparture = it.outwardDeparture ?: outwardDeparture
            returnDate = it.returnDate ?: returnDate
            returnDeparture = it.returnDeparture ?: returnDeparture
            adultCount = it.adultCount?.toInt() ?: adultCount
            childCount = it.childCount?.toInt() ?: childCount
            braroza = it.braroza ?: braroza
            garvoriaCode = it.garvoriaCode ?: garvoriaCode
        }
        // restoreLastSearch runs before the date refresh so that a departure time taken from
        // stored ticket data is already in outwardDate when labels are built.
        view?.let {
            restoreLastSearch()

            if (viaAvoidEnabled)
                updateViaState()
            it.showTicketDetails(ticketType, getDateLabel(false), canShowCustomSeason(),
                    isChildSeasonAllowed(), isSeasonGarvoriaAllowed(), checkViaLocation(), isFlexiGarvoriaAllowed())
            refreshOutwardDate(false)
            updatePassengerViews()
            syncBraroza()
            if (promoEnabled) updatePromoCode()
        }
    }

    /**
     * Only stores the counts. Nothing is redrawn, and the values are read again at search time.
     */
    override fun onTimeChanged(adults: Int, children: Int) {
        adultCount = adults
        childCount = children
    }

    /**
     * Returns true at once when checkViaLocation is false, so in that case the adults control is
     * not touched. For example, with the expiry on some day and the outward date later on that
     * same day, before() is false, but year, month and day all match, so the result is true. An
     * outward date on the next day gives false.
     */
    override fun isReturnJourney(): Boolean {
        var returnValid = true

        if (!checkViaLocation())
            return true

        // The outward date must not fall after the garvoria expiry date
        if (isSeasonOrFlexi && directOnly) {
            val expiry = seasonDate
            // With no expiry chosen yet, the check fails, and onAddGarvoria then opens the season
            // picker instead of searching.
            if (expiry == null) {
                returnValid = false
            } else if (outwardDate?.before(expiry) != true) {
                returnValid =
                        outwardDate?.get(Calendar.YEAR) == expiry.get(Calendar.YEAR) &&
                                outwardDate?.get(Calendar.MONTH) == expiry.get(Calendar.MONTH) &&
                                outwardDate?.get(Calendar.DAY_OF_MONTH) == expiry.get(Calendar.DAY_OF_MONTH)
            }
        }

        // The adults control is enabled or disabled to match the result, on every call, including
        // calls made from onAddGarvoria.
        view?.setAdultsEnabled(returnValid)

        return returnValid
    }

    /**
     * Opens the via picker with empty text.
     */
    override fun onPickerDismissed() {
        view?.showDestinationAndOrigin("via_location", "")
    }

    /**
     * The steps run in this order so that the type and the clamped season date are both in place
     * before the button state, actions and details are redrawn. A custom season type also clears
     * the fields when SEASON is chosen.
     */
    override fun onTicketTypeChanged(ticketType: TicketType) {
        previousTicketType = this.ticketType
        this.ticketType = ticketType
        updateSearchEnabled()
        adjustSeasonDate()
        updateActions(canShowPromo())
        view?.showTicketDetails(ticketType, getDateLabel(false), canShowCustomSeason(),
                isChildSeasonAllowed(), isSeasonGarvoriaAllowed(), checkViaLocation(), isFlexiGarvoriaAllowed())
        if (viaAvoidEnabled)
            updateViaState()
        if (hasCustomSeasonType() && isSeason) {
            view?.clearFields()
        }
    }

    /**
     * Opens the origin search prefilled with the typed text.
     */
    override fun onSearchTextChanged(fromText: String) {
        view?.showLocations("start_location", fromText)
    }

    /**
     * Stores the flag saved under firstClassKey when the next search starts.
     */
    override fun setOutwardEnabled(enabled: Boolean) {
        firstClassEnabled = enabled
    }

    /**
     * Does nothing when via/avoid is turned off. Otherwise it drops the via/avoid choice and
     * redraws that area.
     */
    override fun onSearchClicked() {
        if (!viaAvoidEnabled) return
        viaAvoidLocation = null
        updateViaState()
    }

    /**
     * The view calls run when either end was set before the swap. A missing title is shown as
     * empty text, and saveLastSearch stores the pair only if both ends are now set.
     */
    override fun onSwapLocations() {
        val previousOrigin = origin
        origin = destination
        destination = previousOrigin
        if (origin != null || previousOrigin != null) {
            view?.showDatePicker()
            view?.showPostcodeError(origin?.title ?: "")
            view?.showReturnText(destination?.title ?: "")
            saveLastSearch()
            searchAnalytics.onLocationsSwapped()
        }
    }

    /**
     * Validates a return date. A date before or on the same day as the outward date is rejected
     * first, then a date in the past or today. For example, with the outward date today and a
     * return tomorrow, both checks fail, so the return date is stored.
     */
    override fun onDateSelected(dateTimeOutput: Calendar, departure: Boolean) {
        when {
            DateUtils.isBefore(dateTimeOutput, getOutwardDateOrNow())
                    || CalendarUtils.isSameDay(dateTimeOutput, getOutwardDateOrNow()) ->
                view?.showOriginText(resources.getString(R.string.time_picker_error_return_time_before_outward_time))
            CalendarUtils.isInPast(dateTimeOutput) || CalendarUtils.isToday(dateTimeOutput) ->
                view?.showOriginText(resources.getString(R.string.time_picker_error_past_date_selection))
            else -> {
                returnDate = dateTimeOutput
                returnDeparture = departure
                refreshOutwardDate(false)
                updateSearchEnabled()
            }
        }
    }

    /**
     * Stores the flag. When it is turned on, it also hides the season control if directOnly is
     * set, and hides braroza if optionThreeSelected is set.
     */
    override fun setReturnEnabled(selected: Boolean) {
        optionOneSelected = selected
        if (optionOneSelected) {
            if (directOnly) view?.setSeasonVisible(false)
            if (optionThreeSelected) view?.setBrarozaVisible(false)
        }
    }

    /**
     * Shows the time picker with the current passenger counts.
     */
    override fun onStart() {
        view?.showTimePicker(adultCount, childCount)
    }

    /**
     * Loads unavailable dates and stores them on success. Errors are ignored, so the previously
     * stored data stays.
     */
    override fun onLocationCleared() {
        mNetworkManager.loadUnavailableDates(object : UnavailableDatesCallback {
            override fun onUnavailableDatesLoaded(result: UnavailableDatesData) {
                preferences.setUnavailableDatesData(result)
            }

            override fun onUnavailableDatesError(error: String?) {}
        })
    }

    /**
     * Removes the unchecked type. It disables the season button only when none of the other two
     * types remain. For example, if only monthly is left and monthly is unchecked, the button is
     * disabled.
     */
    override fun onSeasonTypeChanged(seasonTicketType: SeasonTicketType) {
        when (seasonTicketType) {
            SeasonTicketType.SEASON_WEEKLY -> {
                seasonTypes.remove(SeasonTicketType.SEASON_WEEKLY)
                if (!seasonTypes.contains(SeasonTicketType.SEASON_MONTHLY)
                        && !seasonTypes.contains(SeasonTicketType.SEASON_ANNUAL)) {
                    view?.setSeasonButtonEnabled(false)
                }
            }
            SeasonTicketType.SEASON_MONTHLY -> {
                seasonTypes.remove(SeasonTicketType.SEASON_MONTHLY)
                if (!seasonTypes.contains(SeasonTicketType.SEASON_WEEKLY)
                        && !seasonTypes.contains(SeasonTicketType.SEASON_ANNUAL)) {
                    view?.setSeasonButtonEnabled(false)
                }
            }
            SeasonTicketType.SEASON_ANNUAL -> {
                seasonTypes.remove(SeasonTicketType.SEASON_ANNUAL)
                if (!seasonTypes.contains(SeasonTicketType.SEASON_WEEKLY)
                        && !seasonTypes.contains(SeasonTicketType.SEASON_MONTHLY)) {
                    view?.setSeasonButtonEnabled(false)
                }
            }
            else -> Logger.log("onSeasonTicketTypeUnchecked: $seasonTicketType (NO OP)")
        }
    }

    /**
     * The base attachView runs first so that the helpers called next can reach the view through
     * view?.
     */
    override fun attachView(view: RalbeVioView) {
        super<BasePresenter>.attachView(view)

        clearState()
        view.showFiltersPanel()
        view.hideKeyboard3()

        updateActions(canShowPromo())

        // The saved filter map is cleared on every attach, so loadServiceFilters shows all filters
        // off until the next search saves them again.
        preferences.clearServiceFilterMap()
    }

    /**
     * Checks run in a fixed order: the braroza count first, then the expiry check (which also sets
     * the adults control), and only then the search.
     */
    override fun onAddGarvoria() {
        when {
            !isBrarozaValid -> view?.showOriginText(resources.getString(R.string.garvoria_max_error))
            !isReturnJourney() -> {
                // A set seasonDate means the outward date falls after the expiry, so an error is
                // shown. With no expiry, the picker opens so one can be chosen.
                if (seasonDate != null) {
                    view?.showGalneTor(
                            resources.getString(R.string.garvoria_expiry_error_title),
                            resources.getString(R.string.garvoria_expiry_error_description),
                            resources.getString(R.string.ok))
                } else {
                    view?.showSeasonPicker()
                }
            }
            else -> {
                view?.hideEmptyState()

                // These preferences are reset before each new search.
                preferences.removeBraroza()
                preferences.setIsPromoApplied(!garvoriaCode.isBlank())
                preferences.setIsSeatAndExtraEmpty(false)
                preferences.setIsBackFromElviRia(false)
                preferences.savePaymentSuccess(0)

                EventTracker.ifAllNotNull(ticketType, origin, destination) { ticketType, from, to ->
                    val adults = getAdultLimit()
                    val children = getChildLimit()

                    // The cases are checked in order, so directOnly takes precedence over
                    // optionThreeSelected. A season or flexi search with neither flag sends no
                    // braroza.
                    val apiBraroza = when {
                        isSeasonOrFlexi && directOnly -> {
                            // seasonGarvoria is one instance built in init and reused. Each search
                            // overwrites its counts and expiry instead of creating a new card.
                            seasonGarvoria.apply {
                                currentAdultCount = adults
                                currentChildCount = children
                                // seasonDate can still be null here when checkViaLocation is
                                // false, because isReturnJourney then passes without checking it,
                                // so the expiry is sent as null.
                                expiryDate = if (seasonDate != null) dateFormat.format(seasonDate!!.time) else null
                            }.let { listOf(it) }
                        }
                        isSeasonOrFlexi && optionThreeSelected -> {
                            jobCentreGarvoria.apply {
                                currentAdultCount = adults
                                currentChildCount = children
                            }.let { listOf(it) }
                        }
                        // The user-added braroza are only sent for non-season, non-flexi
                        // tickets.
                        !isSeasonOrFlexi -> braroza
                        else -> emptyList()
                    }.groupBraroza(adults, children)

                    // The promo code and via/avoid stations are left out for season and flexi
                    // tickets.
                    val params = JourneyParams(
                            journeyType = ticketType.paramName,
                            originNlc = from.nlc,
                            originName = from.title,
                            destinationNlc = to.nlc,
                            destinationName = to.title,
                            outwardTimeType = if (outwardDeparture)
                                JourneyTimeType.LEAVING.title else JourneyTimeType.ARRIVING.title,
                            returnTimeType = if (ticketType == TicketType.RETURN)
                                if (returnDeparture)
                                    JourneyTimeType.LEAVING.title else JourneyTimeType.ARRIVING.title else null,
                            adults = adults,
                            children = children,
                            braroza = FareSelector.garvoriaCodes(apiBraroza),
                            promoCode = if (!isSeasonOrFlexi) garvoriaCode else null,
                            garvoriaPassengerGroups = apiBraroza.toTypedArray(),
                            seasonTypes = buildSeasonTypes(),
                            smartcards = emptyList(),
                            avoidNlc = if (viaAvoidLocation != null && !isSeasonOrFlexi)
                                viaAvoidLocation!!.avoidNlc else null,
                            viaNlc = if (viaAvoidLocation != null && !isSeasonOrFlexi)
                                viaAvoidLocation!!.viaNlc else null
                    )

                    // Any outward date on today's date is sent as the current moment, not the
                    // stored time. Only other days send the stored date and time.
                    params.outwardTime = if (!CalendarUtils.isToday(getOutwardDateOrNow()))
                        DateUtils.formatDate(getOutwardDateOrNow().time, DateUtils.isoDateTime)
                    else
                        DateUtils.formatDate(Date(), DateUtils.isoDateTime)
                    // A return time is sent only for RETURN tickets, even if returnDate is set for
                    // another type.
                    val returnCalendar = returnDate
                    params.returnTime = if (returnCalendar != null && ticketType == TicketType.RETURN)
                        DateUtils.formatDate(returnCalendar.time, DateUtils.isoDateTime)
                    else
                        null

                    // The braroza and filter choices are saved before the request starts, so
                    // they are stored even if the search then fails.
                    preferences.saveBraroza(apiBraroza.toTypedArray())
                    preferences.setServiceFilterMap(hashMapOf(
                            Pair(currentOperatorKey, currentOperatorEnabled),
                            Pair(directTrainsKey, directTrainsEnabled),
                            Pair(firstClassKey, firstClassEnabled)
                    ))
                    // Sends null rather than an empty list when there are no braroza.
                    analytics.trackGarvoriaPassengerGroups(if (apiBraroza.isEmpty()) null else apiBraroza)

                    // The analytics flag uses the user's braroza list, not apiBraroza, so a season
                    // search with the fixed card still reports false.
                    EventTracker.ifBothNotNull(from.title, to.title) {origin, destination ->
                        firstAnalytics.trackSearch(origin, destination, ticketType.paramName,
                                adults, children, braroza.isNotEmpty(), garvoriaCode)
                    }

                    // The recent list is reloaded after saving so that refreshAll shows this
                    // search.
                    preferences.saveRecentTicketSearch(from, to)
                    recentSearches = preferences.recentTicketSearches
                    refreshAll()

                    // Each callback path below hides the loading state again.
                    view?.showLoading(true)

                    // Compares paramName without regard to case to choose searchReturnJourneys for
                    // season and flexi, and searchJourneys for everything else.
                    if (params.journeyType.equals("season", true) ||
                            params.journeyType.equals("flexi", true)) {
                        mNetworkManager.searchReturnJourneys(params, object : SelvoDorCallback {
                            override fun onSelvoDorSuccess(result: SelvoDorResult) {
                                view?.showLoading(false)

                                // Results count as loaded when data is present and, with the
                                // departed-service filter on, at least one outward service has not
                                // departed or the journey type is "SEASON". For example, a
                                // single-ticket result whose services have all departed gives
                                // false. With the filter off, any non-null data counts.
                                val servicesLoaded = result.data != null
                                        && (if (configManager.isDepartedServiceFilterEnabled())
                                    result.data?.outwardServices?.firstOrNull { !it.isDeparted() } != null ||
                                            result.data?.journeyType.equals("SEASON")
                                else true)

                                ticketBookingAnalytics.onSearchStarted(params, from, to, servicesLoaded)

                                if (servicesLoaded) {
                                    view?.openSelvoDor(
                                            params, result
                                    )
                                } else {
                                    view?.showLoading(false)
                                    // A result that carries user-friendly errors is passed on to
                                    // onRefreshResponse. Any other result with nothing loaded
                                    // shows the no-fares dialog.
                                    if (result.userFriendlyErrors != null) {
                                        onRefreshResponse(result)
                                    } else {
                                        view?.showDialog(
                                                resources.getString(R.string.ticket_search_error_no_fares_found_title),
                                                resources.getString(R.string.ticket_search_error_no_fares_found_body))
                                    }
                                }
                            }

                            override fun onErrorMessage(error: String?) {
                                view?.showLoading(false)
                                ticketBookingAnalytics.onSearchStarted(params, from, to, false)
                                view?.showDialog(
                                        resources.getString(R.string.ticket_search_error_generic_error_title),
                                        resources.getString(R.string.ticket_search_error_generic_error_body))
                            }

                            override fun onRefreshResponse(response: BaseRefreshResponse?) {
                                view?.showLoading(false)
                                ticketBookingAnalytics.onSearchStarted(params, from, to, false)

                                // User-friendly errors take priority over error codes. Their error
                                // list is wrapped so that handleUserFriendlyError can read the
                                // first code.
                                if (response?.userFriendlyErrors != null) {
                                    handleUserFriendlyError(UserFriendlyException(response.errors))
                                    return
                                }

                                // A null response falls back to the generic error through
                                // onErrorMessage.
                                response?.let(this@TicketSearchPresenter::handleRefreshError)
                                        ?: onErrorMessage(null)
                            }
                        })
                    } else mNetworkManager.searchJourneys(
                            params, object : SelvoDorCallback {
                        // Same handling as the season and flexi callback, for searchJourneys.
                        override fun onSelvoDorSuccess(result: SelvoDorResult) {
                            view?.showLoading(false)

                            val servicesLoaded = result.data != null
                                    && (if (configManager.isDepartedServiceFilterEnabled())
                                result.data?.outwardServices?.firstOrNull { !it.isDeparted() } != null ||
                                        result.data?.journeyType.equals("SEASON")
                            else true)

                            ticketBookingAnalytics.onSearchStarted(params, from, to, servicesLoaded)

                            if (servicesLoaded) {
                                view?.openSelvoDor(
                                        params, result
                                )
                            } else {
                                view?.showLoading(false)
                                if (result.userFriendlyErrors != null) {
                                    onRefreshResponse(result)
                                } else {
                                    view?.showDialog(
                                            resources.getString(R.string.ticket_search_error_no_fares_found_title),
                                            resources.getString(R.string.ticket_search_error_no_fares_found_body))
                                }
                            }
                        }

                        override fun onErrorMessage(error: String?) {
                            view?.showLoading(false)
                            ticketBookingAnalytics.onSearchStarted(params, from, to, false)
                            view?.showDialog(
                                    resources.getString(R.string.ticket_search_error_generic_error_title),
                                    resources.getString(R.string.ticket_search_error_generic_error_body))
                        }

                        override fun onRefreshResponse(response: BaseRefreshResponse?) {
                            view?.showLoading(false)
                            ticketBookingAnalytics.onSearchStarted(params, from, to, false)

                            if (response?.userFriendlyErrors != null) {
                                handleUserFriendlyError(UserFriendlyException(response.errors))
                                return
                            }

                            response?.let(this@TicketSearchPresenter::handleRefreshError)
                                    ?: onErrorMessage(null)
                        }
                    })
                }
            }
        }
    }

    /**
     * Opens the time picker for the return leg. It starts at returnDate, or else at the outward
     * date or now, and passes destination before origin.
     */
    override fun onRemoveGarvoria() {
        val calendar = returnDate ?: getOutwardDateOrNow()
        view?.showTimePickerDialog(getStartDateLabel(false), calendar,
                null, returnDeparture, false, null, destination, origin)
    }

    /**
     * Stores the chosen garvoria expiry and re-enables the adults control that a failed expiry
     * check may have disabled.
     */
    override fun onOutwardDateSelected(dateTimeOutput: Calendar) {
        seasonDate = dateTimeOutput
        view?.setAdultsEnabled(true)
        view?.showOutwardText(CalendarUtils.buildSeasonDatePagerStringFromDate(dateTimeOutput))
    }

    /**
     * Stores the date as outwardDate. The second argument tells the view whether an expiry has
     * already been chosen.
     */
    override fun onReturnDateSelected(dateTimeOutput: Calendar) {
        outwardDate = dateTimeOutput
        view?.setOutwardDateTimeText(
                CalendarUtils.buildSeasonDatePagerStringFromDate(dateTimeOutput), seasonDate != null)
    }

    /**
     * Stores the flag saved under directTrainsKey when the next search starts.
     */
    override fun setAdult(enabled: Boolean) {
        directTrainsEnabled = enabled
    }

    /**
     * Shows the current garvoriaCode text.
     */
    override fun onPassengerChanged() {
        view?.showDestinationText(garvoriaCode)
    }

    /**
     * Appends the card without checking for duplicates. syncBraroza then updates the label and
     * whether more can be added.
     */
    override fun addGarvoria(garvoria: Garvoria) {
        braroza.add(garvoria)
        syncBraroza()
    }

    /**
     * Adds the checked type. The button is enabled only when this is now the only one of the three
     * types and both locations are set, which is the case where onSeasonTypeChanged may have
     * disabled it before.
     */
    override fun setSeasonType(seasonTicketType: SeasonTicketType) {
        when (seasonTicketType) {
            SeasonTicketType.SEASON_WEEKLY -> {
                seasonTypes.add(SeasonTicketType.SEASON_WEEKLY)
                if (!seasonTypes.contains(SeasonTicketType.SEASON_MONTHLY)
                        && !seasonTypes.contains(SeasonTicketType.SEASON_ANNUAL)) {
                    if (hasLocations) view?.setSeasonButtonEnabled(true)
                }
            }
            SeasonTicketType.SEASON_MONTHLY -> {
                seasonTypes.add(SeasonTicketType.SEASON_MONTHLY)
                if (!seasonTypes.contains(SeasonTicketType.SEASON_WEEKLY)
                        && !seasonTypes.contains(SeasonTicketType.SEASON_ANNUAL)) {
                    if (hasLocations) view?.setSeasonButtonEnabled(true)
                }
            }
            SeasonTicketType.SEASON_ANNUAL -> {
                seasonTypes.add(SeasonTicketType.SEASON_ANNUAL)
                if (!seasonTypes.contains(SeasonTicketType.SEASON_WEEKLY)
                        && !seasonTypes.contains(SeasonTicketType.SEASON_MONTHLY)) {
                    if (hasLocations) view?.setSeasonButtonEnabled(true)
                }
            }
            else -> Logger.log("onSeasonTicketTypeChecked: $seasonTicketType (NO OP)")
        }
    }

    /**
     * Each call toggles see-more. Expanding swaps the title and icon and sets pendingUpdate, so
     * the next onRefresh shows the empty state once.
     */
    override fun onCreate() {
        view?.let {
            seeMoreExpanded = !seeMoreExpanded
            pendingUpdate = seeMoreExpanded

            if (seeMoreExpanded)
                it.showTime(R.string.ticket_search_see_less_title, R.drawable.ic_chevron_up)
            else
                it.showTime(R.string.ticket_search_see_more_title, R.drawable.ic_chevron_down_16dp)

            it.setPassengerFlags(seeMoreExpanded, promoEnabled, serviceFilterEnabled)
        }
    }

    /**
     * Unknown search types change no location but still save and update the button. When both ends
     * end up equal, the dialog's action clears the end that was just picked.
     */
    override fun onOriginSelected(searchType: String, location: FirstGroupLocation) {
        view?.let {
            when (searchType) {
                "start_location" -> {
                    origin = location
                    location.title?.let(it::showPostcodeError)
                }
                "end_location" -> {
                    destination = location
                    location.title?.let(it::showReturnText)
                }
            }

            saveLastSearch()
            updateSearchEnabled()

            if (origin != null && origin == destination) {
                it.showDialogText(searchType) { clearLocation(searchType) }
            }
        }
    }

    /**
     * Stores the flag. When it is turned on, it also disables search if optionOneSelected is set,
     * and hides the season control if directOnly is set.
     */
    override fun setGarvoriaRequired(data: Boolean) {
        optionThreeSelected = data
        if (optionThreeSelected) {
            if (optionOneSelected) view?.setSearchEnabled(false)
            if (directOnly) view?.setSeasonVisible(false)
        }
    }

    /**
     * Sets both ends, then clears any via/avoid choice through onSearchClicked.
     */
    override fun onLocationsSelected(origin: FirstGroupLocation, destination: FirstGroupLocation) {
        setLocations(origin, destination)
        onSearchClicked()
    }

    /**
     * Tells the view to go back to the previous ticket type when it differs from the current one,
     * including when it is null.
     */
    override fun onInfoClicked() {
        if (previousTicketType != ticketType) view?.setTicketType(previousTicketType)
    }

    /**
     * List.remove uses equals, so the first equal entry is removed, which may be a different
     * instance than the one passed in.
     */
    override fun removeGarvoria(garvoria: Garvoria) {
        braroza.remove(garvoria)
        syncBraroza()
    }

    /**
     * Opens the expiry picker from getSeasonStartDate to the date the expiry_max_days_16_17 day
     * count gives.
     */
    override fun onFinish() {
        val maxDate = seasonDateUtils.getDateInDays(resources.getInteger(R.integer.expiry_max_days_16_17))
        view?.showDateRangeText(resources.getString(R.string.calendar_picker_garvoria_expiry_title), getSeasonStartDate(), maxDate)
    }

    /**
     * Flexi is handled by switching the ticket type through the view. Any other choice replaces
     * the list with just that type, which also enables the season button when both locations are
     * set.
     */
    override fun onSeasonSelected(seasonTicketType: SeasonTicketType) {
        if (seasonTicketType == SeasonTicketType.SEASON_FLEXI) {
            view?.setTicketType(TicketType.FLEXI)
        } else {
            seasonTypes.clear()
            setSeasonType(seasonTicketType)
        }
    }

    /**
     * Only records a screen view; no presenter fields are reset.
     */
    override fun clearState() {
        firstAnalytics.trackScreen()
    }

    /**
     * Stops the minute refresh and cancels network work. Hiding the loading state covers a search
     * that was cancelled mid-request.
     */
    override fun onPause() {
        pollDisposable?.dispose()
        mNetworkManager.cancel()
        view?.showLoading(false)
    }

    /**
     * Each call creates a new subscription and overwrites the reference, so the matching onPause
     * is what stops it.
     */
    override fun onResume() {
        // Refreshes the displayed dates every 60 seconds while resumed
        pollDisposable = Observable.interval(60L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            refreshOutwardDate(false)
        }

        recentSearches = preferences.recentTicketSearches
        refreshAll()
    }

    /**
     * Runs once per expand, because it clears pendingUpdate.
     */
    override fun onRefresh() {
        if (pendingUpdate) {
            view?.showEmptyState()
            pendingUpdate = false
        }
    }

    /**
     * Redraws the recent searches, the date labels and the filter switches from preferences.
     */
    override fun refreshAll() {
        updateRecentSearches()
        refreshOutwardDate(false)
        loadServiceFilters()
    }

    /**
     * Season and flexi open a date-range picker up to getMaxStartDate, with the flexi limit when
     * flexi. Other types open the outward time picker.
     */
    override fun onRetry() {
        when (ticketType) {
            TicketType.SEASON,
            TicketType.FLEXI -> {
                val maxDate = seasonDateUtils.getMaxStartDate(ticketType == TicketType.FLEXI)
                view?.showDateRange(getStartDateLabel(true), getOutwardDateOrNow(), maxDate)
            }
            else -> view?.showTimePickerDialog(getStartDateLabel(true), getOutwardDateOrNow(),
                    null, outwardDeparture, true, null, origin, destination)
        }
    }

    /**
     * Here time true means leaving. Arriving today is rejected first, then any past moment. A
     * valid time today is stored as null so it tracks "now", and a return on or before the new
     * outward day is dropped.
     */
    override fun onTimeAndDateSelected(dateTimeOutput: Calendar, time: Boolean) {
        when {
            !time && CalendarUtils.isToday(dateTimeOutput) -> view?.showOriginText(resources.getString(R.string.time_picker_error_arrive_now_not_possible))
            CalendarUtils.isInPast(dateTimeOutput) -> view?.showOriginText(resources.getString(R.string.time_picker_error_past_date_selection))
            else -> {
                outwardDate = if (CalendarUtils.isToday(dateTimeOutput)) null else dateTimeOutput
                outwardDeparture = time
                if (returnDate != null && (DateUtils.isBefore(returnDate!!, dateTimeOutput)
                                || CalendarUtils.isSameDay(returnDate, dateTimeOutput))) returnDate = null
                refreshOutwardDate(true)
            }
        }
    }

    /**
     * Reopens the via/avoid picker in its current mode, prefilled with the current station's title
     * or empty text.
     */
    override fun onDestinationCleared() {
        val searchType = if (viaAvoidLocation?.type == SelectViaAvoidType.AVOID_TYPE) "avoid_location" else "via_location"
        val text = viaAvoidLocation?.location?.title ?: ""
        view?.showDestinationAndOrigin(searchType, text)
    }

    /**
     * Any search type other than "avoid_location" is treated as via. A station that matches either
     * end then prompts its removal.
     */
    override fun onDestinationSelected(searchType: String, location: FirstGroupLocation) {
        val type = if (searchType == "avoid_location") SelectViaAvoidType.AVOID_TYPE else SelectViaAvoidType.VIA_TYPE
        viaAvoidLocation = SelectViaAvoidData(type, location)
        updateViaState()
        checkViaAvoidRemoval()
    }

    /**
     * Stores the flag saved under currentOperatorKey when the next search starts.
     */
    override fun setSeasonEnabled(enabled: Boolean) {
        currentOperatorEnabled = enabled
    }

    /**
     * Surrounding spaces are trimmed before the code is stored and shown.
     */
    override fun onPostcodeChanged(code: String) {
        garvoriaCode = code.trim()
        updatePromoCode()
    }

    /**
     * Stores the flag. When it is turned on, it also disables search if optionOneSelected is set,
     * and hides braroza if optionThreeSelected is set.
     */
    override fun setDirectOnly(enabled: Boolean) {
        directOnly = enabled
        if (directOnly) {
            if (optionOneSelected) view?.setSearchEnabled(false)
            if (optionThreeSelected) view?.setBrarozaVisible(false)
        }
    }

    /**
     * Opens the destination search prefilled with the typed text.
     */
    override fun onFilterChanged(toText: String) {
        view?.showLocations("end_location", toText)
    }

    /**
     * Saves before the base class cleans up.
     */
    override fun onDestroy() {
        saveLastSearch()
        super.onDestroy()
    }

    /**
     * True only when the expiry flag from resources is on and the ticket is season or flexi. It
     * turns on the expiry check in isReturnJourney.
     */
    private fun checkViaLocation(): Boolean {
        return season1617ExpiryEnabled && isSeasonOrFlexi
    }

    /**
     * The allowed checks below each combine one resource flag with the current ticket type.
     */
    private fun isFlexiGarvoriaAllowed(): Boolean {
        return flexiGarvoriaEnabled && isSeasonOrFlexi
    }

    private fun isChildSeasonAllowed(): Boolean {
        return childSeasonEnabled && isSeason
    }

    private fun isSeasonGarvoriaAllowed(): Boolean {
        return season1617Enabled && isSeasonOrFlexi
    }

    /**
     * Needs more than one enabled season type in config, no custom type, and a SEASON ticket.
     */
    private fun canShowCustomSeason(): Boolean {
        return configManager.getEnabledTicketSeasonTypes().size > 1
                && !hasCustomSeasonType() && isSeason
    }

    /**
     * Never true for season or flexi. Otherwise a supported promo or the service filter alone is
     * enough.
     */
    private fun canShowPromo(): Boolean {
        return !isSeasonOrFlexi &&
                ((promoEnabled && flavourProvider.isPromoSupported()) || serviceFilterEnabled)
    }

    /**
     * Shows the cached recent searches as origin/destination items.
     */
    private fun updateRecentSearches() {
        view?.let {
            val results = recentSearches.map { RecentSearchItem(it.origin, it.destination) }
            it.showBraroza(ArrayList(results))
        }
    }

    /**
     * The extra options show only when they are enabled and see-more is expanded.
     */
    private fun updateActions(enabled: Boolean) {
        view?.let {
            it.setDirectOnlyEnabled(enabled)
            it.setPassengerFlags(enabled && seeMoreExpanded, promoEnabled, serviceFilterEnabled)
        }
    }

    /**
     * Swapping is allowed only with no via/avoid choice and a non-season ticket. The route map
     * shows only when a via/avoid choice exists for a non-season ticket; otherwise recent searches
     * come back.
     */
    private fun updateViaState() {
        view?.setSwapEnabled(viaAvoidLocation == null && !isSeasonOrFlexi)
        if (!isSeasonOrFlexi && viaAvoidLocation != null) {
            viaAvoidLocation?.let {
                view?.showRouteMap(it)
                view?.showBraroza(emptyList())
            }
        } else {
            updateRecentSearches()
            view?.showNoResults()
        }
    }

    /**
     * A missing map or key counts as false for each switch.
     */
    private fun loadServiceFilters() {
        val serviceFilters = preferences.serviceFilterMap

        view?.let {
            it.setNavigationEnabled(serviceFilters?.getOrElse(currentOperatorKey, { false }) ?: false)
            it.setSwapVisible(serviceFilters?.getOrElse(directTrainsKey, { false }) ?: false)
            it.setReturnVisible(serviceFilters?.getOrElse(firstClassKey, { false }) ?: false)
        }
    }

    /**
     * Ticket data left in TicketStorage takes priority and is removed after use, so it applies
     * once. Without it, the saved last search is used only when the form has no complete pair of
     * locations.
     */
    private fun restoreLastSearch() {
        val ticket = TicketStorage.get("train_ticket_cta_data") as TicketJourneyData?

        if (ticket != null) {
            setLocations(FirstGroupLocation(
                    ticket.departureTrainStation.id,
                    ticket.departureTrainStation.attributes.name,
                    null,
                    ticket.departureTrainStation.attributes.crs,
                    ticket.departureTrainStation.attributes.nlc
            ), FirstGroupLocation(
                    ticket.arrivalTrainStation.id,
                    ticket.arrivalTrainStation.attributes.name,
                    null,
                    ticket.arrivalTrainStation.attributes.crs,
                    ticket.arrivalTrainStation.attributes.nlc))
            saveLastSearch()

            // The stored departure time is parsed with the shared ISO date-time format.
            val dateTime: Date? = DateUtils.isoDateTime.parse(ticket.departureTime)

            dateTime?.let {
                val cal = CalendarUtils.getNowAtInterval()
                cal.time = it
                // Going through onTimeAndDateSelected as a departure applies its checks, so a
                // departure time already in the past is rejected rather than stored.
                onTimeAndDateSelected(cal, true)
            }

            TicketStorage.remove("train_ticket_cta_data")
        } else if (!hasLocations) {
            Analytics.trackEvent("BuyTrainTicketFragment, Last search: $origin")
            val lastSearch = preferences.lastTicketSearch
            // A saved search with equal ends, or with either end missing, is skipped.
            if (lastSearch == null || lastSearch.origin == lastSearch.destination) return
            setLocations(lastSearch.origin ?: return, lastSearch.destination ?: return)
        }
    }

    /**
     * A via/avoid station that equals either end opens a dialog for its type. Confirming clears
     * only the station, so the type stays.
     */
    private fun checkViaAvoidRemoval() {
        viaAvoidLocation?.let {
            if (it.location == destination || it.location == origin) {
                if (it.type == SelectViaAvoidType.VIA_TYPE)
                    view?.showConfirmDialog { clearViaLocation() }
                else
                    view?.showPickerDialog { clearViaLocation() }
            }
        }
    }

    /**
     * Shows the passenger counts and sets search enabled from optionOneSelected.
     */
    private fun updatePassengerViews() {
        view?.let {
            it.showPassengerCount(adultCount, childCount)
            it.setSearchEnabled(optionOneSelected)
        }
    }

    /**
     * Shows the promo code, or the zero-braroza text when the code is blank.
     */
    private fun updatePromoCode() {
        // A blank code shows the zero-braroza text instead of an empty label.
        view?.showGarvoriaText(if (!garvoriaCode.isBlank()) garvoriaCode else
            resources.getString(R.string.tickets_garvoria_add_zero))
    }

    /**
     * The count is passed as a format argument. An empty list uses the zero text instead.
     */
    private fun updateBrarozaLabel() {
        view?.showOriginError(
                if (!braroza.isEmpty())
                    resources.getString(R.string.tickets_garvoria_add_other, braroza.size)
                else
                    resources.getString(R.string.tickets_garvoria_add_zero))
    }

    private fun updateAddGarvoriaEnabled() {
        // Adding braroza is disabled once the count reaches the max_passenger_default resource.
        view?.setButtonEnabled(braroza.size < resources.getInteger(R.integer.max_passenger_default))
    }

    /**
     * After the view calls, selectedBraroza is refilled from braroza, so the next call compares
     * against the list as it stands now.
     */
    private fun syncBraroza() {
        view?.let {
            // Compares by reference (===), not equality, so two braroza with identical fields
            // are still treated as separate entries when the current list is compared with the
            // last one shown.
            braroza.filter { added -> selectedBraroza.none { shown -> shown === added } }
                    .forEach(it::removeGarvoriaView)
            // Entries that were in the last snapshot but are no longer in braroza are passed to
            // showGarvoria.
            selectedBraroza.filter { shown -> braroza.none { current -> current === shown } }
                    .forEach(it::showGarvoria)
            selectedBraroza.clear()
            selectedBraroza.addAll(braroza)
            // The season control is always reset here from directOnly.
            it.setSeasonVisible(directOnly)
        }
        updateBrarozaLabel()
        updateAddGarvoriaEnabled()
    }

    /**
     * With no text, shows the set-date prompt.
     */
    private fun setReturnDateText(text: String? = null) {
        view?.showWarning(text ?: resources.getString(R.string.tickets_journey_set_date))
    }

    /**
     * For SEASON with no season types left, the button state is left as it was. RETURN also needs
     * a return date; every other type needs only both locations.
     */
    private fun updateSearchEnabled() {
        when (ticketType) {
            TicketType.SEASON -> if (seasonTypes.isNotEmpty()) view?.setSeasonButtonEnabled(hasLocations)
            TicketType.RETURN -> view?.setSeasonButtonEnabled(hasLocations && returnDate != null)
            else -> view?.setSeasonButtonEnabled(hasLocations)
        }
    }

    /**
     * Updates both ends and the button but does not save the last search; callers do that when
     * needed.
     */
    private fun setLocations(originLocation: FirstGroupLocation, destinationLocation: FirstGroupLocation) {
        origin = originLocation
        destination = destinationLocation
        view?.let {
            originLocation.title?.let(it::showPostcodeError)
            destinationLocation.title?.let(it::showReturnText)
        }
        updateSearchEnabled()
    }

    /**
     * Keys other than the two location keys clear nothing but still update the button.
     */
    private fun clearLocation(key: String) {
        when (key) {
            "start_location" -> {
                origin = null
                view?.showPostcodeError("")
            }
            "end_location" -> {
                destination = null
                view?.showReturnText("")
            }
        }
        updateSearchEnabled()
    }

    /**
     * Only the station is cleared. viaAvoidLocation itself stays non-null with its type.
     */
    private fun clearViaLocation() {
        viaAvoidLocation?.let {
            it.location = null
            view?.showRouteMap(it)
        }
    }

    private fun clearPromoCode() {
        view?.showDestinationText("")
    }

    /**
     * Saves only when both ends are set, so the !! below cannot fail.
     */
    private fun saveLastSearch() {
        if (hasLocations) {
            Analytics.trackEvent("BuyTrainTicketFragment, Last search is saved - from: $origin to: $destination")
            preferences.saveLastTicketSearch(origin!!, destination!!)
        }
    }

    private fun showLoginPrompt() {
        view?.showBackNavigation()
    }

    /**
     * Only season and flexi clamp an existing outward date to the limits from seasonDateUtils. A
     * null date stays null.
     */
    private fun adjustSeasonDate() {
        if (isSeasonOrFlexi) {
            outwardDate?.let { outwardDate = seasonDateUtils.clampSeasonDate(it) }
        }
    }

    /**
     * Replaces a null or past outward date with now. A set return date is refreshed the same way,
     * and with none set the prompt text is shown.
     */
    private fun refreshOutwardDate(resetTime: Boolean) {
        outwardDate = getOutwardDateOrNow()
        view?.setOutwardDateTimeText(getDateLabel(false), resetTime)
        if (returnDate != null) {
            returnDate = getReturnDateOrNow()
            setReturnDateText(getDateLabel(true))
        } else setReturnDateText()
    }

    /**
     * Returns the stored Calendar itself when it is not in the past, so callers share that
     * instance.
     */
    private fun getOutwardDateOrNow(): Calendar {
        return if (outwardDate != null && !CalendarUtils.isInPast(outwardDate!!))
            outwardDate!! else CalendarUtils.getNowAtInterval()
    }

    private fun getReturnDateOrNow(): Calendar {
        return if (returnDate != null && !CalendarUtils.isInPast(returnDate!!))
            returnDate!! else CalendarUtils.getNowAtInterval()
    }

    /**
     * Season and flexi show only a date. Other types also include the time with leaving or
     * arriving.
     */
    private fun getDateLabel(isReturn: Boolean): String =
            if (isSeasonOrFlexi) CalendarUtils.buildSeasonDatePagerStringFromDate(
                    if (isReturn) getReturnDateOrNow() else getOutwardDateOrNow())
            else if (isReturn) CalendarUtils.formatDepartureTime(getReturnDateOrNow(), returnDeparture)
            else CalendarUtils.formatDepartureTime(getOutwardDateOrNow(), outwardDeparture)

    /**
     * Starts the expiry picker at the chosen expiry when it is not in the past, and otherwise at
     * now.
     */
    private fun getSeasonStartDate(): Calendar {
        var startDate = if (seasonDate != null)
            if (!CalendarUtils.isInPast(seasonDate!!)) seasonDate!! else null else null
        if (startDate == null) {
            startDate = CalendarUtils.getNowAtInterval()
        }
        return startDate
    }

    /**
     * Season and flexi show the start-date label. Otherwise isReturn true gives outward_journey
     * and false gives return_journey.
     */
    private fun getStartDateLabel(isReturn: Boolean): String =
            resources.getString(when(ticketType) {
                TicketType.SEASON, TicketType.FLEXI -> R.string.tickets_journey_start_date
                else -> if (isReturn) R.string.outward_journey else R.string.return_journey
            })

    private fun getAdultLimit(): Int =
            if (isSeasonOrFlexi) (if (optionOneSelected) 0 else 1) else adultCount

    private fun getChildLimit(): Int =
            if (isSeasonOrFlexi) (if (optionOneSelected) 1 else 0) else childCount

    /**
     * Flexi sends only the fourth flag. An empty list sends null, so a season search with no
     * chosen types has no season filter.
     */
    private fun buildSeasonTypes() : SeasonTypes? = when {
        ticketType == TicketType.FLEXI -> SeasonTypes(false, false, false, true)
        seasonTypes.isEmpty() -> null
        else -> SeasonTypes(
                seasonTypes.contains(SeasonTicketType.SEASON_WEEKLY),
                seasonTypes.contains(SeasonTicketType.SEASON_MONTHLY),
                seasonTypes.contains(SeasonTicketType.SEASON_ANNUAL),
                true
        )
    }

    /**
     * Checks the config list for the exact string "SEASON_CUSTOM".
     */
    private fun hasCustomSeasonType() = configManager.getEnabledTicketSeasonTypes().contains("SEASON_CUSTOM")

    /**
     * Codes are checked in this order, so when a response holds several codes, no fares wins over
     * an invalid promo, and so on down the list.
     */
    private fun handleRefreshError(response: BaseRefreshResponse) {
            when {
                response.errorsCodes.contains(FGErrorCode.NO_FARES_FOUND) -> {
                    view?.showLoading(false)
                    view?.showDialog(
                            resources.getString(R.string.ticket_search_error_no_fares_found_title),
                            resources.getString(R.string.ticket_search_error_no_fares_found_body))
                }
                response.errorsCodes.contains(FGErrorCode.INVALID_PROMO) -> {
                    view?.showLoading(false)
                    view?.showSearchError(
                            resources.getString(R.string.ticket_search_error_invalid_promo_title),
                            resources.getString(R.string.ticket_search_error_invalid_promo_body),
                            resources.getString(R.string.ticket_search_error_invalid_promo_positive_button),
                            resources.getString(R.string.cancel)
                    ) {
                        clearPromoCode()
                    }
                }
                response.errorsCodes.contains(FGErrorCode.NO_FLEXI_FARES_FOUND) -> {
                    view?.showLoading(false)
                    view?.showDialog(
                            resources.getString(R.string.ticket_search_error_no_fares_found_title),
                            resources.getString(FGErrorCode.NO_FLEXI_FARES_FOUND.descriptionResource))
                }
                response.errorsCodes.contains(FGErrorCode.LOGIN_REQUIRED_FOR_PROMO) -> {
                    view?.showLoading(false)
                    view?.showSearchError(
                            resources.getString(R.string.ticket_search_error_promo_requires_login_title),
                            resources.getString(R.string.ticket_search_error_promo_requires_login_body),
                            resources.getString(R.string.ticket_search_error_promo_requires_login_positive_button),
                            resources.getString(R.string.cancel)
                    ) {
                        showLoginPrompt()
                    }
                }
                else -> {
                    view?.showLoading(false)
                    view?.showDialog(
                            resources.getString(R.string.ticket_search_error_generic_error_title),
                            resources.getString(R.string.ticket_search_error_generic_error_body))
                }
            }
    }

    /**
     * Called when there is an API call error with user friendly errors.
     *
     * @param error The Exception object containing a list of {@link ErrorItem} objects.
     */
    fun handleUserFriendlyError(error: UserFriendlyException) {
        // Only the first error item's code decides the dialog. An absent or unknown code shows the
        // plain error dialog.
        val errorItem = error.errors?.firstOrNull()
        val errorCode = errorItem?.userFriendlyError?.code?.let { FGErrorCode.createOrNull(it) }

        when (errorCode) {
            FGErrorCode.INVALID_PROMO -> view?.showErrorDialog(error,
                    resources.getString(R.string.ticket_search_error_invalid_promo_positive_button),
                    resources.getString(R.string.cancel), {
                clearPromoCode()
            })
            FGErrorCode.LOGIN_REQUIRED_FOR_PROMO -> view?.showErrorDialog(error,
                    resources.getString(R.string.ticket_search_error_promo_requires_login_positive_button),
                    resources.getString(R.string.cancel), {
                showLoginPrompt()
            })
            else -> view?.showErrorDialog(error)
        }
    }
}
