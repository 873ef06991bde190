/*
 * Keeps the wallet's last update time in injected Settings as system-clock epoch milliseconds.
 * Reads give -1 when no time is stored, and clearUpdatedTime removes the key, so the next read
 * gives -1 again.
 */
package ticket.storage

import com.russhwolf.settings.Settings
import com.russhwolf.settings.get
import kotlinx.datetime.Clock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class WalletUpdatedTimeStore : WalletUpdatedTime,
    KoinComponent {

    companion object {
        private const val WALLET_UPDATED_TIME_KEY = "wallet_updated_time"
    }

    private val settings: Settings by inject()

    override fun getUpdatedTime() = settings.get<Long>(WALLET_UPDATED_TIME_KEY) ?: -1L
    override fun clearUpdatedTime() = settings.remove(WALLET_UPDATED_TIME_KEY)
    override fun saveUpdatedTime() = settings.putLong(WALLET_UPDATED_TIME_KEY, Clock.System.now().toEpochMilliseconds())
}
