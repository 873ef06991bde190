/*
 * Keeps the signed-in user's session and customer details, reading and writing most of them
 * through the secure storage manager and holding only the session token in memory. Token-taking
 * network calls get their token from resolveSessionToken, which prefers that in-memory value. A
 * state flow reports login changes: it starts from whether web auth is stored, turns true when
 * setRefreshToken runs and false on logout.
 */
package auth

import app.auth.CookieHelper
import timber.log.Timber
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.ChangePasswordResponse
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import app.booking.AddressData

class AuthDaoImpl(private val secureStorage: SecureStorageManager, private val cookieHelper: CookieHelper) : UserSession {

    /**
     * Read once at construction from stored web auth; after that it changes only through the emits
     * in setRefreshToken and logout.
     */
    private val loginState = MutableStateFlow(isUserLoggedIn())
    /**
     * Blank means unset, so resolveSessionToken falls back to the stored user auth token.
     */
    private var sessionToken = ""

    // Prefers the in-memory token and falls back to the stored user auth token.
    fun resolveSessionToken() = if (sessionToken.isNotBlank()) sessionToken else secureStorage.getUserAuthToken()

    override fun getAuthToken(): String = secureStorage.getCustomerFirstName()

    override fun getCustomerAddressData(): MutableList<AddressData> = secureStorage.getCustomerAddressData()

    override fun getCustomerId(): String? = secureStorage.getCustomerId()

    override fun getCustomerKey(): String? = secureStorage.getCustomerKey()

    override fun getCustomerLastName(): String? = secureStorage.getCustomerLastName()

    override fun getLoginEmail(): String? = secureStorage.getLoginEmail()

    override fun getUserContext(): String? = secureStorage.getUserContext()

    override fun getWebAuth(): String? = secureStorage.getWebAuth()

    override fun getRefreshToken(): String? = secureStorage.getWebAuth()

    /**
     * Stays true while any web auth value is stored, even an empty one; logout removes it.
     */
    override fun isUserLoggedIn(): Boolean = getWebAuth() != null

    override fun <T : BaseRefreshResponse> refreshSession(
        stubRetrofitCall: Boolean,
        call: (accessToken: String) -> Single<T>
    ): Single<T> {
        // The caller's lambda gets the resolved token; doOnError only logs, so the error still
        // reaches subscribers.
        return call(resolveSessionToken()).doOnError { Timber.e(it) }
    }

    override fun saveCustomerAddressData(address: MutableList<AddressData>) {
        secureStorage.saveCustomerAddressData(address)
    }

    override fun setAuthToken(value: String) {
        secureStorage.setCreatedDateTime(value)
    }

    override fun setCustomerId(value: String) {
        secureStorage.setCustomerId(value)
    }

    override fun setCustomerKey(value: String) {
        secureStorage.setCustomerKey(value)
    }

    override fun setCustomerLastName(value: String) {
        secureStorage.setCustomerLastName(value)
    }

    override fun setRefreshToken(token: String) {
        secureStorage.setUserAuthToken(token)
        // Blocks the calling thread until the emit is done; a StateFlow already holding true does
        // not notify collectors again.
        runBlocking(Dispatchers.Default) {
            loginState.emit(true)
        }
    }

    override fun setLoginEmail(value: String) {
        secureStorage.setLoginEmail(value)
    }

    // Keeps the session id in memory as the session token, until logout.
    override fun setSessionId(value: String) {
        sessionToken = value
    }

    override fun setUserContext(value: String) {
        secureStorage.setUserContext(value)
    }

    override fun setWebAuth(value: String) {
        secureStorage.setWebAuth(value)
    }

    override fun <T : ChangePasswordResponse> changePassword(
        stubRetrofitCall: Boolean,
        call: (accessToken: String) -> Single<T>
    ): Single<T> {
        return call(resolveSessionToken()).doOnError { Timber.e(it) }
    }

    override fun logout() {
        // With the in-memory token cleared, resolveSessionToken falls back to storage, whose auth
        // token is removed next.
        sessionToken = ""
        secureStorage.removeUserAuthToken()
        secureStorage.removeWebAuth()
        secureStorage.removeRefreshToken()
        secureStorage.removeLoginEmail()
        secureStorage.removeCustomerKey()
        secureStorage.removeWallet()
        // User context is set to an empty string, not removed.
        secureStorage.setUserContext("")
        runBlocking {
            loginState.emit(false)
        }
    }

    /**
     * Callers get the mutable flow itself and can change its value directly.
     */
    override fun observeLoginState(): MutableStateFlow<Boolean> = loginState
}
