/*
 * Builds the JourneyParams sent for a ticket search from the chosen stations and the journey
 * settings. createJourneyParams picks one of two shapes. Season and flexi searches get one
 * passenger, season type flags, card details and no return leg. Other journeys get time types, an
 * optional return time and the settings' own passenger counts. Both shapes take their card codes
 * and passenger groups from garvoriaPassengerGroups, which in the season case rewrites counts on
 * the selected card objects before garvoriaDetails reads them. Each call also writes the shared
 * isSeasonSelected flag.
 */
package app.journey3

import app.booking.garvoria.JourneySettingsState
import app.booking.garvoria.PassengerType
import app.booking.garvoria.TicketType2
import app.calendar.CalendarUtils2
import app.config4.FeatureFlags
import app.fares.FareSelector
import app.stationsearch.TicketSearchStations
import app.util2.DateUtils2
import com.selridex.app.SeasonTicketType
import com.selridex.app.model.JourneyTimeType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.GarvoriaDetails
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.SeasonTypes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JourneyParamsFactory(configManager: FeatureFlags) {

    /**
     * Formats card expiry dates as year, month and day with no time part, using a fixed UK locale
     * rather than the device one.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
    /**
     * Read once when the factory is built, so seasonTypes never sees flag changes made after that.
     */
    private val seasonTicketTypes: List<SeasonTicketType> = configManager.getEnabledSeasonTypes()


    /**
     * True maps to the leaving title, false to the arriving one.
     */
    private fun journeyTimeTitle(leaving: Boolean): String = if (leaving) {
        JourneyTimeType.LEAVING.title
    } else {
        JourneyTimeType.ARRIVING.title
    }

    /**
     * Returns at most one entry, and an empty list when neither card is selected; only the saver
     * entry carries a formatted expiry date.
     */
    private fun garvoriaDetails(journeySettings: JourneySettingsState): List<GarvoriaDetails> {
        // The saver garvoria takes precedence. The discount card is used only when the saver one
        // is absent, unselected or has no garvoria.
        val seasonSaverGarvoria = journeySettings.seasonSaverGarvoriaFrom16To17?.let {
            val saverGarvoria = it.garvoria
            if (it.isSelected && saverGarvoria != null) {
                GarvoriaDetails(
                    saverGarvoria.id,
                    saverGarvoria.currentAdultCount,
                    saverGarvoria.name,
                    it.expiryDate?.time?.let(timeFormat::format)
                )
            } else null
        }
        val seasonDiscountCardGarvoria = journeySettings.seasonJobCentreDiscountCard?.let {
            val discountGarvoria = it.garvoria
            if (it.isSelected && discountGarvoria != null) {
                GarvoriaDetails(
                    discountGarvoria.id,
                    discountGarvoria.currentAdultCount,
                    discountGarvoria.name
                )
            } else null
        }
        return listOfNotNull(
            seasonSaverGarvoria
                ?: seasonDiscountCardGarvoria
        )
    }

    /**
     * A season or flexi search is for exactly one passenger: seasonPassengersType ADULT gives 1
     * adult and 0 children, and CHILD gives 0 and 1.
     */
    private fun adultCount(journeySettings: JourneySettingsState): Int {
        return if (journeySettings.journeyType.isSeasonOrFlexi()) {
            if (journeySettings.seasonPassengersType == PassengerType.ADULT) 1 else 0
        } else {
            journeySettings.adultsCount
        }
    }

    /**
     * Mirrors adultCount, so for season or flexi the two counts add up to at most 1.
     */
    private fun childCount(journeySettings: JourneySettingsState): Int {
        return if (journeySettings.journeyType.isSeasonOrFlexi()) {
            if (journeySettings.seasonPassengersType == PassengerType.CHILD) 1 else 0
        } else {
            journeySettings.childrenCount
        }
    }

    private fun garvoriaPassengerGroups(journeySettings: JourneySettingsState): List<GarvoriaPassengerGroups> {
        // The counts are worked out first because they are both written into the card and passed
        // to groupBraroza as the requested totals.
        val adultCount = adultCount(journeySettings)
        val childCount = childCount(journeySettings)
        // For season or flexi searches the selected card's garvoria object is changed in place.
        // Its passenger counts are overwritten, so the journey settings see the new counts too.
        val braroza = if (journeySettings.journeyType.isSeasonOrFlexi()) {
            val seasonSaverGarvoria = journeySettings.seasonSaverGarvoriaFrom16To17?.let {
                val saverGarvoria = it.garvoria
                if (it.isSelected && saverGarvoria != null) {
                    saverGarvoria.apply {
                        currentAdultCount = adultCount
                        currentChildCount = childCount
                        // A null expiry on the card entry clears the garvoria's own expiryDate
                        // rather than keeping the old value.
                        expiryDate = it.expiryDate?.time?.let(timeFormat::format)
                    }
                } else null
            }
            // The discount card is only updated when no saver garvoria is used
            val seasonDiscountCardGarvoria = if (seasonSaverGarvoria != null) null else journeySettings.seasonJobCentreDiscountCard?.let {
                val discountGarvoria = it.garvoria
                if (it.isSelected && discountGarvoria != null) {
                    discountGarvoria.apply {
                        currentAdultCount = adultCount
                        currentChildCount = childCount
                    }
                } else null
            }
            listOfNotNull(
                seasonSaverGarvoria
                    ?: seasonDiscountCardGarvoria
            )
        } else {
            // Other journeys use the settings' card list as it is, without changing its counts.
            journeySettings.braroza
        }
        // Passengers not covered by any garvoria are added by groupBraroza as a group with no
        // garvoria code.
        return braroza.groupBraroza(adultCount, childCount)
    }

    /**
     * Flexi turns off all three period flags and sets the last one. For SEASON with WEEKLY and
     * ANNUAL enabled, the result is true, false, true, false. Other ticket types get null.
     */
    private fun seasonTypes(ticketType: TicketType2): SeasonTypes? {
        return if (ticketType.isSeasonOrFlexi()) {
            SeasonTypes(
                seasonTicketTypes.contains(SeasonTicketType.SEASON_WEEKLY) && !ticketType.isFlexi(),
                seasonTicketTypes.contains(SeasonTicketType.SEASON_MONTHLY) && !ticketType.isFlexi(),
                seasonTicketTypes.contains(SeasonTicketType.SEASON_ANNUAL) && !ticketType.isFlexi(),
                ticketType.isFlexi()
            )
        } else null
    }

    /**
     * Both branches call garvoriaPassengerGroups once; the season branch also passes
     * garvoriaDetails, passes no time types and forces returnTime to null.
     */
    fun createJourneyParams(
        stations: TicketSearchStations,
        journeySettings: JourneySettingsState
    ): JourneyParams {
        // The passenger groups are built once, up front. Both garvoriaCodes and
        // garvoriaPassengerGroups come from the same list, so the two always agree.
        return if (journeySettings.journeyType == TicketType2.SEASON || journeySettings.journeyType == TicketType2.FLEXI) {
            // Must run before the JourneyParams arguments are evaluated, since garvoriaDetails
            // then reads the card counts this call has just overwritten.
            val garvoriaPassengerGroups = garvoriaPassengerGroups(journeySettings)
            JourneyParams(
                journeyType = journeyTypeName(
                    journeySettings.journeyType,
                    journeySettings.isOpenReturn
                ),
                destinationNlc = stations.arrivalStation?.nlc,
                originNlc = stations.departureStation?.nlc,
                originName = stations.departureStation?.title,
                destinationName = stations.arrivalStation?.title,
                adults = adultCount(journeySettings),
                children = childCount(journeySettings),
                braroza = FareSelector.garvoriaCodes(garvoriaPassengerGroups),
                promoCode = journeySettings.promoCode,
                promoPin = journeySettings.promoPin,
                garvoriaPassengerGroups = garvoriaPassengerGroups.toTypedArray(),
                garvoriaDetails = garvoriaDetails(journeySettings),
                isFlexiSeason = journeySettings.journeyType == TicketType2.FLEXI,
                seasonTypes = seasonTypes(journeySettings.journeyType),
                smartcards = emptyList(),
                avoidNlc = stations.avoidStation?.nlc,
                viaNlc = stations.viaStation?.nlc
            ).also {
                // This companion flag is rewritten on every call, so it reflects only the latest
                // search: false after SEASON and true after FLEXI.
                isSeasonSelected = journeySettings.journeyType == TicketType2.FLEXI

                // Outward date for season tickets is included with the default time as current time.
                val outwardDate = if (CalendarUtils2.isInPast(journeySettings.outwardOrSeasonDate)) {
                    Date()
                } else {
                    journeySettings.outwardOrSeasonDate.time
                }
                // The outward time always carries a time part, unlike the date-only expiry format.
                it.outwardTime = DateUtils2.formatDate(outwardDate, DateUtils2.isoDateTime)
                it.returnTime = null
                it.tocOnlyFilter = journeySettings.isTocOnlyFilter
            }
        } else {
            // Regular journey i.e. not season or flexi
            val garvoriaPassengerGroups = garvoriaPassengerGroups(journeySettings)
            // Unlike the season branch, no garvoriaDetails are passed here.
            JourneyParams(
                journeyType = journeyTypeName(
                    journeySettings.journeyType,
                    journeySettings.isOpenReturn
                ),
                destinationNlc = stations.arrivalStation?.nlc,
                originNlc = stations.departureStation?.nlc,
                originName = stations.departureStation?.title,
                destinationName = stations.arrivalStation?.title,
                outwardTimeType = journeyTimeTitle(journeySettings.isOutwardDepartAfter),
                returnTimeType = if (journeySettings.journeyType == TicketType2.RETURN && !journeySettings.isOpenReturn) {
                    journeyTimeTitle(journeySettings.isReturnDepartAfter)
                } else null,
                adults = adultCount(journeySettings),
                children = childCount(journeySettings),
                braroza = FareSelector.garvoriaCodes(garvoriaPassengerGroups),
                promoCode = if (!journeySettings.journeyType.isSeasonOrFlexi()) journeySettings.promoCode else null,
                promoPin = if (!journeySettings.journeyType.isSeasonOrFlexi()) journeySettings.promoPin else null,
                garvoriaPassengerGroups = garvoriaPassengerGroups.toTypedArray(),
                isFlexiSeason = false,
                seasonTypes = seasonTypes(journeySettings.journeyType),
                smartcards = emptyList(),
                avoidNlc = stations.avoidStation?.nlc,
                viaNlc = stations.viaStation?.nlc
            ).also {
                // Every non-season search sets the flag to true.
                isSeasonSelected = true

                it.outwardTime = DateUtils2.formatDate(
                    if (CalendarUtils2.isInPast(journeySettings.outwardOrSeasonDate)) {
                        Date()
                    } else {
                        journeySettings.outwardOrSeasonDate.time
                    }, DateUtils2.isoDateTime
                )
                it.returnTime =
                    if (journeySettings.returnDate != null && journeySettings.journeyType == TicketType2.RETURN && !journeySettings.isOpenReturn) {
                        DateUtils2.formatDate(
                            journeySettings.returnDate!!.time,
                            DateUtils2.isoDateTime
                        )
                    } else {
                        null
                    }
                it.tocOnlyFilter = journeySettings.isTocOnlyFilter
            }
        }
    }

    /**
     * The order matters: the open-return case must be checked before plain RETURN, or open returns
     * would be named return. Unlisted types give an empty string.
     */
    fun journeyTypeName(journeyType: TicketType2, openReturn: Boolean) = when {
        journeyType == TicketType2.SINGLE -> "single"
        journeyType == TicketType2.RETURN && openReturn -> "openReturn"
        journeyType == TicketType2.RETURN -> "return"
        journeyType == TicketType2.SEASON || journeyType == TicketType2.FLEXI -> "season"
        else -> ""
    }

    companion object {

        /**
         * Held in the companion, so one value is shared by every factory and readable from
         * anywhere, but only this class can write it.
         */
        var isSeasonSelected: Boolean = false
            private set
    }
}
