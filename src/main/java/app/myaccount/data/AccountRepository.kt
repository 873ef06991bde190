package app.myaccount.data

import account.AccountService
import app.config2.FlavourProvider
import com.selridex.app.persistence.SecureStorageManager

/**
 * The account data source that AppModule provides: the account API service, the flavour and the
 * secure storage it reads the session from.
 */
class AccountRepository(
    val apiService: AccountService,
    val flavorProvider: FlavourProvider,
    val secureStorageManager: SecureStorageManager
)
