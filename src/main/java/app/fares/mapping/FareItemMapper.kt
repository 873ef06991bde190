/*
 * Turns each Claim into a DelayRepayClaim that carries the given fare tag, with missing texts set
 * to empty strings; a null claim list gives an empty list.
 */
package app.fares.mapping

import claims.Claim
import claims.DelayRepayClaim
import app.util2.CalendarUtils2
import app.util2.DateUtils2

class FareItemMapper {
    /**
     * Only amount goes through DateUtils2.convertToLondonTime, as its string form with
     * CalendarUtils2.dateTimeFormat; terms and status are copied as they are, and a null fareTag
     * becomes "" on every item.
     */
    fun mapFares(fareTag: String?, delayRepays: List<Claim>?): List<DelayRepayClaim> =
        delayRepays?.map { welviDex ->
            DelayRepayClaim(
                fareTag ?: "",
                welviDex.title ?: "",
                welviDex.start?.value ?: "",
                welviDex.end?.value ?: "",
                DateUtils2.convertToLondonTime(
                    welviDex.amount.toString(),
                    CalendarUtils2.dateTimeFormat
                ),
                welviDex.terms,
                welviDex.status)
        }
        ?: listOf()
}
