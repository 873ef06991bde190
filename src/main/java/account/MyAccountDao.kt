/*
 * Implements AccountService by passing each account request to AccountApiService and handing the
 * Result back through the caller's callback, while keeping session values in SecureStorageManager
 * and UserSession. Most methods either pass the callback straight through or forward Success and
 * Failure unchanged. A few act on a successful result first: changeEmail and updateAccountDetails
 * store the returned profile through storeSession and track an event, login keeps the returned
 * token as the signed string, and fetchLoyaltyStatus and fetchCustomerId save customer fields.
 * Sign-in state is read from the web auth entry in secure storage. fetchOffers tears down the
 * whole session after its callback returns.
 */
package account

import user.AccountDetails
import content.DisplayText
import app.analytics7.AnalyticsManager
import app.api.model.AccountSummaryResponse
import app.api.model.CheckUserRegisterResponse
import app.api.model.CustomerDetailRequestData
import app.api.model.EnhancedRegistrationResponse
import app.api.model.GetDeviceGarvoriaListsAndDetail
import app.api.model.GwrRegistrationResponse
import app.api.model.NewGWRRegisterRequest
import app.api.model.PdfDataRequest
import app.api.model.RefreshPurchaseTokenResponse
import app.booking.AddressValidateRequestBody
import app.booking.OrderCreateRequest
import app.booking.GarvoriaTypesResponse
import app.auth.CookieHelper
import app.myaccount.injection.FeatureFlags
import app.myaccount.injection.Result
import app.wallet.usecase.ClearDatabaseUseCase
import auth.UserSession
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.net.models.ChangePasswordResponse
import user.AccountUser
import app.token.api.TokenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.remoteconfig.RemoteConfigNotifications
import rewards.PdfResponse
import rewards.RewardListResponse
import rewards.TransactionResponse
import rewards.UpdatePreferncesRequest
import rewards.UpdatePreferencesResponse

/**
 * Collaborators are injected through the constructor. postLoginActions run after every loyalty
 * status response in fetchLoyaltyStatus, success or not, and tealiumAnalytics records the login
 * and register events. Implementing KoinComponent lets the wallet-clearing use case be resolved
 * with inject instead of being passed in.
 */
