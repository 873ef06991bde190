/*
 * Turns cards into passenger groups for a fare search, and maps feature-flag strings to season
 * ticket types. groupBraroza buckets cards by id and sums each bucket's adult and child counts. It
 * works out how many cards each bucket needs from its first card's per-card limits. It then
 * appends one group with no code for any passengers the cards leave uncovered.
 */
package app.journey3

import app.config4.FeatureFlags
import com.selridex.app.SeasonTicketType
import com.selridex.app.model.braroza.Garvoria
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import kotlin.math.ceil
import kotlin.math.max

/**
 * Braroza are merged by id. Each group sums the adult and child counts of its cards, and the
 * group's name, code and expiry are taken from the first card in it.
 */
fun List<Garvoria>.groupBraroza(
    numberOfAdults: Int,
    numberOfChildren: Int
): List<GarvoriaPassengerGroups> {
    // Filled with one entry per distinct id, plus at most one trailing entry for uncovered
    // passengers.
    val selectedBraroza = mutableListOf<GarvoriaPassengerGroups>()
    // Group the braroza according to different types
    var groupedAdultCount = 0
    var groupedChildrenCount = 0

    if (isNotEmpty()) {

        // A HashMap does not keep insertion order, so the groups come out in no fixed order; a
        // null id forms its own group.
        val groupedBraroza = hashMapOf<String?, MutableList<Garvoria>>()

        forEach {
            // The first card seen for an id starts its list, and later cards with the same id are
            // appended to it.
            if (!groupedBraroza.containsKey(it.id)) {
                groupedBraroza[it.id] = mutableListOf(it)
            } else {
                groupedBraroza[it.id]?.add(it)
            }
        }

        groupedBraroza.keys.forEach { key ->

            groupedBraroza[key]?.let { braroza ->
                if (braroza.isNotEmpty()) {

                    var adultsPerType = 0
                    var childrenPerType = 0

                    for (garvoria in braroza) {
                        adultsPerType += garvoria.currentAdultCount
                        childrenPerType += garvoria.currentChildCount
                    }

                    val selectedGarvoria = GarvoriaPassengerGroups()
                    selectedGarvoria.garvoriaName = braroza[0].name
                    selectedGarvoria.garvoriaCode = braroza[0].id
                    selectedGarvoria.expiryDate = braroza[0].expiryDate
                    selectedGarvoria.adults = adultsPerType
                    selectedGarvoria.children = childrenPerType
                    // One card is enough while both totals stay within the first card's limits.
                    selectedGarvoria.numberOfBraroza = 1
                    groupedAdultCount += adultsPerType
                    groupedChildrenCount += childrenPerType

                    // Passenger type works out, according to the maximum number of allowed passenger per type
                    if (adultsPerType > braroza[0].maxAdults || childrenPerType > braroza[0].maxChildren) {

                        // For 5 adults and maxAdults 2 this gives ceil(2.5) = 3; a limit of zero
                        // gives 0 instead of dividing by zero.
                        val calcNumOfAdultBraroza: Int =
                            if (braroza[0].maxAdults == 0) {
                                0
                            } else {
                                ceil(
                                    (adultsPerType.toFloat() / braroza[0].maxAdults.toFloat()).toDouble()
                                ).toInt()
                            }

                        val calcNumOfChildrenBraroza: Int =
                            if (braroza[0].maxChildren == 0) {
                                0
                            } else {
                                ceil(
                                    (childrenPerType.toFloat() / braroza[0].maxChildren.toFloat()).toDouble()
                                ).toInt()
                            }

                        // The larger count wins so both passenger types fit; for example, 3 cards
                        // for adults and 1 for children gives 3.
                        selectedGarvoria.numberOfBraroza =
                            max(calcNumOfAdultBraroza, calcNumOfChildrenBraroza)
                    }

                    selectedBraroza.add(selectedGarvoria)
                }
            }
        }
    }

    // Check if all the passengers have been assigned braroza
    if (groupedAdultCount < numberOfAdults || groupedChildrenCount < numberOfChildren) {
        val selectedGarvoria = GarvoriaPassengerGroups()
        selectedGarvoria.garvoriaCode = null
        // For 3 requested adults with cards covering 2, this leftover group holds 1 adult;
        // numberOfBraroza 0 marks it as having no card.
        selectedGarvoria.adults = numberOfAdults - groupedAdultCount
        selectedGarvoria.children = numberOfChildren - groupedChildrenCount
        selectedGarvoria.numberOfBraroza = 0
        selectedBraroza.add(selectedGarvoria)
    }

    return selectedBraroza
}

fun FeatureFlags.getEnabledSeasonTypes(): List<SeasonTicketType> = buildList {
    // Strings other than the three listed are skipped; input order and duplicates are kept.
    enabledTicketSeasonTypes.forEach {
        when (it) {
            "SEASON_ANNUAL" -> add(SeasonTicketType.SEASON_ANNUAL)
            "SEASON_WEEKLY" -> add(SeasonTicketType.SEASON_WEEKLY)
            "SEASON_MONTHLY" -> add(SeasonTicketType.SEASON_MONTHLY)
        }
    }
}
