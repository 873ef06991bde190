/*
 * Drives sign-in, registration, token refresh and logout for one account session, and keeps the
 * results in shared preferences, the account service and a process-wide companion store. A browser
 * login returns an Intent to endLogin or endRegister, which check the authorization response and
 * exchange the code for tokens. They then save the session, ask the account service for a user
 * context, and save the session a second time with it. startLogin fills the pending auth holder
 * with the service configuration that the end steps and refreshAccessToken reuse. Screens follow
 * progress through LiveData fields such as loginStatus, loginProcessLiveData and logoutEvents, and
 * some steps also set static flags on BaseFragment and DirectoryFragment.
 */
package com.selridex.app.controller

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import account.AccountService
import user.AccountDetails
import user.AccountUser
import app.token.api.TokenResponse
import app.account.ui.DirectoryFragment
import app.api.model.CheckUserRegisterResponse
import app.auth2.AppConfig
import app.auth2.AuthClient
import app.auth2.AuthConfig
import app.auth2.AuthSessionHolder
import app.booking.model2.SeasonUserDetail
import app.config2.RemoteConfigProvider
import app.myaccount.injection.Result
import app.net.backend.RefundReason
import app.payment.wallet.SingleEvent
import app.styles.WebCallBack
import util.Event
import app.util3.AppHelper
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOLocationData
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.weblogin.errors.ApplicationException
import di.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import wallet2.WalletEvent
import wallet2.WalletReducer
import java.util.Date

/**
 * Each asynchronous step launches its own new CoroutineScope rather than one tied to this
 * ViewModel, so that work is not cancelled when the ViewModel is cleared.
 */