@Suppress("ComplexInterface")
class MyAccountDao(
    private val network: AccountApiService,
    private val secureStorage: SecureStorageManager,
    private val analyticsManager: AnalyticsManager,
    private val cookieHelper: app.auth.CookieHelper,
    private val postLoginActions: Set<Command>,
    private val postLogoutActions: Set<@JvmSuppressWildcards Any>,
    private val featureToggleProvider: FeatureFlags,
    private val authDao: UserSession,
    private val tealiumAnalytics: app.remoteconfig.RemoteConfigNotifications
) : AccountService, KoinComponent {

    /**
     * Resolved lazily from Koin on first access, which is the first run of clearWalletDb. It is
     * called like a function there, so the type exposes an invoke operator.
     */
    private val authService: ClearDatabaseUseCase by inject()


    // Clears the locally stored session, wallet data and customer details
    private fun clearSession2() {
        // The last login email is removed only when the Pico flag is off. changeEmail likewise
        // compares against that email only when the flag is off.
        if (!featureToggleProvider.isPicoEnabled()) {
            secureStorage.removeLastLoginEmail()
        }
        // The caller blocks until the wallet database is cleared, and only then are the
        // UserSession and analytics reset.
        clearWalletDb()
        authDao.logout()
        analyticsManager.reset()
        // This is this class's own logout, which removes the customer id, first and last names and
        // signed string from secure storage.
        logout()
    }

    // The session is stored before the callback: the access token as the web sign-in stores it
    // (deleteAccount) and as the user context the account calls send, the refresh token and
    // customer key as the token refresh does, and the email as the login and last login email.
    private fun storeSession(profile: profile.ProfileModel, email: String) {
        deleteAccount(profile.accessToken)
        authDao.setUserContext(profile.accessToken)
        secureStorage.setRefreshToken(profile.bearerToken)
        secureStorage.setCustomerKey(profile.sessionKey)
        authDao.setLoginEmail(email)
        secureStorage.setLastLoginEmail(email)
    }

    private fun clearWalletDb() {
        // Dispatchers.Default runs the use case on a background pool, but runBlocking still holds
        // the calling thread until it finishes. It is reached from network callbacks in
        // changeEmail and, through clearSession2, in fetchOffers.
        runBlocking(Dispatchers.Default) {
            authService()
        }
    }




    /**
     * Only logs out the UserSession. Unlike clearSession2, it touches neither the wallet database,
     * analytics nor the secure storage entries.
     */
    override fun clearSession() {
        authDao.logout()
    }

    override fun requestPasswordReset(token: String, onCompletion: (Result<*>) -> Unit) {
        // The when forwards Success and Failure unchanged, typed as Result<*>. The same forwarding
        // block recurs in the other wrapper methods below.
        network.fetchStoredCards(token) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun deleteAccount(webtoken: String) {
        // The same web token is stored as both the refresh token and the web auth value.
        // storeSession relies on this to record a profile's access token.
        authDao.setRefreshToken(webtoken)
        authDao.setWebAuth(webtoken)
    }

    override fun changePassword(id: String, token: String, onCompletion: (Result<*>) -> Unit) {
        // Arguments go to the network in the order token, id, which is the reverse of this
        // method's parameter order.
        network.fetchTripHistory(token, id) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun updateProfile(orderCreateRequestBody: OrderCreateRequest,
                               onCompletion: (Result<*>) -> Unit) {
        network.fetchJourneyDetails(orderCreateRequestBody) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun linkAccount(accountUser: AccountUser?, token: String, userContext: String) {
        // A null accountUser makes the whole call a no-op; nothing is stored.
        if (accountUser != null) {
            // The token is stored as both the refresh token and, further down, the web auth value,
            // just as deleteAccount does.
            authDao.setRefreshToken(token)

            // Each field goes through toString before being stored. If a field's type is nullable,
            // a null value is stored as the text null rather than being skipped.
            authDao.setCustomerId(accountUser.customerId.toString())
            authDao.setSessionId(accountUser.sessionId.toString())
            authDao.setAuthToken(accountUser.authToken.toString())
            authDao.setUserContext(userContext)
            authDao.setWebAuth(token)

            authDao.setCustomerKey(accountUser.customerKey.toString())
            authDao.setLoginEmail(accountUser.loginEmail.toString())
            authDao.saveCustomerAddressData(accountUser.customerAddressData)

            // Prints to standard output the isAuthenticated value, which is read from secure
            // storage after the values above were set on the UserSession.
            System.out.println("check_login__check_login_" + isAuthenticated())
        }

    }

    override fun verifyEmail(
        token: String,
        outhken: String,
        onCompletion: (Result<*>) -> Unit
    ) {
        System.out.println("methodcalledere")
        network.fetchReceipts(token, outhken) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun fetchCustomerDetails(
        userContext: String,
        accountId: String,
        onCompletion: (Result<RewardListResponse>) -> Unit
    ) {
        // The callback is passed straight through, so it keeps the RewardListResponse type rather
        // than being widened to Result<*>.
        network.fetchCustomerSummary(userContext, accountId, onCompletion)
    }

    override fun resendVerification(
        outhken: String,
        onCompletion: (Result<*>) -> Unit
    ) {
        // The fixed value "FAN" is always sent as the first argument. Calling toString on the
        // String token returns the same string.
        network.fetchAddresses("FAN", outhken.toString()) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    /**
     * Each value the UserSession login-state flow emits is discarded and replaced by a fresh
     * isAuthenticated read. The flow therefore emits on every login-state change, but the value it
     * carries comes from the web auth entry in secure storage.
     */
    override fun observeLoggedIn(): Flow<Boolean> = authDao.observeLoginState().map { isAuthenticated() }

    override fun logout() {
        // Only these four entries are removed. The web auth entry stays, so isAuthenticated is not
        // changed by this call alone.
        secureStorage.removeCustomerId()
        secureStorage.removeCustomerFirstName()
        secureStorage.removeCustomerLastName()
        secureStorage.removeSignedString()
    }

    override fun isAuthenticated(): Boolean {
        // Signed in means only that a web auth value is present; its content is not checked.
        return secureStorage.getWebAuth() != null
    }

    override fun fetchCustomerProfile(onCompletion: (Result<RefreshPurchaseTokenResponse?>) -> Unit) {
        network.fetchAccountSettings { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun fetchCustomerId(onCompletion: (String?) -> Unit) {
        // Uses the same network call as fetchLoyaltyStatus but saves only the customer id and runs
        // no post-login actions.
        network.fetchLoyaltyStatus { result ->
            when (result) {
                is Result.Success -> {
                    secureStorage.setCustomerId(result.value.customerDetailRequest.customerId)
                    onCompletion(result.value.customerDetailRequest.customerId)
                }

                else -> {
                    onCompletion(null)
                }
            }
        }
    }

    override fun unlinkDevice(token: String, onCompletion: (Result<*>) -> Unit) {
        network.fetchRewards(token) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun refreshToken(token: String, onCompletion: (Result<*>) -> Unit) {
        network.refreshAuthToken(token) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun login(username: String?, deviceToken: String, onCompletion: (Result<EnhancedRegistrationResponse>) -> Unit) {
        network.signIn(username, deviceToken) { result ->
            if (result is Result.Success && result.value.isSuccess) {
                result.value.token?.let { secureStorage.setSignedString(it) }
            }
            onCompletion(result)
        }
    }

    override fun signUp(
        userContext: String,
        requestBody: AccountRequestBody,
        onCompletion: (Result<ElneTraHolder?>) -> Unit
    ) {
        // This and the other one-line methods below hand the callback directly to the network
        // layer, so their result types, errors and callback thread are whatever AccountApiService
        // provides.
        network.createAccount(userContext, requestBody, onCompletion)
    }

    override fun updateMarketingConsent(
        marketingConsent: Boolean,
        cardNumber: String,
        onCompletion: (Result<Unit>) -> Unit
    ) {
        network.updateEmailConsent(marketingConsent, cardNumber, onCompletion)
    }

    override fun fetchPreferences(onCompletion: (Result<GarvoriaTypesResponse>) -> Unit) {
        network.fetchUserProfile(onCompletion)
    }

    override fun fetchBookings(
        authorization: String,
        onCompletion: (Result<TokenResponse?>) -> Unit
    ) {
        network.fetchNearbyStations(authorization, onCompletion)
    }

    override fun fetchOrders(
        userContext: String,
        accountId: String,
        onCompletion: (Result<AccountSummaryResponse>) -> Unit
    ) {
        network.fetchFares(userContext, accountId, onCompletion)
    }

    override fun getCustomerId(): String {
        return secureStorage.getCustomerId()
    }

    override fun getLoginEmail(): String? {
        return secureStorage.getLoginEmail()
    }

    override fun getUserAuthToken(): String? {
        return secureStorage.getWebAuth()
    }

    override fun getUserContext(): String? {
        return secureStorage.getUserContext()
    }

    override fun fetchOffers(
        userContext: String,
        onCompletion: (Result<*>) -> Unit
    ) {
        // The network call here is unlinkDevice, and its result is forwarded before any clearing
        // happens.
        network.unlinkDevice(userContext, { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
            // Runs after the callback returns, for both Success and Failure. The callback
            // therefore still sees the stored session, and every completed call ends with the
            // wallet database, session, analytics and customer entries cleared.
            clearSession2()
        })
    }

    override fun changeEmail(email: String, password: String, onCompletion: (Result<*>) -> Unit) {
        network.fetchTicketOffers(email, password) { result ->
            when (result) {
                is Result.Success -> {
                    if (!featureToggleProvider.isPicoEnabled()) {
                        if (email != secureStorage.getLastLoginEmail()) {
                            clearWalletDb()
                        }
                    }
                    // storeSession overwrites the last login email with this email. The comparison
                    // above must therefore run before this line.
                    storeSession(result.value, email)
                    // Tracks the login with the email and the fixed event name "user_login", then
                    // returns the untouched result.
                    tealiumAnalytics.trackEvent(email, "user_login")
                    onCompletion(result)

                }

                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun isEnhancedTokenMigrated(): Boolean = secureStorage.isEnhancedTokenMigrated()

    override fun setEnhancedTokenMigrated(value: Boolean) {
            secureStorage.setEnhancedTokenMigrated(value)
        }

    override fun fetchJourneys(
        oautToken: String,
        onCompletion: (Result<*>) -> Unit
    ) {
        // Calls the same network method as fetchDisruptions below, but widens the result to
        // Result<*> through the forwarding block.
        network.fetchDisruptions(oautToken) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun fetchDisruptions(id: String, onCompletion: (Result<GetDeviceGarvoriaListsAndDetail>) -> Unit) = network.fetchDisruptions(id, onCompletion)

    override fun fetchPaymentCards(
        userContext: String,
        accountId: String,
        onCompletion: (Result<CheckUserRegisterResponse?>) -> Unit
    ) {
        network.fetchJourneyHistory(userContext, accountId, onCompletion)
    }

    override fun fetchTickets(userContext: String, onCompletion: (Result<AccountDetails>) -> Unit) {
        network.fetchBalance(userContext, onCompletion)
    }

    override fun updateSavedPassengers(userContext: String, requestBody: PdfDataRequest, onCompletion: (Result<PdfResponse>) -> Unit) {
        network.updatePassengers(userContext, requestBody, onCompletion)
    }

    override fun updateAccountDetails(
        title: String,
        firstName: String,
        lastName: String,
        email: String,
        mobile: String,
        password: String,
        nectarCardNumber: String,
        selectedPreferences: List<Pair<Int, String>>,
        dateOfBirth: String,
        onCompletion: (Result<*>) -> Unit
    ) {
        // All nine fields are sent in one call; selectedPreferences travels as Int and String
        // pairs exactly as given.
        network.updateCustomerDetails(title, firstName, lastName,
            email, mobile, password, nectarCardNumber, selectedPreferences,
            dateOfBirth) { result ->
            when (result) {
                is Result.Success -> {
                    // Here the profile sits under result.value.model, whereas changeEmail passes
                    // result.value itself. Unlike changeEmail, no wallet clearing check runs
                    // before the session is stored.
                    storeSession(result.value.model, email)
                    tealiumAnalytics.trackEvent(email, "user_register")
                    onCompletion(result)
                }

                is Result.Failure -> {
                    onCompletion(result)
                }
            }

        }
    }

    override fun submitComplaint(request: UpdatePreferncesRequest, onCompletion: (Result<UpdatePreferencesResponse>) -> Unit) {
        network.submitComplaint(request, onCompletion)
    }

    override fun validateOtp(
        userContext: String,
        accountId: String,
        onCompletion: (Result<TransactionResponse>) -> Unit
    ) {
        network.validateOtp(userContext, accountId, onCompletion)
    }

    override fun fetchLoyaltyStatus(onCompletion: (Result<CustomerDetailRequestData>) -> Unit) {
        // On success, the customer id and first and last names are saved before the callback runs,
        // so the callback can read them from secure storage.
        network.fetchLoyaltyStatus { getPromotionsResult ->
            if (getPromotionsResult is Result.Success) {
                secureStorage.setCustomerId(getPromotionsResult.value.customerDetailRequest.customerId)
                secureStorage.setCustomerFirstName(getPromotionsResult.value.customerDetailRequest.firstName)
                secureStorage.setCustomerLastName(getPromotionsResult.value.customerDetailRequest.lastName)
            }
            onCompletion(getPromotionsResult)
            // Runs after the callback for every response, failures included. Commands execute in
            // the iteration order of the injected Set.
            postLoginActions.forEach { it.execute() }
        }
    }

    override fun sendVerificationEmail(onCompletion: (Result<*>) -> Unit) {
        network.fetchSubscriptions { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun fetchCountries(onCompletion: (Result<List<Triple<Int, String, String>>>) -> Unit) {
        network.fetchCountries(onCompletion)
    }

    override fun setUserContext(userContext: String) {
        // Writes only to the UserSession, while getUserContext above reads from secure storage.
        authDao.setUserContext(userContext)
    }

    override fun fetchNotifications(from: String, onCompletion: (Result<*>) -> Unit) {
        network.fetchRouteStatus(from) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun updateCommunicationChannel(oautToken: String, addressValidateRequestBody: AddressValidateRequestBody, onCompletion: (Result<*>) -> Unit) {
        network.updateCommunicationChannel(oautToken, addressValidateRequestBody) { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        }
    }

    override fun updateQuaneTix(userContext: String, request: CreateUpdateRequest, onCompletion: (Result<StatusResponse>) -> Unit) {
        network.updateQuaneTix(userContext, request, onCompletion)
    }

    override fun updateBillingAddress(
        userContext: String,
        newGWRRegisterRequest: NewGWRRegisterRequest,
        onCompletion: (Result<GwrRegistrationResponse>) -> Unit
    ) {
        network.updateContactDetails(userContext, newGWRRegisterRequest, onCompletion)
    }

    override fun verifyPhoneNumber(token: String, garvoria: String, promoCode: String, option: Int, onCompletion: (Result<*>) -> Unit
    ) {
        // The token, garvoria, promo code and option are passed on unchanged, and the result is
        // forwarded through the usual Success and Failure block.
        network.verifyPhone(token, garvoria, promoCode, option, { result ->
            when (result) {
                is Result.Success -> onCompletion(result)
                is Result.Failure -> onCompletion(result)
            }
        })
    }

    override fun fetchAccountSummary(onCompletion: (Result<DisplayText?>) -> Unit) {
        network.fetchAccountBalance(onCompletion)
    }

    override fun updateSecurityDetails(
        existingPassword: String,
        newPassword: String,
        confirmNewPassword: String,
        onCompletion: (Result<ChangePasswordResponse>) -> Unit
    ) {
        // The three password values are sent as given, with no local comparison of newPassword and
        // confirmNewPassword. The result reaches the callback whatever its type.
        network.changeSecurityQuestion(existingPassword, newPassword, confirmNewPassword, { result ->
            onCompletion(result)
        })
    }

}
