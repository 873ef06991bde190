package app.fares.mapping

import claims.Claim
import welvidex.WelviDexClaim
import app.util2.CalendarUtils2
import app.util2.DateUtils2

class FareItemMapper {
    /**
     * A null claim list yields an empty list, and every missing text field becomes an empty
     * string. The claim amount is passed through the date formatter as a string.
     */
    fun mapFares(fareTag: String?, delayRepays: List<Claim>?): List<WelviDexClaim> =
        delayRepays?.map { welviDex ->
            WelviDexClaim(
                fareTag ?: "",
                welviDex.title ?: "",
                welviDex.start?.value ?: "",
                welviDex.end?.value ?: "",
                DateUtils2.formatDateFromStringWith(
                    welviDex.amount.toString(),
                    CalendarUtils2.DATE_TIME_FORMAT
                ),
                welviDex.terms,
                welviDex.status)
        }
        ?: listOf()
}
