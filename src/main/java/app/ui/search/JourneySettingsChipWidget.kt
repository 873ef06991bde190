package app.ui.search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.booking.garvoria.JourneySettingsState
import app.booking.garvoria.PassengerType
import app.booking.garvoria.TicketType2
import app.config2.FlavourProvider
import com.firstgreatwestern.R
import app.theme.AppTheme

/**
 * Shows a one-line summary of journey settings: dates, ticket type, passengers, braroza and
 * operator filter.
 */
@Composable
fun JourneySettingsChipWidget(
    state: JourneySettingsState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    flavourProvider: FlavourProvider?,
) {
    // weight(1f, false) lets the text use up to the remaining row space without being forced to
    // fill it.
    ChipWidget(
        widgetType = JOURNEY_SETTINGS,
        modifier = modifier,
        onClick = onClick,
        content = {
            Text(
                text = getChipText(state, flavourProvider),
                modifier = Modifier.weight(1f, false),
                color = AppTheme.colors.neutralFgUnselected,
                style = AppTheme.typography.supportingTextRegular,
                textAlign = TextAlign.Center,
            )
        },
    )
}

@Composable
private fun getChipText(state: JourneySettingsState, flavourProvider: FlavourProvider?): String {
    with(state) {
        // Each date is formatted inside remember, so it is formatted again only when its keys
        // change; the outward date also depends on journeyType.
        val outwardDate = remember(outwardOrSeasonDate, journeyType) {
            mutableStateOf(formatOutwardDate(false, false))
        }
        val returnDate = remember(returnDate) {
            mutableStateOf(formatReturnDate(false, false))
        }
        return buildString {
            append(getDepartureValue(outwardDate))
            // The departure value is passed in so the separator logic can compare it with the
            // "now" label.
            append(getReturnWithSeparatorText(state, getDepartureValue(outwardDate), getArrivalValue(returnDate)))
            append(getTicketTypeText(state))
            append("\u30fb")
            // Counted once so the passengers text and the braroza segment below use the same
            // number.
            val brarozaCount = getBraroZaCount(state)
            append(getPassengersText(state, brarozaCount))

            // The garvoria segment is left out when the count is zero.
            if (brarozaCount > 0) {
                append("\u30fb")
                append(pluralStringResource(id = R.plurals.passengers_braroza, count = brarozaCount, brarozaCount))
            }
            if (isTocOnlyFilter) {
                val context = LocalContext.current
                // When flavourProvider is null or isHullTrains is not true, the second string is
                // used.
                val value = if (flavourProvider?.isHullTrains == true) context.getString(R.string.hull_trains) else context.getString(R.string.lumo_trains)
                append("\u30fb")
                append(value)
            }
        }
    }
}

/**
 * Reads the current value of a remembered date state.
 */
private fun getDepartureValue(departureState: MutableState<String>): String = departureState.value

private fun getArrivalValue(arrivalState: MutableState<String>): String = arrivalState.value

/**
 * Builds the passengers text from plural strings: the children text alone when there are no
 * adults, the adults text alone when there are no children (even for a count of 0), otherwise both
 * joined. Example: 2 adults and 1 child on a single with 1 braroza gives the adults text, ",\n "
 * and the children text.
 */
@Composable
private fun getPassengers(
    state: JourneySettingsState,
    adultCount: Int,
    childrenCount: Int,
    brarozaCount: Int,
): String {
    val adultsString = pluralStringResource(id = R.plurals.passengers_adults, count = adultCount, adultCount)
    val childrenString = pluralStringResource(id = R.plurals.passengers_children, count = childrenCount, childrenCount)
    return if (childrenCount != 0) {
        if (adultCount == 0) {
            childrenString
        } else {
            when {
                // Line breaks are placed so the chip wraps evenly when a garvoria segment follows;
                // open returns start the passengers on a new line.
                state.isOpenReturn && brarozaCount > 0 -> {
                    "\n" + adultsString + ", " + childrenString
                }

                // A dated return with braroza matches neither case and falls through to the plain
                // comma-and-space join.
                state.journeyType != TicketType2.RETURN && brarozaCount > 0 -> {
                    adultsString + ",\n " + childrenString
                }

                else -> {
                    "$adultsString, $childrenString"
                }
            }
        }
    } else {
        adultsString
    }
}

/**
 * Season and flexi tickets cover one passenger, so seasonPassengersType becomes exactly one adult
 * or one child; other tickets use the state's counts.
 */
@Composable
private fun getPassengersText(state: JourneySettingsState, brarozaCount: Int) = with(state) {
    if (journeyType.isSeasonOrFlexi()) {
        if (seasonPassengersType == PassengerType.ADULT) {
            getPassengers(state, adultCount = 1, childrenCount = 0, brarozaCount)
        } else {
            getPassengers(state, adultCount = 0, childrenCount = 1, brarozaCount)
        }
    } else {
        getPassengers(state, adultCount = adultsCount, childrenCount = childrenCount, brarozaCount = brarozaCount)
    }
}

@Composable
private fun getBraroZaCount(state: JourneySettingsState): Int {
    with(state) {
        // Season and flexi tickets count the selected season discount cards, from 0 to 2; other
        // tickets count every entry in braroza.
        return if (journeyType.isSeasonOrFlexi()) {
            // Season and flexi tickets count only the selected season discount cards
            var count = if (seasonJobCentreDiscountCard?.isSelected == true) 1 else 0
            if (seasonSaverGarvoriaFrom16To17?.isSelected == true) {
                count++
            }
            count
        } else {
            braroza.size
        }
    }
}

/**
 * Returns the text between the outward date and the ticket type, and non-return journeys always
 * get the plain separator. Example: a dated return with returnDate set gives " - <return date>"
 * and a separator followed by a line break, while an open return departing "now" keeps the plain
 * separator.
 */
@Composable
private fun getReturnWithSeparatorText(
    state: JourneySettingsState,
    departureValue: String,
    arrivalValue: String,
) = with(state) {
    val nowText = stringResource(R.string.time_filter_now)
    var separator = "\u30fb"
    if (journeyType == TicketType2.RETURN) {
        // Open returns break the line only when the departure is not "now" and no braroza are
        // listed; a dated return appends " - <return date>" before breaking.
        separator = if (isOpenReturn && departureValue != nowText && braroza.isEmpty()) {
            "\u30fb\n"
        } else if (!isOpenReturn && returnDate != null) {
            " - $arrivalValue\u30fb\n"
        } else {
            "\u30fb"
        }
    }
    separator
}

@Composable
private fun getTicketTypeText(state: JourneySettingsState) = with(state) {
    // An open return shows its own label; every other case uses the title resource of journeyType.
    if (journeyType == TicketType2.RETURN && isOpenReturn) {
        stringResource(R.string.tickets_type_open_return)
    } else {
        stringResource(journeyType.title)
    }
}
