/*
 * Keeps the last expired purchase date in injected Settings and can remove it; nothing in this
 * class reads it back.
 */
package ticket.storage

import com.russhwolf.settings.Settings
import kotlinx.datetime.Instant
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LastExpiredPurchaseDateStore : KoinComponent {

    companion object {
        private const val LAST_EXPIRED_PURCHASE_DATE = "last_expired_purchase_date"
    }

    private val settings: Settings by inject()

    fun clearLastExpiredPurchaseDate() {
        settings.remove(LAST_EXPIRED_PURCHASE_DATE)
    }

    /**
     * The Instant is stored as its ISO-8601 text, which Instant.parse can read again.
     */
    fun saveLastExpiredPurchaseDate(date: Instant) =
        settings.putString(LAST_EXPIRED_PURCHASE_DATE, date.toString())
}