class BaseViewModel(
    context: Context,
    val dao: AccountService,
    val reducer: WalletReducer,
    var webCallBack: WebCallBack,
    val remoteConfigProvider: RemoteConfigProvider,
    val setDeliveryLocationImpl : LocationSelectionNotifier
) : ViewModel() {

    /**
     * Used for every SessionPrefs lookup except in verifyGwrUser, which reads
     * AppContextHolder.appContext instead.
     */
    private var appContext: Context = context

    private val authState = AuthSessionHolder()
    private val sessionEvents = MutableLiveData<SeasonUserDetail>()
    /**
     * startLogin writes the service configuration here. endLogin and endRegister publish this
     * holder as AuthManager.sessionStore, endLogout logs it out, and refreshAccessToken checks its
     * configuration before any other.
     */
    private val pendingAuthState = AuthSessionHolder()
    /**
     * Emits the pair (access token, user context) once endLogin has fetched the user context.
     */
    val userContextLiveData = MutableLiveData<Pair<String, String>>()
    var loginProcessLiveData = MutableLiveData<LoginProcess>()
    /**
     * Carries the same pair as userContextLiveData, but only endRegister emits it.
     */
    val registrationEvents = MutableLiveData<Pair<String, String>>()
    val logoutEvents = MutableLiveData<Event<Boolean>>()
    /**
     * Moves through the strings "Logged In", "Token Fetched" and "Logged Out". Most writers
     * compare before setting, so observers are not told again about an equal value.
     */
    val loginStatus = MutableLiveData<String>()
    /**
     * Receives the AuthState built from the service configuration after a successful code
     * exchange.
     */
    val authStateLiveData = MutableLiveData<AuthState?>()
    val accountDetailsLiveData = MutableLiveData<AccountDetails?>()
    val journeyListLiveData = MutableLiveData<List<RefundReason>?>()
    val journeyList: LiveData<List<RefundReason>?> = journeyListLiveData
    val locationsLiveData = MutableLiveData<List<ITSOLocationData?>>()
    val locations : LiveData<List<ITSOLocationData?>> = locationsLiveData

    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Read-only view. endLogin sets the backing field to false once the user context arrives, but
     * only if a login was marked in progress.
     */
    val loading: LiveData<Boolean> = loadingLiveData

    /** The result a screen hands back to the one under it as it closes (the seat picker's reservation). */
    val result = MutableLiveData<Int>()

    var refreshToken: String? = null

    val errorSignal = SingleEvent<Int>()

    /**
     * Process-wide values shared by every instance. endLogin, endRegister and a successful refresh
     * overwrite all of them, and isTokenExpired rewrites tokenExpiry.
     */
    companion object SessionStore {
        var userToken: String =""
        // After a refresh this holds AppAuth's expiry in milliseconds, but isTokenExpired
        // overwrites it with seconds, so its unit depends on whichever method wrote it last.
        var tokenExpiry = 0L
        // Every writer stores the ID token here, not a name.
        var userName: String = ""
        // Every writer stores the refresh token here.
        var userRef: String = ""
        // Reading this before endLogin, endRegister or a successful refresh has assigned it throws
        // UninitializedPropertyAccessException.
        lateinit var sessionInfo : SessionInfo
    }

    /**
     * Set from startLogin's register argument. endLogin clears it together with the loading flag.
     */
    private var loginInProgress = false

    /**
     * loader marks a step that is still running, type is "login" or "registration", and status
     * reports success. The code exchange posts (true, type, true), and each final outcome posts
     * loader false.
     */
    data class LoginProcess(val loader : Boolean, val type : String, val status : Boolean){}

    fun setLoginInProgress(value: Boolean) {
        loginInProgress = value
    }

    fun isLoginInProgress(): Boolean {
        return loginInProgress
    }

    /**
     * Makes a new AuthClient on every call. endLogin and endRegister also publish theirs as
     * AuthManager.tokenStore.
     */
    private fun createAuthService(appContext: Context): AuthClient {
        return AuthClient(appContext)
    }

    /**
     * Picks an application tag by testing the package literal against known package names, and
     * reads the client ID from remote config. If none of the names match, both values are empty.
     */
    fun buildAppInfo(): AppConfig {
        val clientId: String?
        val application: String
        // With the literal as written, this first test matches, so the config gets application
        // "gwr" and the remote client ID.
        if("com.firstgreatwestern".contains("com.firstgreatwestern")) {
            clientId = remoteConfigProvider.getClientIdValue()
            application = "gwr"
        } else if("com.firstgreatwestern".contains("com.southwesttrains.journeyplanner")){
            clientId = remoteConfigProvider.getClientIdValue()
            application = "swr"
        } else if("com.firstgreatwestern".contains("com.firsthulltrains")) {
            clientId = remoteConfigProvider.getClientIdValue()
            application = "hull"
        } else if("com.firstgreatwestern".contains("uk.co.eastcoasttrainsltd")) {
            clientId = remoteConfigProvider.getClientIdValue()
            application = "lumo"
        } else {
            clientId = ""
            application = ""
        }
        println("getAppInfo__" + "com.firstgreatwestern")
        println("getAppInfo___" + clientId)
        println("getAppInfo____" + application)
        // The server is fixed to "prod".
        return AppConfig("com.firstgreatwestern", application, clientId, "prod")
    }


    /**
     * Reads the remote client ID again on each call. startLogin and refreshAccessToken call this
     * more than once per run.
     */
    fun buildAuthConfig(): AuthConfig {
        val appConfig = buildAppInfo()
        val authConfig = AuthConfig(appConfig.applicationId, appConfig.clientID, appConfig.server, remoteConfigProvider)
        return authConfig
    }


    /**
     * Touches only the account service. The prefs and SessionStore keep their values.
     */
    fun clearSession() {
        dao.clearSession()
    }


    private fun saveAccountDetails(accountUser: AccountUser?) {
        val prefs = SessionPrefs.getInstance(appContext)

        // The whole user object is stored only when present, but the five fields below are written
        // even for a null user. Calling toString() on a null gives the text "null" for each of
        // them.
        accountUser?.let {
            prefs.setUserData(it)
        }

        prefs.setUserAuthEmail(accountUser?.email.toString())
        prefs.setName(accountUser?.firstName.toString())
        prefs.setLastName(accountUser?.lastName.toString())
        prefs.setCustomerId(accountUser?.customerId.toString())
        prefs.setCreateTime(accountUser?.createTime.toString())

        val accessToken = prefs.getWebAccessToken()
        val userContext = prefs.getUserContext()
        // Linking needs the web token and the user context; if either pref is null the account is
        // saved locally but not linked.
        if (accessToken != null && userContext != null) {
            dao.linkAccount(accountUser, accessToken, userContext)
        }
    }


    /**
     * The wallet is reset before the new tokens are written. The access token goes into both the
     * web access slot and the user auth slot.
     */
    private fun saveSession(sessionInfo: SessionInfo, userContext: String?) {

        reducer.dispatch(WalletEvent.Reset)

        val prefs = SessionPrefs.getInstance(appContext)

        sessionInfo.let {
            // Missing tokens are stored as empty strings and a missing expiry as 0. isTokenExpired
            // reads that 0 as a sign to use the JWT expiry instead.
            prefs.setWebAccessToken(it.accessToken ?: "")
            prefs.setWebIdToken(it.idToken ?: "")
            prefs.setUserAuthToken(it.accessToken ?: "")
            prefs.setRefreshToken(it.refreshToken ?: "")
            prefs.setExpireToken(it.expireTime ?: 0L)

            // The account service gets the new access token on every save, including the second
            // save that follows the user-context fetch.
            dao.deleteAccount(it.accessToken.toString())
        }
        // A null context is stored as an empty string in prefs, but is passed to the account
        // service as null.
        prefs.setUserContext(userContext ?: "")
        dao.setUserContext(userContext)
    }


    /**
     * Checks the account service's token, not the one in prefs.
     */
    fun hasUserAuthToken(): Boolean = dao.getUserAuthToken() != null

    /**
     * Works in seconds. A stored expiry of 0 falls back to the JWT's own expiry. Any other stored
     * value is treated as milliseconds: 1_700_000_000_000 becomes 1_700_000_000, which is expired
     * when now is 1_700_000_100. The converted value is also written to SessionStore.tokenExpiry.
     */
    fun isTokenExpired(): Boolean {
        val prefs = SessionPrefs.getInstance(appContext)
        SessionStore.tokenExpiry = prefs.getExpireToken() ?: 0L
        val now = Date().time / 1000      // Current time in seconds

        if (SessionStore.tokenExpiry.toInt() == 0) {
            SessionStore.tokenExpiry = AppHelper.getJwtExpiry(
                prefs.getWebAccessToken().toString()
            )
            // JWT expiry in seconds
        } else {
            SessionStore.tokenExpiry = (SessionStore.tokenExpiry / 1000)
        }

        // Reaching the expiry second exactly already counts as expired.
        return SessionStore.tokenExpiry <= now   // true = expired
    }

    fun getStoredIdToken(): String {
        return SessionPrefs.getInstance(appContext).getWebIdToken().toString()
    }

    /**
     * Loads the account for a user context and finishes the flow named by action. "registration"
     * reports success at once, "login" defers to verifyGwrUser, and any other value reports a
     * login success. LiveData.value is set directly in the callback, which Android allows only on
     * the main thread.
     */
    fun fetchAccountDetails(userContext: String, action: String) {
        dao.fetchTickets(userContext) { result: Result<AccountDetails> ->
            println("appdataXX__data__accountDetails__  " + result)
            when (result) {
                is Result.Success -> {
                    val basketDetails: AccountDetails? = result.value
                    // This is published before the null check, so observers also see a success
                    // that carries no details.
                    accountDetailsLiveData.value = basketDetails
                    if (basketDetails != null) {
                        saveAccountDetails(basketDetails.accountUser)
                        println("appdata____endLogin_$basketDetails")
                        if (loginStatus.value != "Logged In") loginStatus.value = "Logged In"
                        when (action) {
                            "registration" -> {
                                loginProcessLiveData.value = LoginProcess(false, "registration", true)
                            }
                            "login" -> {
                                // For the "login" action, verifyGwrUser posts the final
                                // LoginProcess, so it needs a customer ID.
                                basketDetails.accountUser?.customerId?.let { verifyGwrUser(it) }
                            }
                            else -> {
                                loginProcessLiveData.value = LoginProcess(false, "login", true)
                            }
                        }
                    }
                }

                is Result.Failure -> {
                    val errorMessage = result.error
                    accountDetailsLiveData.value = null
                    // A failure is always reported as type "login", whatever the action was.
                    loginProcessLiveData.value = LoginProcess(false, "login", false)
                }

            }
        }
    }


    /**
     * Asks the account service whether the user is registered for rewards, using the stored user
     * context (empty if there is none). Either result ends the login flow.
     */
    private fun verifyGwrUser(userId : String){
        val tokenv =  dao.getUserContext()
        dao.fetchPaymentCards(tokenv ?: "",userId) { result: Result<CheckUserRegisterResponse> ->
            println("registerGwrUser_check__" + result)
            when (result) {
                is Result.Success -> {
                    val prefs = SessionPrefs.getInstance(AppContextHolder.appContext)
                    // Any answer, registered or not, clears the first-time flag.
                    prefs.setFirstTime(false)
                    val gwrReward: Boolean = result.value.isUserRegistered
                    if (gwrReward) {
                        // The rewards flag is only ever set to true here, never back to false.
                        prefs.setGwrRewards(true)
                    }
                    // Login succeeds whether or not the user is registered for rewards.
                    loginProcessLiveData.value = LoginProcess(false, "login", true)
                }

                is Result.Failure -> {
                    loginProcessLiveData.value = LoginProcess(false, "login", false)
                }
            }
        }
    }

    /**
     * Swaps the stored web access token for a user context, saves the context to the account
     * service and to prefs, then loads and saves the account details. A failure in either call
     * changes nothing.
     */
    fun fetchToken() {
        val prefs = SessionPrefs.getInstance(appContext)
        val accessToken = prefs.getWebAccessToken()
        val tokenv = "Bearer " + accessToken

        dao.fetchBookings(tokenv) { result: Result<TokenResponse> ->
            when (result) {
                is Result.Success -> {
                    val value = result.value
                    if (value != null) {
                        val tokenData = value.data
                        val userToken = tokenData.toString()
                        dao.setUserContext(userToken)
                        prefs.setUserContext(userToken)
                        if (loginStatus.value != "Token Fetched") loginStatus.value = "Token Fetched"
                        // Runs only after the context is stored, so the account details are
                        // fetched with the new context.
                        dao.fetchTickets(userToken) { ticketResult: Result<AccountDetails> ->
                            println("appdataXX__data__accountDetails__  " + ticketResult)
                            when (ticketResult) {
                                is Result.Success -> {
                                    val basketDetails: AccountDetails? = ticketResult.value
                                    if (basketDetails != null) {
                                        saveAccountDetails(basketDetails.accountUser)
                                    }
                                }

                                is Result.Failure -> {
                                    val errorMessage = ticketResult.error
                                }
                            }

                        }
                    }
                }

                is Result.Failure -> {
                    val errorMessage = result.error
                }
            }
        }
    }


    /**
     * Builds the login AuthState and takes its service configuration. If that is missing, it
     * fetches the metadata from the authorization URI. It then stores the result in the pending
     * holder.
     */
    fun startLogin(register: Boolean) {
        setLoginInProgress(register)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                AuthManager.authService =
                    AuthState(buildAuthConfig().loginServiceConfig)

                var metadata =
                    AuthManager.authService?.authorizationServiceConfiguration

                // Fall back to fetching the service metadata
                if (metadata == null) {
                    metadata = AuthManager.tokenStore?.fetchMetadata(
                        buildAuthConfig().authorizationUri
                    )
                }

                println("metadatametadatametadata_____rr_$metadata")
                // The pending holder is written on Main, where endLogin and endRegister also
                // publish it.
                withContext(Dispatchers.Main) {
                    pendingAuthState.setServiceConfiguration(metadata)
                    AuthManager.sessionStore = pendingAuthState
                }
            } catch (appException: ApplicationException) {
                withContext(Dispatchers.Main) {
                }

            }
        }
    }

    /**
     * Completes a browser login from the returned Intent. The code exchange, the first save and
     * the user-context fetch run in that order on Main, and the second save follows when the
     * context arrives.
     */
    fun endLogin(data: Intent, serviceLoginConfig: AuthorizationServiceConfiguration, context: Context) {
        println("appdata____endLogin_" + data)
        // Set before the response is checked, so it reads "Logged In" even when the response is
        // rejected.
        if (loginStatus.value != "Logged In") loginStatus.value = "Logged In"
        var baseUrl = ""
        val authService = createAuthService(context)
        AuthManager.sessionStore = pendingAuthState
        AuthManager.tokenStore = authService
        val authorizationResponse: AuthorizationResponse? =
            AuthorizationResponse.fromIntent(data)
        val authorizationException: AuthorizationException? =
            AuthorizationException.fromIntent(data)
        // A null result makes the coroutine below do nothing, so no LoginProcess is posted.
        val authResponse =
            authService?.checkAuthorizationResponse(authorizationResponse, authorizationException)
        CoroutineScope(Dispatchers.Main).launch {
            if (authResponse != null) {
                loginProcessLiveData.value = LoginProcess(true, "login", true)
                AuthManager.authConfig = AuthManager.tokenStore?.exchangeCodeForToken(authResponse)
                AuthManager.authService =
                    AuthState(serviceLoginConfig)
                SessionStore.userToken = AuthManager.authConfig?.accessToken ?: ""
                SessionStore.userName = AuthManager.authConfig?.idToken ?: ""
                SessionStore.userRef = AuthManager.authConfig?.refreshToken ?: ""
                SessionStore.tokenExpiry = AuthManager.authConfig?.accessTokenExpirationTime ?: 0L
                // SessionInfo captures baseUrl while it is still empty. Reassigning baseUrl later
                // does not change it, so the fetched context reaches saveSession only as its
                // second argument.
                SessionStore.sessionInfo = SessionInfo(
                    SessionStore.userToken,
                    SessionStore.userName,
                    SessionStore.userRef,
                    SessionStore.tokenExpiry,
                    baseUrl
                )

                // The first save uses an empty user context. The fetch below saves again with the
                // real one.
                saveSession(SessionStore.sessionInfo, baseUrl)

                authStateLiveData.value = AuthManager.authService
                // The service returns the user context in the data field of its TokenResponse.
                dao.fetchBookings("Bearer " + SessionStore.userToken) { result: Result<TokenResponse> ->
                    when (result) {
                        is Result.Success -> {
                            val value = result.value
                            if (value != null) {
                                val tokenData = value.data
                                baseUrl = tokenData.toString()
                                if (loginStatus.value != "Token Fetched") loginStatus.value = "Token Fetched"
                                saveSession(SessionStore.sessionInfo, baseUrl)
                                BaseFragment.eventTrigger = false
                                userContextLiveData.value = Pair(SessionStore.userToken, baseUrl)
                                // The loading flag is cleared only for a login that startLogin
                                // marked as in progress.
                                if (isLoginInProgress()) {
                                    loadingLiveData.value = false
                                    setLoginInProgress(false)
                                }
                            }
                        }

                        is Result.Failure -> {
                            // Tokens saved by the first saveSession stay in prefs when this fetch
                            // fails.
                            loginProcessLiveData.value = LoginProcess(false, "login", false)
                            val errorMessage = result.error
                        }
                    }
                }
            }

        }
    }


    /**
     * Follows the same steps as endLogin, but uses type "registration" and emits
     * registrationEvents. It leaves the loading flag and loginInProgress untouched.
     */
    fun endRegister(
        data: Intent,
        serviceRegisterConfig: AuthorizationServiceConfiguration,
        context: Context
    ) {
        println("appdata____endRegister_$data")
        if (loginStatus.value != "Logged In") loginStatus.value = "Logged In"
        var baseUrl = ""

        val authService = createAuthService(context)
        AuthManager.sessionStore = pendingAuthState
        AuthManager.tokenStore = authService
        val authorizationResponse: AuthorizationResponse? =
            AuthorizationResponse.fromIntent(data)
        val authorizationException: AuthorizationException? =
            AuthorizationException.fromIntent(data)
        val registerResponse =
            AuthManager.tokenStore?.checkAuthorizationResponse(authorizationResponse, authorizationException)
        CoroutineScope(Dispatchers.Main).launch {
            if (registerResponse != null) {
                loginProcessLiveData.value = LoginProcess(true, "registration", true)
                AuthManager.authConfig =
                    AuthManager.tokenStore?.exchangeCodeForToken(registerResponse)
                AuthManager.authService =
                    AuthState(serviceRegisterConfig)
                SessionStore.userToken = AuthManager.authConfig?.accessToken ?: ""
                SessionStore.userName = AuthManager.authConfig?.idToken ?: ""
                SessionStore.userRef = AuthManager.authConfig?.refreshToken ?: ""
                SessionStore.tokenExpiry = AuthManager.authConfig?.accessTokenExpirationTime ?: 0L
                SessionStore.sessionInfo = SessionInfo(
                    SessionStore.userToken,
                    SessionStore.userName,
                    SessionStore.userRef,
                    SessionStore.tokenExpiry,
                    baseUrl
                )
                saveSession(SessionStore.sessionInfo, baseUrl)
                authStateLiveData.value = AuthManager.authService
                dao.fetchBookings("Bearer " + SessionStore.userToken) { result: Result<TokenResponse> ->
                    when (result) {
                        is Result.Success -> {
                            val value = result.value
                            if (value != null) {
                                val tokenData = value.data
                                baseUrl = tokenData.toString()
                                if (loginStatus.value != "Token Fetched") loginStatus.value = "Token Fetched"
                                saveSession(SessionStore.sessionInfo, baseUrl)
                                BaseFragment.eventTrigger = false
                                registrationEvents.value = Pair(SessionStore.userToken, baseUrl)
                            }
                        }

                        is Result.Failure -> {
                            loginProcessLiveData.value = LoginProcess(false, "registration", false)
                            val errorMessage = result.error
                        }
                    }
                }
            }
        }

    }


    /**
     * Reads only the end-session error from the Intent. The local logout steps below run whatever
     * that check finds.
     */
    fun endLogout(data: Intent, serviceRegisterConfig: AuthorizationServiceConfiguration, context: Context) {

        val authService = createAuthService(context)
        authService?.checkEndSessionError(AuthorizationException.fromIntent(data))

        CoroutineScope(Dispatchers.IO).launch {
            // Moves to Main at once, so the holder logout, the status change, the wallet event and
            // the logout event all run there in that order.
            withContext(Dispatchers.Main) {
                pendingAuthState.logout(serviceRegisterConfig)

                loginStatus.value = "Logged Out"

                reducer.dispatch(WalletEvent.Empty)

                logoutEvents.value = Event(true)
            }
        }
    }


    /**
     * Returns true when a refresh was started, not when it succeeded. The refresh itself finishes
     * later on IO.
     */
    fun refreshIfExpired(): Boolean {
        if (isTokenExpired()) {
            refreshAccessToken()
            return true
        }
        println("isTokenExpired_status -- > TOKEN_NOT_EXPIRED}")
        return false
    }


    /**
     * Resets the AuthManager state, picks a service configuration, and refreshes the access token
     * with the stored refresh token. A success saves the session twice, like endLogin. A null
     * response or an ApplicationException signals DirectoryFragment's session LiveData.
     */
    fun refreshAccessToken(): net.openid.appauth.TokenResponse? {
        var refreshedToken: net.openid.appauth.TokenResponse? = null
        var baseUrl = ""
        val refreshToken = SessionPrefs.getInstance(appContext).getRefreshToken()
        // A null or empty stored refresh token skips the network. It marks DirectoryFragment as
        // logged out and signals sessionLiveData from the main thread.
        if (refreshToken != null && "" != refreshToken) {
            AuthManager.authService =
                AuthState(buildAuthConfig().loginServiceConfig)
            AuthManager.sessionStore = AuthSessionHolder()
            AuthManager.tokenStore = AuthClient(appContext)
            val refresh = CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Prefer the pending configuration, then the stored session's, then the auth state's
                    val existingMetadata =
                        AuthManager.sessionStore?.serviceConfiguration
                    val pendingMetadata =
                        pendingAuthState.serviceConfiguration
                    // The order is pending holder, then the stored session holder, then the auth
                    // state's own configuration.
                    var metadata = if (pendingMetadata != null) {
                        pendingMetadata
                    } else if (existingMetadata != null) {
                        existingMetadata
                    } else {
                        AuthManager.authService?.authorizationServiceConfiguration
                    }

                    // Fall back to fetching the service metadata
                    if (metadata == null) {
                        metadata =
                            AuthManager.tokenStore?.fetchMetadata(buildAuthConfig().authorizationUri)
                    }
                    // The client ID is the one buildAuthConfig reads from remote config.
                    val tokenResponse = AuthManager.tokenStore?.refreshToken(metadata!!, refreshToken, buildAuthConfig().clientId)

                    if (tokenResponse == null) {
                        // The autoLogout flag is consumed here, so a null response fires the
                        // session signal only while that flag is set.
                        if (BaseFragment.autoLogout) {
                            BaseFragment.autoLogout = false
                            DirectoryFragment.loggedOut = true
                            withContext(Dispatchers.Main) {
                                DirectoryFragment.sessionLiveData.value = true
                            }
                        }
                    } else {
                        SessionStore.userToken =  tokenResponse.accessToken ?: ""
                        SessionStore.userName = tokenResponse.idToken ?: ""
                        SessionStore.userRef = tokenResponse.refreshToken ?: ""
                        SessionStore.tokenExpiry = tokenResponse.accessTokenExpirationTime ?: 0L
                        SessionStore.sessionInfo = SessionInfo(
                            SessionStore.userToken,
                            SessionStore.userName,
                            SessionStore.userRef,
                            SessionStore.tokenExpiry,
                            baseUrl
                        )

                        // Saved first with an empty user context. The fetch below fills the
                        // context and saves again.
                        saveSession(SessionStore.sessionInfo, baseUrl)
                        println("appdata__viewModel_refreshEvent_userContext")
                        dao.fetchBookings("Bearer " + SessionStore.userToken) { result: Result<TokenResponse> ->
                            when (result) {
                                is Result.Success -> {
                                    val value = result.value
                                    if (value != null) {
                                        val tokenData = value.data
                                        baseUrl = tokenData.toString()
                                        if (loginStatus.value != "Token Fetched") loginStatus.value = "Token Fetched"
                                        saveSession(SessionStore.sessionInfo, baseUrl)
                                    }
                                }

                                is Result.Failure -> {
                                    val errorMessage = result.error
                                }
                            }
                        }
                    }

                    withContext(Dispatchers.Main) {
                        // The return below reads this value. Off-main callers wait for the job, so
                        // they get the new token. Main-thread callers return before the job sets
                        // it and receive null.
                        refreshedToken = tokenResponse
                    }
                } catch (appException: ApplicationException) {

                    // The session signal is raised on Main because LiveData.value cannot be set
                    // from IO.
                    withContext(Dispatchers.Main) {
                        DirectoryFragment.loggedOut = true
                        DirectoryFragment.sessionLiveData.value = true
                    }
                }

            }
            // A caller off the main thread (the auth interceptor) waits for the refreshed token.
            if (Looper.myLooper() != Looper.getMainLooper()) runBlocking { refresh.join() }
            }

        else {
            DirectoryFragment.loggedOut = true
            CoroutineScope(Dispatchers.Main).launch {
                DirectoryFragment.sessionLiveData.value = true
            }
        }
        return refreshedToken
    }

    /**
     * postValue lets this be called from any thread.
     */
    fun clearLocations() {
        locationsLiveData.postValue(emptyList())
    }

    /** A ticket (booking) reference that the wallet opens once it has refreshed. */
    var pendingTicketReference: String? = null
    fun getPendingBookingReference(): String? = pendingTicketReference
    fun setPendingBookingReference(reference: String?) { pendingTicketReference = reference }

    /**
     * A session that lost its user is ended here (service session and wallet cleared) and the
     * listening screen is sent to login.
     */
    fun logoutAndRedirectToLogin() {
        // Runs on Main so that the LiveData write is allowed. The account service session and the
        // wallet are cleared before observers see "Logged Out" and the web callback is told
        // login(false).
        CoroutineScope(Dispatchers.Main).launch {
            clearSession()
            reducer.dispatch(WalletEvent.Reset)
            loginStatus.value = "Logged Out"
            webCallBack.login(false)
        }
    }

    /**
     * Passes the flag straight to the web callback, which decides whether to redirect.
     */
    fun registerUser(isRegister: String) {
        webCallBack.redirectIfRegister(isRegister)
    }

    fun loginUser(isRegister: String) {
        webCallBack.redirectIfNotRegister(isRegister)
    }
}
