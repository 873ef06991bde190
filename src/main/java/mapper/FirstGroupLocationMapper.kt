/*
 * Converts between the location model of rail station search and three sources: place-search
 * results, stored recent searches and saved favourites. A null source maps to an empty list.
 * toFavourite writes the fields that fromFavourites reads back.
 */
package mapper

import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.search.LocationSearchResult
import com.selridex.app.persistence.Favourite
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui.RecentStationSearches

/**
 * Turns place-search results, recent searches and saved rail favourites into [FirstGroupLocation]s,
 * and a picked location into a rail favourite. A favourite keeps the location's title as its id and
 * the location's value as its code.
 */
class FirstGroupLocationMapper {

    fun fromLocationSearchResult(result: LocationSearchResult): List<FirstGroupLocation> =
        result.locations.map {
            val attributes = it.locationAttributes
            // The third argument falls back to the result's id when there is no CRS. The fourth
            // argument keeps the CRS as it came, which may be null.
            FirstGroupLocation(
                it.id, attributes.name, attributes.crs ?: it.id, attributes.crs, attributes.nlc, it.type, attributes.isTod
            )
        }

    fun fromRecentSearches(recentSearches: RecentStationSearches?): List<FirstGroupLocation> =
        recentSearches?.getLocations().orEmpty()

    /**
     * Only rail favourites are kept. Without a custom name the id is used twice, and the fourth
     * argument is always null here.
     */
    fun fromFavourites(favourites: List<Favourite>?): List<FirstGroupLocation> =
        favourites.orEmpty()
            .filter { it.type == Favourite.FavouriteType.FAVOURITE_TYPE_RAIL }
            .map { FirstGroupLocation(it.id, it.customName ?: it.id, it.code, null, it.nlc, it.type, it.isTod) }

    /**
     * The id falls back from the title to the value and then to an empty string, so a location
     * with no title and the value ABC is saved under the id ABC.
     */
    fun toFavourite(location: FirstGroupLocation): Favourite =
        Favourite(location.title ?: location.value.orEmpty(), Favourite.FavouriteType.FAVOURITE_TYPE_RAIL).apply {
            code = location.value
            nlc = location.nlc
            isTod = location.isTod
        }
}
