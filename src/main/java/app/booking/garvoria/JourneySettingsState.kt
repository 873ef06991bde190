/*
 * Holds the journey settings form (journey type, dates, passenger counts, braroza, promo fields,
 * season garvoria selections and feature toggles) and derives display labels and validity checks
 * from it. isJourneyValid hands season and flexi journeys to isSeasonDateValid, and
 * isGarvoriaCountValid checks braroza totals against the passenger counts. Parcelling is written
 * by hand: writeToParcel and CREATOR.createFromParcel must use the same fields in the same order.
 * Each nullable value is preceded by a 0/1 presence flag, and each list by its size.
 */
package app.booking.garvoria

import android.os.Parcel
import android.os.Parcelable
import app.booking.garvoria.TicketType2
import app.date.DateUtils
import app.styles.MviState
import app.util.CalendarUtils
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.model.braroza.Garvoria
import java.util.Calendar
import kotlinx.parcelize.parcelableCreator

/**
 * Immutable-looking MVI state for the journey settings form, except braroza, isTocOnlyFilter and
 * isExpireDateChange, which can change in place and are shared with any copy.
 */
data class JourneySettingsState(
    val journeyType: TicketType2 = TicketType2.SINGLE,
    /**
     * Represents:
     * - the outward departure time for SINGLE/RETURN
     * - the outward departure date for SEASON/FLEXI
     */
    val outwardOrSeasonDate: Calendar = CalendarUtils.getNowAtInterval(),
    val isOutwardDepartAfter: Boolean = true,
    val returnDate: Calendar? = null,
    val isReturnDepartAfter: Boolean = true,
    val isOpenReturn: Boolean = false,
    var isTocOnlyFilter: Boolean = false,
    val adultsCount: Int = 1,
    val childrenCount: Int = 0,
    val braroza: MutableList<Garvoria> = mutableListOf(),
    val promoCode: String? = null,
    val promoPin: String? = null,
    val seasonPassengersType: PassengerType = PassengerType.ADULT,
    val seasonSaverGarvoriaFrom16To17: SeasonGarvoriaState? = null,
    val seasonJobCentreDiscountCard: SeasonGarvoriaState? = null,
    val enabledTicketSearchTypes: List<TicketType2> = listOf(
        TicketType2.SINGLE,
        TicketType2.RETURN,
        TicketType2.SEASON,
        TicketType2.FLEXI
    ),
    val isChildCytaNiaEnabled: Boolean = false,
    val isSeasonGarvoria1617Enabled: Boolean = false,
    val isSeasonGarvoria1617ExpiryEnabled: Boolean = false,
    val isFlexiGarvoriaJcpEnabled: Boolean = false,
    val isPromoEnabled: Boolean = false,
    var isExpireDateChange: Boolean? = null,
    val showOutlinedPromoField: Boolean? = false
) : MviState, Parcelable {

    /**
     * The combined total of adults and children counts as full from 9 up, so 7 adults and 2
     * children give true, while 8 in all gives false.
     */
    fun hasMaxPassengers() = adultsCount + childrenCount >= 9
    /**
     * Adds the garvoria to this state's own list, so the returned copy and this instance share and
     * see the same mutated list. Adding a garvoria that is already present leaves the list
     * unchanged.
     */
    fun addGarvoria(newGarvoria: Garvoria): JourneySettingsState {
        if (!braroza.contains(newGarvoria)) {
            braroza.add(newGarvoria)
        }
        return copy(braroza = braroza)
    }

    /**
     * A return needs either an open return or a chosen return date; season and flexi depend on the
     * garvoria expiry check.
     */
    fun isJourneyValid() = when (journeyType) {
        TicketType2.SINGLE -> true
        TicketType2.RETURN -> isOpenReturn || returnDate != null
        TicketType2.SEASON,
        TicketType2.FLEXI -> isSeasonDateValid()
    }

    /**
     * Season and flexi journeys show a date, or the today label when the date is today, while
     * single and return journeys show a time through formatDisplayTime.
     */
    fun formatOutwardDate(
        isReturnForm: Boolean,
        includeDayAbbreviation: Boolean
    ): String {
        // When CalendarUtils reports the date as not set, the current interval time is displayed
        // instead; the state itself keeps the unset value.
        val outwardDate = if (CalendarUtils.isNotSet(outwardOrSeasonDate)) {
            CalendarUtils.getNowAtInterval()
        } else {
            outwardOrSeasonDate
        }

        return if (journeyType.isSeasonOrFlexi()) {
            if (DateUtils.isToday(outwardDate)) {
                App.getInstance().getString(R.string.time_filter_today)
            } else {
                CalendarUtils.formatDisplayDate(outwardDate, includeDayAbbreviation)
            }
        } else {
            // The depart-after choice is honoured only on the return form; anywhere else the label
            // is always formatted as departing after.
            val isDepartAfterSelection = if (isReturnForm) {
                isOutwardDepartAfter
            } else {
                true
            }

            CalendarUtils.formatDisplayTime(
                outwardDate,
                isDepartAfterSelection,
                includeDayAbbreviation
            )
        }
    }

    /**
     * A null return date yields the select-return-date prompt. Otherwise the same unset fallback
     * and depart-after rule as the outward label apply, and the result is always a time, whatever
     * the journey type.
     */
    fun formatReturnDate(isReturnForm: Boolean, includeDayAbbreviation: Boolean): String {
        if (returnDate == null) {
            return App.getInstance()
                .getString(R.string.tickets_journey_select_return_date)
        }

        val date = if (CalendarUtils.isNotSet(returnDate)) {
            CalendarUtils.getNowAtInterval()
        } else {
            returnDate
        }

        val isDepartAfterSelection = if (isReturnForm) {
            isReturnDepartAfter
        } else {
            true
        }

        return CalendarUtils.formatDisplayTime(
            date,
            isDepartAfterSelection,
            includeDayAbbreviation
        )
    }

    /**
     * Braroza may not cover more passengers than are travelling, e.g. two braroza each for one
     * adult need at least 2 adults. Season and flexi skip this check.
     */
    fun isGarvoriaCountValid(): Boolean {
        if (journeyType.isSeasonOrFlexi()) return true
        // The per-garvoria counts are summed. For example, braroza of (1 adult, 0 children) and (1
        // adult, 1 child) give 2 and 1, which fails when childrenCount is 0. An empty list gives 0
        // and 0, which passes.
        var maxAdults = 0
        var maxChildren = 0
        braroza.forEach {
            maxAdults += it.currentAdultCount
            maxChildren += it.currentChildCount
        }
        return maxAdults <= adultsCount && maxChildren <= childrenCount
    }

    fun isSeasonDateValid(): Boolean {
        // With the expiry feature off, every date is accepted whatever the journey type or
        // garvoria selection.
        if (!isSeasonGarvoria1617ExpiryEnabled) {
            return true
        }

        val plus16To17Garvoria = seasonSaverGarvoriaFrom16To17

        // The 16-17 expiry rule only applies to season or flexi journeys with that garvoria
        // selected; otherwise the date is always accepted.
        return if (journeyType.isSeasonOrFlexi() && plus16To17Garvoria != null && plus16To17Garvoria.isSelected) {
            // Valid only if the season date is on or before the garvoria expiry date
            val expiryDate = plus16To17Garvoria.expiryDate

            when {
                // A selected garvoria with no known expiry date makes the season date invalid.
                expiryDate == null -> false
                // A date earlier on the same calendar day as the expiry is accepted by the before
                // check. A later time on that same day is accepted by the same-day check.
                outwardOrSeasonDate.before(expiryDate) -> true
                DateUtils.isSameDay(outwardOrSeasonDate, expiryDate) -> true
                else -> false
            }
        } else {
            true
        }
    }

    companion object {
        @Suppress("unused") // Used by Parcel.
        @JvmField
        val CREATOR = object : Parcelable.Creator<JourneySettingsState> {
            // Arguments are positional and follow the constructor order that writeToParcel also
            // writes. Adding or moving a field means changing the constructor, this reader and the
            // writer together.
            override fun createFromParcel(parcel: Parcel): JourneySettingsState = JourneySettingsState(
                TicketType2.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Calendar,
                parcel.readInt() != 0,
                parcel.readSerializable() as Calendar?,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<Garvoria>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Garvoria.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                PassengerType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<SeasonGarvoriaState>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<SeasonGarvoriaState>().createFromParcel(parcel),
                mutableListOf<TicketType2>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(TicketType2.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            // The array is filled with nulls, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<JourneySettingsState?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        journeyType.writeToParcel(parcel, flags)
        // Calendar goes through Java serialization and is read back with readSerializable plus a
        // cast.
        parcel.writeSerializable(outwardOrSeasonDate)
        parcel.writeInt(if (isOutwardDepartAfter) 1 else 0)
        parcel.writeSerializable(returnDate)
        parcel.writeInt(if (isReturnDepartAfter) 1 else 0)
        parcel.writeInt(if (isOpenReturn) 1 else 0)
        parcel.writeInt(if (isTocOnlyFilter) 1 else 0)
        parcel.writeInt(adultsCount)
        parcel.writeInt(childrenCount)
        // The list size is written first so the reader knows how many braroza to read.
        parcel.writeInt(braroza.size)
        braroza.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(promoCode)
        parcel.writeString(promoPin)
        seasonPassengersType.writeToParcel(parcel, flags)
        // A null garvoria state is written as 0 alone, and a present one as 1 followed by its own
        // fields.
        if (seasonSaverGarvoriaFrom16To17 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seasonSaverGarvoriaFrom16To17.writeToParcel(parcel, flags)
        }
        if (seasonJobCentreDiscountCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seasonJobCentreDiscountCard.writeToParcel(parcel, flags)
        }
        parcel.writeInt(enabledTicketSearchTypes.size)
        enabledTicketSearchTypes.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isChildCytaNiaEnabled) 1 else 0)
        parcel.writeInt(if (isSeasonGarvoria1617Enabled) 1 else 0)
        parcel.writeInt(if (isSeasonGarvoria1617ExpiryEnabled) 1 else 0)
        parcel.writeInt(if (isFlexiGarvoriaJcpEnabled) 1 else 0)
        parcel.writeInt(if (isPromoEnabled) 1 else 0)
        // The value is copied to a local because a var property cannot be smart-cast to non-null.
        val expireDateChange = isExpireDateChange
        if (expireDateChange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (expireDateChange) 1 else 0)
        }
        if (showOutlinedPromoField == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showOutlinedPromoField) 1 else 0)
        }
    }

    /**
     * Returns 0, declaring no special parcel contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
