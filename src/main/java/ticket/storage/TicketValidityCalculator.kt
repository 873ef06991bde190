/*
 * Works out refund dates and statuses for tickets. resolveStartDate and resolveEndDate each pick
 * one of several ISO-8601 strings and truncate it to the start of its day in the system zone.
 * getStatus extends the end for some delivery types and classifies today against the start and
 * end. getSeasonType groups a season ticket by its length, and the validity checks delegate to
 * TimeWindowChecker.
 */
package ticket.storage

import app.config.FeatureConfig
import app.cytania.DeliveryType
import app.cytania.RefundStatus3
import app.cytania.SeasonPeriod
import app.cytania.Ticket2
import app.cytania.TicketType2
import kmm.config.CurrentTimeProvider
import kmm.config.TimeWindowChecker
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.atTime
import kotlinx.datetime.daysUntil
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class TicketValidityCalculator(
    private val kmmRemoteConfig: FeatureConfig,
    private val currentTimeProvider: CurrentTimeProvider,
    private val dateUtils: TimeWindowChecker
) {

    companion object {
        /**
         * Only getSeasonType uses this, so season length is counted in London days while the other
         * methods use the system default zone.
         */
        private val londonTimeZone: TimeZone = TimeZone.of("Europe/London")
    }


    // Moves the date to 04:29:59 on the following day.
    private fun adjustToEndOfDay(date: Instant): Instant {
        // Adding a DAY in a time zone moves by a calendar day rather than a fixed 24 hours, so the
        // result stays on the next date across clock changes.
        val precise = date.plus(1, DateTimeUnit.DAY, TimeZone.currentSystemDefault())
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .date
        return precise.atTime(4, 29, 59)
            .toInstant(TimeZone.currentSystemDefault())
    }


    /**
     * Changes the end only for ACTION_LIST, DIRECT_FULFILMENT and TOD deliveries whose ticket type
     * reports isEndOfDay; a null ticket type leaves the end unchanged.
     */
    private fun adjustForDeliveryType(
        deliveryType: DeliveryType,
        ticketType: TicketType2?,
        date: Instant,
    ): Instant {
        return when (deliveryType) {
            DeliveryType.ACTION_LIST,
            DeliveryType.DIRECT_FULFILMENT,
            DeliveryType.TOD -> {
                if (ticketType?.isEndOfDay() == true) adjustToEndOfDay(date) else date
            }
            else -> date
        }
    }

    /**
     * Compares the start of today with start and end, and the first matching case wins. For
     * example, if start is yesterday's day start and end is 04:29:59 today, today's midnight lies
     * in range, so the result is Active.Eligible unless isBeforeStart is set.
     */
    private fun classifyStatus(
        start: Instant,
        end: Instant,
        isBeforeStart: Boolean,
        isExpired: Boolean,
        isStillValid: Boolean,
    ): RefundStatus3 {
        val now = Instant.fromEpochMilliseconds(currentTimeProvider.now())
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .date
            .atStartOfDayIn(TimeZone.currentSystemDefault())
        val inRange = ((now >= start) && (now <= end))

        return when {
            inRange && !isBeforeStart -> RefundStatus3.Active.Eligible

            now < start && !isBeforeStart -> RefundStatus3.Active.Expired

            isBeforeStart -> RefundStatus3.Inactive.Used


            // Reaching this case means today is neither before start nor in range, so it falls
            // after end.
            !isExpired -> RefundStatus3.Inactive.NotRefundable

            isExpired && isStillValid -> RefundStatus3.Inactive.Partial


            else -> RefundStatus3.Inactive.Unknown
        }
    }

    /**
     * Returns the activation day when an activation date is given and neither action-list date
     * falls on or after today; otherwise it returns the actionListValidFrom day, which may be
     * null. A malformed string makes Instant.parse throw.
     */
    fun resolveStartDate(
        actionListValidFrom: String?,
        validFrom: String?,
        json_activationDate: String?,
        directFulfillmentValidFrom: String?,
        actionListValidUntil: String?,
        validUntil: String?,
        directFulfillmentValidUntil: String?,
    ): Instant? {
        val actionListFulfillment = actionListValidFrom?.let { Instant.parse(it) }
        val activation = json_activationDate?.let { Instant.parse(it) }
        val actionListValidity = validFrom?.let { Instant.parse(it) }
        val directFulfillment = directFulfillmentValidFrom?.let { Instant.parse(it) }


        // Dates are compared at the start of their day

        val preferActionList = actionListFulfillment?.let {
            it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
        }
        val preferActionListValidity = actionListValidity?.let {
            it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
        }
        val preferActivation = activation?.let {
            it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
        }
        val preferDirectFulfillment = directFulfillment?.let {
            it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
        }
        // Today comes from Clock.System rather than currentTimeProvider, so only classifyStatus
        // follows the injected time.
        val actUntil = Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .date
            .atStartOfDayIn(TimeZone.currentSystemDefault())



        // Example: with an activation date, actionListValidFrom set to yesterday and validFrom
        // null, the activation day is returned; if actionListValidFrom were today, it would be
        // returned instead.
        return if ((json_activationDate != null) &&
            (preferActionList == null || preferActionList < actUntil) &&
            (preferActionListValidity == null || preferActionListValidity < actUntil)
        ) {
            preferActivation
        } else {
            preferActionList
        }
    }

    /**
     * Applies the same test as resolveStartDate but keys on directFulfillmentValidFrom. If it is
     * given and both action-list dates fall before today, its day start is returned; otherwise the
     * validFrom day start is returned, which is null when validFrom is null.
     */
    fun resolveEndDate(
        actionListValidFrom: String?,
        validFrom: String?,
        json_activationDate: String?,
        directFulfillmentValidFrom: String?,
        actionListValidUntil: String?,
        validUntil: String?,
        directFulfillmentValidUntil: String?,
    ): Instant? {
        val actionListFulfillment =
            actionListValidFrom?.let { Instant.parse(it) }
        val activation =
            json_activationDate?.let { Instant.parse(it) }
        val actionListValidity = validFrom?.let { Instant.parse(it) }
        val directFulfillment =
            directFulfillmentValidFrom?.let { Instant.parse(it) }

        // Dates are compared at the start of their day

        val preferActionList = actionListFulfillment?.let {
            it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
        }
        val preferActionListValidity = actionListValidity?.let {
            it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
        }
        val preferActivation = activation?.let {
            it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
        }
        val preferDirectFulfillment = directFulfillment?.let {
            it.toLocalDateTime(TimeZone.currentSystemDefault()).date.atStartOfDayIn(TimeZone.currentSystemDefault())
        }
        val actUntil = Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .date
            .atStartOfDayIn(TimeZone.currentSystemDefault())



        return if ((directFulfillmentValidFrom != null) &&
            (preferActionList == null || preferActionList < actUntil) &&
            (preferActionListValidity == null || preferActionListValidity < actUntil)
        ) {
            preferDirectFulfillment
        } else {
            preferActionListValidity
        }
    }

    /**
     * Returns null unless both dates are known, and treats a null isBeforeStart as false. The
     * adjusted end is used both for the range check and for isStillValid.
     */
    fun getStatus(deliveryType: DeliveryType, ticketType: TicketType2?, start: Instant?, end: Instant?, isBeforeStart: Boolean?, isExpired: Boolean): RefundStatus3? {
        if (start == null || end == null) {
            return null
        }
        val adjustedEnd = adjustForDeliveryType(
            deliveryType = deliveryType,
            ticketType = ticketType,
            date = end,
        )
        return classifyStatus(
            start = start,
            end = adjustedEnd,
            isBeforeStart = isBeforeStart ?: false,
            isExpired = isExpired,
            isStillValid = dateUtils.isStillValid(adjustedEnd, 28)
        )
    }

    /**
     * Counts whole London days from start to end, and a missing date gives -1. Only SEASON_NORMAL
     * tickets with a positive length get a period: 7 days is weekly, 8 to 32 is monthly and 33 or
     * more is annual.
     */
    fun getSeasonType(ticketType: TicketType2?, start: Instant?, end: Instant?): SeasonPeriod? {
        val days = end?.let {
            start?.daysUntil(it, londonTimeZone)
        } ?: -1

        return if (ticketType == TicketType2.SEASON_NORMAL && days > 0) {
            when {
                days > 32 -> SeasonPeriod.SEASON_ANNUAL
                days > 7 -> SeasonPeriod.SEASON_MONTHLY
                else -> SeasonPeriod.SEASON_WEEKLY
            }

        } else {
            null
        }
    }

    fun isTicketValid(ticket: Ticket2): Boolean {
        return dateUtils.isStillValid(
            ticket.validTo,
            kmmRemoteConfig.walletFetchExpiredTicketsLimit
        )
    }

    fun isRefundEligible(ticket: Ticket2): Boolean {
        val validity = ticket.validityStatus
        // A null validityStatus is not treated as valid, so the result then depends on
        // isTicketValid checking validTo against the remote-config limit.
        return (validity?.isValid() == true) || isTicketValid(ticket)
    }
}
