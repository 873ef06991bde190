/*
 * Implements AccountApiService by running TrainApi requests on an io scheduler and, in most cases,
 * handing a Result to the caller's onCompletion callback. Replies take one of three paths. A plain
 * stream value is wrapped as Success. A Response is unwrapped by bodyOrThrow, so non-2xx replies
 * fail as HttpException. Or a Response is parsed by toBaseResponse and sorted by toResult into
 * typed failures. Session-bound calls go through UserSession with nested function objects that
 * reach back into this repository's api, flags and crash reporter. The isPicoEnabled flag picks
 * token fields and endpoints. No Disposable is kept, so nothing here cancels a request.
 */
package account.service

import user.AccountDetails
import app.util3.CrashReporter
import app.booking.AddressValidateResponse
import app.myaccount.injection.Result
import app.myaccount.injection.Result.Failure
import app.myaccount.injection.Result.Success
import app.api.model.ChangePasswordRequest
import app.api.model.CustomFieldResponse
import app.api.model.EnhancedRegistrationResponse
import app.api.model.GetDeviceGarvoriaListsAndDetail
import app.api.model.GwrRegistrationResponse
import app.api.model.SetNectarRequest
import rewards.PdfResponse
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.ChangePasswordResponse
import com.selridex.net.models.SingleBackendData
import com.selridex.net.models.UnsupportedLocationError
import com.google.gson.Gson
import io.reactivex.Single
import kotlin.comparisons.compareValues
import kotlin.collections.sortedWith
import kotlin.jvm.internal.Lambda
import retrofit2.Response
import account.AccountApiService
import account.AccountRequestBody
import account.ElneTraHolder
import account.CreateUpdateRequest
import account.StatusResponse
import android.annotation.SuppressLint
import android.os.Build
import app.api.model.AuthToken
import backend.BackendModel
import app.booking.AddressValidateRequestBody
import app.api.model.CheckUserRegisterResponse
import app.booking.GetCountriesListData
import app.booking.OrderConfirmReqBody
import app.booking.OrderCreateRequest
import app.booking.OrderCreateResponse
import app.booking.OrderDeviceLinkReqBody
import app.booking.OrderDeviceLinkResponse
import app.booking.OrderDeviceRegisterReqBody
import app.booking.OrderDeviceRegisterResponse
import app.booking.OrderRenewRequest
import app.booking.OrderRenewResponse
import app.booking.OrderSearchRequest
import app.booking.OrdersSearchResponse
import app.booking.UserPostValidateRequestBody
import app.booking.FirstResultResponse
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.net.models.BaseResponse
import com.selridex.net.models.ErrorItem
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UncategorisedErrorException
import com.selridex.net.models.UserFriendlyException
import app.myaccount.injection.FeatureFlags
import di.AppContextHolder
import errors.UnauthorisedException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import garvoria.BrarozaTypeListResponse
import account.service.CommonLoyaltyRequest
import app.api.model.CustomerDetailRequestData
import app.api.model.EnhancedRegistrationRequest
import rewards.RewardListResponse
import app.api.model.LoginRequest
import app.api.model.NewGWRRegisterRequest
import app.api.model.OrderConfirmResponse
import app.api.model.PdfDataRequest
import app.api.model.CustomFieldRequest
import app.api.model.RegisterRequest
import app.api.model.RegisterTokenRequest
import app.api.model.TitleListResponse
import app.token.api.TokenResponse
import app.api.model.LoginResponse
import content.DisplayText
import profile.ProfileModel
import responses.ResultData
import promo.ProductPromoResponse
import preferences.PreferenceBody
import app.booking.GarvoriaTypesResponse
import railcarddetail.GarvoriaDetailResponse
import garvoria.GarvoriaData
import rewards.UpdatePreferncesRequest
import rewards.TransactionSectionResponse
import app.api.model.RefreshPurchaseTokenResponse
import retrofit2.HttpException
import app.api.model.AccountSummaryResponse
import app.api.model.ElneTraResponse
import rewards.UpdatePreferencesResponse
import app.api.model.RewardRequest
import app.rx.SchedulerProvider
import auth.UserSession
import app.util2.JsonUtils
import account.service.TrainApi

/**
 * Repository for account backend queries.
 *
 * @property api used for back end queries
 * @property authDao provides the user context for authorised requests
 */
@SuppressLint("CheckResult")
class AuthRepository(
    private val schedulers: SchedulerProvider,
    private val api: TrainApi,
    private val authDao: UserSession,
    private val uuid: String,
    private val featureToggleProvider: FeatureFlags,
    internal val crashReporter: CrashReporter
) : AccountApiService {


    /**
     * when the error body carries the lockout error code, the error is re-created as an HttpException with that code
     */
    internal fun mapLockoutError(e: Throwable): Throwable {
        // Only an HttpException is inspected. Any other throwable is returned unchanged by the
        // else branch, such as the "token is null" failure raised in fetchTicketOffers.
        return if (e is HttpException) {
            // The error body text is parsed into BaseResponse with JsonUtils, and a null result is
            // handled on the next step.
            val mappedException = JsonUtils.fromJson(
                e.response()!!.errorBody()?.string(),
                BaseResponse::class.java
            )

            // With no parsed response or an empty error list, the original exception is kept.
            // Otherwise only the first error is checked. A first code other than LOCKOUT_ERROR
            // falls through the elvis to the original e, even when a lockout code appears later in
            // the list.
            if (mappedException == null || mappedException.errors.isEmpty()) e
            else (mappedException.errors[0] as ErrorItem)
                .takeIf { it.errorCode == FGErrorCode.LOCKOUT_ERROR }?.run {
                    // The replacement's HTTP status is the lockout errorCode string parsed as an
                    // int, so code() on the returned HttpException reports that number. The
                    // original response's error body object is reused as the new body.
                    HttpException(
                        Response.error<Any>(
                            Integer.parseInt(FGErrorCode.LOCKOUT_ERROR.errorCode),
                            e.response()!!.errorBody()!!
                        )
                    )
                } ?: e

        } else {
            e
        }
    }

    /**
     * unwraps a retrofit response into its body; unsuccessful responses are parsed from the error body,
     * a 403 is reported as an unsupported location
     */
    private inline fun <reified T : BaseResponse> Response<T>.toBaseResponse(): T =
        if (isSuccessful) {
            // A 2xx reply must carry a body, or the !! throws and ends the stream as an error. The
            // HTTP code is copied onto the body so that toResult's 401 branch can read statusCode
            // later.
            body()!!.apply { statusCode = code() }
        } else {
            // A 403 becomes UnsupportedLocationError before anything is logged or parsed. Thrown
            // inside a map, it fails the Single, and subscribers then deliver it as
            // Result.Failure.
            if (code() == 403) {
                throw UnsupportedLocationError()
            }
            // The crash key holds the failing request's method, a bar, then its URL.
            crashReporter.setCustomKey("RequestURL", "${raw().request.method} | ${raw().request.url}")
            // A null or empty error body becomes "{}" so that Gson builds an instance instead of
            // returning null. For example, a 500 with no body yields an empty T whose statusCode
            // is 500, which toResult then classifies.
            val errorBody = errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: "{}"
            Gson().fromJson(errorBody, T::class.java).apply { statusCode = code() }
        }

    /** the body of a successful response; any other response fails the stream with its HTTP error */
    private fun <T> Response<T>.bodyOrThrow(): T = body().takeIf { isSuccessful } ?: throw HttpException(this)

    /**
     *  transform into an intuitive failure or success
     *  `UserFriendlyException`: display the error description directly into a toast or alert message
     *  `FGErrorCodeException`: indicates a specific unsuccessful request that we need to route a user on
     *  `UncategorisedErrorException`: fallback for errors which have no error codes to define type or message
     */
    private inline fun <reified T : BaseResponse, R : Any?> Single<T>.toResult(crossinline mapAction: (responseBody: T) -> R): Single<Result<R>> =
        map {
            // Branches are tried in order, so a reply carrying both user-friendly errors and error
            // codes becomes a UserFriendlyException. The 401 branch is reached only when none of
            // the error lists has entries, and the last branch covers a failed reply with nothing
            // to classify.
            when {
                // mapAction runs inside map, so an exception it throws fails the Single instead of
                // producing a Failure here. The login and registration mappers throw this way on
                // an empty token.
                it.isSuccessful -> Result.Success(mapAction(it))
                !it.userFriendlyErrors.isNullOrEmpty() -> UserFriendlyException(it.errors).run {
                    // Before the failure is returned, the joined error codes are stored as a crash
                    // key and also recorded as a non-fatal exception.
                    crashReporter.setCustomKey(
                        "ErrorCode",
                        errorCodesString()
                    )
                    crashReporter.recordException(Throwable(errorCodesString()))
                    Result.Failure(this)
                }
                it.errorsCodes.isNotEmpty() -> Result.Failure(FGErrorCodeException(it.errorsCodes))
                it.errors.isNotEmpty() -> Result.Failure(UncategorisedErrorException(it.errors))
                // statusCode is the HTTP code copied in toBaseResponse or the mapper classes. For
                // example, a 401 with an empty error body parses from "{}" and lands here if the
                // parsed body lists no errors.
                it.statusCode == 401 -> Result.Failure(UnauthorisedException())
                else -> Result.Failure(Throwable("Unknown issue"))
            }
        }

    /**
     * a nullsafe conversion of the backend token data into the user profile model
     */
    private fun buildAuthToken(data: SingleBackendData<LoginResponse>) =
        if (featureToggleProvider.isPicoEnabled()) {
            // With the Pico flag on, customerKey fills sessionKey and refreshToken fills
            // bearerToken. With it off, only the access token is kept. Each missing value becomes
            // an empty string, which fetchTicketOffers treats as a failed login.
            ProfileModel(
                accessToken = data.data?.accessToken ?: "",
                sessionKey = data.data?.customerKey ?: "",
                bearerToken = data.data?.refreshToken ?: ""
            )
        } else {
            ProfileModel(
                accessToken = data.data?.accessToken ?: ""
            )
        }


    /**
     * helper for converting the backend data into our own data model while handling errors
     */
    private fun buildLoginResult(data: SingleBackendData<LoginResponse>): ResultData {
        // Uses the same flag-dependent mapping as buildAuthToken and also carries the backend
        // errors. Each error becomes a DisplayText whose text is the error code string and whose
        // verbose part is the description, each defaulting to empty.
        return if (featureToggleProvider.isPicoEnabled()) {
            ResultData(
                model = ProfileModel(
                    accessToken = data.data?.accessToken ?: "",
                    sessionKey = data.data?.customerKey ?: "",
                    bearerToken = data.data?.refreshToken ?: ""
                ),
                errors = data.errors.map { err ->
                    DisplayText(
                        text = err.errorCode?.errorCode ?: "",
                        verbose = err.errorDesc ?: ""
                    )
                }
            )
        } else {
            ResultData(
                model = ProfileModel(
                    accessToken = data.data?.accessToken ?: ""
                ),
                errors = data.errors.map { err ->
                    DisplayText(
                        text = err.errorCode?.errorCode ?: "",
                        verbose = err.errorDesc ?: ""
                    )
                }
            )
        }
    }

    /**
     * Sends the token to api.getUserSession on RxJava's io scheduler and reports on the Android
     * main thread. The emitted value is wrapped as Success with no status check, and any stream
     * error becomes Failure.
     */
    override fun fetchNearbyStations(
        token: String,
        onCompletion: (Result<TokenResponse>) -> Unit
    ) {
        api.getUserSession(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Posts the order confirmation body with the token through api.confirmOrder. It uses the
     * injected provider's io and ui schedulers rather than the fixed RxJava and Android ones used
     * by fetchNearbyStations.
     */
    fun updateDetails(
        token: String,
        requestBody: OrderConfirmReqBody,
        onCompletion: (Result<OrderConfirmResponse>) -> Unit
    ) {
        api.confirmOrder(token, requestBody)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Registers this device with Build.MODEL as its name, the given token and fixed literal values
     * for the other request fields. bodyOrThrow makes a non-2xx or bodiless reply arrive as
     * Failure holding an HttpException.
     */
    override fun fetchStoredCards(
        token: String,
        onCompletion: (Result<BackendModel>) -> Unit
    ) {
        val deviceName: String = Build.MODEL
        api.registerDevices(RegisterTokenRequest("YOUR_APP_ID", deviceName, "Android", "16.2", token)).map { it.bodyOrThrow() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Creates an order with api.createOrder. This call takes no token argument, only the
     * OrderCreateRequest.
     */
    override fun fetchJourneyDetails(
        requestBody: OrderCreateRequest,
        onCompletion: (Result<OrderCreateResponse>) -> Unit
    ) {
        api.createOrder(requestBody)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Requests the loyalty summary. The account id is wrapped in CommonLoyaltyRequest, the same
     * body shape that fetchJourneyHistory and validateOtp send.
     */
    override fun fetchFares(
        userContext: String,
        accountId: String,
        onCompletion: (Result<AccountSummaryResponse>) -> Unit
    ) {
        api.getLoyaltySummary(userContext, CommonLoyaltyRequest(accountId))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Links a device to an order via api.linkDevice with the token and body. Success wraps
     * whatever the stream emits.
     */
    fun updateAccountPreferences(
        token: String,
        requestBody: OrderDeviceLinkReqBody,
        onCompletion: (Result<OrderDeviceLinkResponse>) -> Unit
    ) {
        api.linkDevice(token, requestBody)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Fetches the detail for one railcard id. bodyOrThrow turns a non-2xx or empty reply into a
     * Failure carrying an HttpException.
     */
    override fun fetchTripHistory(
        token: String,
        railcardid: String,
        onCompletion: (Result<GarvoriaDetailResponse>) -> Unit
    ) {
        api.getGarvoRiaDetail(token, railcardid).map { it.bodyOrThrow() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * The token parameter is wrapped in an AuthToken request body, while oautToken goes as the
     * separate first argument to api.linkDevices.
     */
    override fun fetchReceipts(
        token: String,
        oautToken: String,
        onCompletion: (Result<PreferenceBody>) -> Unit
    ) {
        api.linkDevices(oautToken, AuthToken(token)).map { it.bodyOrThrow() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Calls api.getRefreshToken with no arguments and passes the emitted
     * RefreshPurchaseTokenResponse through as Success.
     */
    override fun fetchAccountSettings(onCompletion: (Result<RefreshPurchaseTokenResponse>) -> Unit) {
        api.getRefreshToken()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Registers order devices through api.registerOrderDevices. No response status is inspected
     * here, so failures come only from the stream itself.
     */
    fun updateMarketing(
        token: String,
        requestBody: OrderDeviceRegisterReqBody,
        onCompletion: (Result<OrderDeviceRegisterResponse>) -> Unit
    ) {
        api.registerOrderDevices(token, requestBody)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Sends oautToken to api.getDeviceBraroZa and unwraps the Response with bodyOrThrow before
     * wrapping the ProfileModel as Success.
     */
    override fun fetchAddresses(
        token: String,
        oautToken: String,
        onCompletion: (Result<ProfileModel>) -> Unit
    ) {
        api.getDeviceBraroZa(oautToken).map { it.bodyOrThrow() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Renews an order with the OAuth token through api.renewOrder on the injected schedulers.
     */
    fun updateCustomerPreferences(
        oAuthToken: String,
        requestBody: OrderRenewRequest,
        onCompletion: (Result<OrderRenewResponse>) -> Unit
    ) {
        api.renewOrder(oAuthToken, requestBody)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Searches orders through api.searchOrders, and the callback receives the raw search response
     * as Success.
     */
    fun submitOrder(
        oAuthToken: String,
        requestBody: OrderSearchRequest,
        onCompletion: (Result<OrdersSearchResponse>) -> Unit
    ) {
        api.searchOrders(oAuthToken, requestBody)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Validates products with api.validateProducts. Only the request body is sent, with no token.
     */
    fun checkAvailability(
        requestBody: UserPostValidateRequestBody,
        onCompletion: (Result<FirstResultResponse>) -> Unit
    ) {
        api.validateProducts(requestBody)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Loads the product country list for the token via api.getProductCountries. bodyOrThrow makes
     * a non-2xx reply a Failure.
     */
    override fun refreshAuthToken(
        token: String,
        onCompletion: (Result<GetCountriesListData>) -> Unit
    ) {
        api.getProductCountries(token).map { it.bodyOrThrow() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Registers for push notifications with the optional user id and the device token. A null
     * userId is placed into EnhancedRegistrationRequest as it is.
     */
    override fun signIn(
        userId: String?,
        deviceToken: String,
        onCompletion: (Result<EnhancedRegistrationResponse>) -> Unit
    ) {
        api.registerPushNotifications(EnhancedRegistrationRequest(userId, deviceToken))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Loads the communication preference for the user context through
     * api.getCommunicationPreference, and the ElneTraHolder is delivered as Success.
     */
    override fun createAccount(
        userContext: String,
        requestBody: AccountRequestBody,
        onCompletion: (Result<ElneTraHolder>) -> Unit
    ) {
        api.getCommunicationPreference(userContext, requestBody)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    override fun updateEmailConsent(
        add: Boolean,
        cardNumber: String,
        onCompletion: (Result<Unit>) -> Unit
    ) {
        // refreshSession runs the request with a fresh session; RefreshSessionFunction sends the
        // card number with the register or existing-user context.
        authDao.refreshSession(true, RefreshSessionFunction(add, cardNumber, this))
            .toResult { }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    // toResult has already turned the reply into Success or a typed Failure, so
                    // the Result is forwarded as it is. Only stream errors, such as
                    // UnsupportedLocationError, are wrapped below.
                    onCompletion(it)
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Calls api.getTitlesObservable and passes the GarvoriaTypesResponse through as Success.
     */
    override fun fetchUserProfile(onCompletion: (Result<GarvoriaTypesResponse>) -> Unit) {
        api.getTitlesObservable()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Sends the authorization string to api.getProductDetails and unwraps with bodyOrThrow. Like
     * fetchRouteStatus, it uses the injected schedulers rather than the fixed ones.
     */
    override fun fetchRewards(
        authorization: String,
        onCompletion: (Result<BrarozaTypeListResponse>) -> Unit
    ) {
        api.getProductDetails(authorization).map { it.bodyOrThrow() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Loads the reward list for the account on the injected schedulers, and the RewardListResponse
     * is passed through as Success.
     */
    override fun fetchCustomerSummary(
        userContext: String,
        accountId: String,
        onCompletion: (Result<RewardListResponse>) -> Unit
    ) {
        // The account id is wrapped in a RewardRequest body instead of being sent as a bare
        // string.
        api.getRewardPoints(userContext, RewardRequest(accountId))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    override fun fetchRouteStatus(
        userContext: String,
        onCompletion: (Result<GarvoriaData>) -> Unit
    ) {
        // Client id and secret are read from SessionPrefs through the app-wide context. A missing
        // value is sent as an empty string instead of failing here.
        val prefs = SessionPrefs.getInstance(AppContextHolder.appContext)
        // api.refreshOAuthToken receives the user context plus those credentials, and bodyOrThrow
        // unwraps the Response into GarvoriaData.
        api.refreshOAuthToken(userContext, ClientCredentials(prefs.getClientId().orEmpty(), prefs.getClientSecret().orEmpty()))
            .map { it.bodyOrThrow() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    override fun fetchTicketOffers(
        username: String,
        password: String,
        onCompletion: (Result<ProfileModel>) -> Unit
    ) {
        // Login sends the username, the password and the repository's uuid. The Response goes
        // through toBaseResponse, so error bodies become typed Failures via toResult rather than
        // stream errors.
        api.loginCustomer(LoginRequest(username, password, uuid))
            .map { it.toBaseResponse<SingleBackendData<LoginResponse>>() }
            .toResult {
                // A login that parses as successful but has an empty access token is rejected by
                // throwing, which ends the Single. For example, null data gives an accessToken of
                // "", and the callback gets Failure with the message "token is null".
                buildAuthToken(it).also { profile ->
                    if (profile.accessToken == "") {
                        throw Throwable("token is null")
                    }
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(it)
                },
                {
                    // Only this error path runs mapLockoutError, so a lockout reply that arrives
                    // here as an HttpException is reported with the lockout code as its status.
                    onCompletion(Result.Failure(mapLockoutError(it)))
                }
            )
    }

    /**
     * Fetches the device GarvoRia lists and detail for oautToken, unwrapped by bodyOrThrow on the
     * fixed io and main-thread schedulers.
     */
    override fun fetchDisruptions(
        oautToken: String,
        onCompletion: (Result<GetDeviceGarvoriaListsAndDetail>) -> Unit
    ) {
        api.getDeviceGarvoRiaListsAndDetail(oautToken).map { it.bodyOrThrow() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Calls api.checkUserRegistered for the account, sending the same CommonLoyaltyRequest body as
     * fetchFares.
     */
    override fun fetchJourneyHistory(
        userContext: String,
        accountId: String,
        onCompletion: (Result<CheckUserRegisterResponse>) -> Unit
    ) {
        api.checkUserRegistered(userContext, CommonLoyaltyRequest(accountId))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Fetches AccountDetails for the user context through api.getAccountDetails and wraps the
     * emitted value as Success.
     */
    override fun fetchBalance(
        userContext: String,
        onCompletion: (Result<AccountDetails>) -> Unit
    ) {
        api.getAccountDetails(userContext)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Sends the PdfDataRequest with the user context to api.getTransactionPdf, and the PdfResponse
     * is delivered as Success.
     */
    override fun updatePassengers(
        userContext: String,
        requestBody: PdfDataRequest,
        onCompletion: (Result<PdfResponse>) -> Unit
    ) {
        api.getTransactionPdf(userContext, requestBody)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    override fun updateCustomerDetails(
        title: String,
        firstName: String,
        lastName: String,
        email: String,
        mobile: String,
        password: String,
        nectarCardNumber: String,
        selectedPreferences: List<Pair<Int, String>>,
        dateOfBirth: String,
        onCompletion: (Result<ResultData>) -> Unit
    ) {

        // Each (id, value) pair becomes a CustomFieldRequest in the same order. For example, [(3,
        // "yes")] becomes a single CustomFieldRequest(3, "yes").
        val fieldExtras = selectedPreferences.map {
            CustomFieldRequest(
                it.first,
                it.second
            )
        }

        // an empty preference list is sent as null
        val field = if (fieldExtras.isEmpty()) null
        else fieldExtras

        // The password fills both password slots of RegisterRequest. The repository uuid is sent
        // alongside the card number, the optional field list and the date of birth.
        api.registerCustomer(
            RegisterRequest(
                title,
                firstName,
                lastName,
                email,
                mobile,
                password,
                password,
                nectarCardNumber,
                uuid,
                field,
                dateOfBirth
            )
        )
            .map { it.toBaseResponse<SingleBackendData<LoginResponse>>() }
            .toResult {
                // buildLoginResult keeps the backend error list beside the profile. An empty
                // access token still throws, so registration fails the same way as a token-less
                // login.
                buildLoginResult(it).also { result ->
                    if (result.model.accessToken == "") {
                        throw Throwable("token is null")
                    }
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(it)
                },
                {
                    // Unlike fetchTicketOffers, stream errors here are wrapped directly and are
                    // not passed through mapLockoutError.
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Sends the preference update request through api.updateLoyaltyPreferences. No token parameter
     * is taken.
     */
    override fun submitComplaint(
        request: UpdatePreferncesRequest,
        onCompletion: (Result<UpdatePreferencesResponse>) -> Unit
    ) {
        api.updateLoyaltyPreferences(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Calls api.getJourneyHistory for the account id using the CommonLoyaltyRequest body and
     * passes the TransactionSectionResponse as Success.
     */
    override fun validateOtp(
        userContext: String,
        accountId: String,
        onCompletion: (Result<TransactionSectionResponse>) -> Unit
    ) {
        api.getJourneyHistory(userContext, CommonLoyaltyRequest(accountId))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }


    /**
     * Customer details are parsed by toBaseResponse and sorted by toResult with the body itself as
     * the success value, so backend errors arrive as typed Failures.
     */
    override fun fetchLoyaltyStatus(onCompletion: (Result<CustomerDetailRequestData>) -> Unit) {
        api.getCustomerDetails()
            .map { it.toBaseResponse<CustomerDetailRequestData>() }
            .toResult { it }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(it)
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Parses titles with toBaseResponse but skips toResult. A non-2xx reply other than 403 is
     * therefore still delivered as Success holding the parsed error body, and the caller has to
     * read its statusCode.
     */
    override fun fetchSubscriptions(onCompletion: (Result<TitleListResponse>) -> Unit) {
        api.getTitles()
            .map { it.toBaseResponse<TitleListResponse>() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Customer preference fields pass through toResult with BackendItemsMapper, which turns them
     * into sorted triples of field id, value and label. Null data throws inside the mapper and
     * reaches the callback as Failure with the message "No data".
     */
    override fun fetchCountries(onCompletion: (Result<List<Triple<Int, String, String>>>) -> Unit) {
        api.getCustomerPreferences()
            .map { it.toBaseResponse<SingleBackendData<List<CustomFieldResponse>>>() }
            .toResult { response -> BackendItemsMapper().invoke(response) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(it)
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    override fun unlinkDevice(
        from: String,
        onCompletion: (Result<*>) -> Unit
    ) {
        // Building the request can throw. Such exceptions are caught, and onCompletion is then
        // never called, so callers must not wait on it for that case.
        try {
            // api.logout receives the from string. On success the callback gets whatever logout
            // emits, typed only as Result<*>.
            api.logout(from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onCompletion(Result.Success(it))
                    },
                    {
                        onCompletion(Result.Failure(it))
                    }
                )
        } catch (e: Exception) {
            // failures while building the request are ignored
        }
    }

    /**
     * Validates an address with the token via api.validateAddress. bodyOrThrow rejects non-2xx and
     * bodiless replies.
     */
    override fun updateCommunicationChannel(
        token: String,
        addressValidateRequestBody: AddressValidateRequestBody,
        onCompletion: (Result<AddressValidateResponse>) -> Unit
    ) {
        api.validateAddress(token, addressValidateRequestBody).map { it.bodyOrThrow() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Sends the CreateUpdateRequest for the user context to api.updateCommunicationPreference and
     * returns its StatusResponse as Success.
     */
    override fun updateQuaneTix(
        userContext: String,
        requestBody: CreateUpdateRequest,
        onCompletion: (Result<StatusResponse>) -> Unit
    ) {
        api.updateCommunicationPreference(
            userContext, requestBody
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Sends the user context and NewGWRRegisterRequest to api.registerLoyalty, and the
     * GwrRegistrationResponse is delivered as Success.
     */
    override fun updateContactDetails(
        userContext: String,
        newGWRRegisterRequest: NewGWRRegisterRequest,
        onCompletion: (Result<GwrRegistrationResponse>) -> Unit
    ) {
        api.registerLoyalty(userContext, newGWRRegisterRequest)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    onCompletion(Result.Success(it))
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * The token, garvoria, promo code and count all go unchanged to api.getPromoProducts, and
     * bodyOrThrow unwraps the Response.
     */
    override fun verifyPhone(
        token: String,
        garvoria: String,
        promoCode: String,
        count: Int,
        onCompletion: (Result<ProductPromoResponse>) -> Unit
    ) {
        api.getPromoProducts(token, garvoria, promoCode, count).map { it.bodyOrThrow() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onCompletion(Result.Success(it))
            }, {
                onCompletion(Result.Failure(it))
            })
    }

    override fun fetchAccountBalance(onCompletion: (Result<DisplayText>) -> Unit) {
        // The user context is read from the session when this is called and sent as text. After
        // toResult, only the widget text of the consent data is kept, with an absent widget
        // becoming an empty string.
        api.getConsentPreferences(authDao.getUserContext().toString())
            .map { it.toBaseResponse<SingleBackendData<ElneTraResponse>>() }
            .toResult { DisplayText(widget = it.data?.widget.orEmpty()) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                onCompletion(it)
            }, {
                onCompletion(Result.Failure(it))
            })
    }

    override fun changeSecurityQuestion(
        existingPassword: String,
        newPassword: String,
        confirmNewPassword: String,
        onCompletion: (Result<ChangePasswordResponse>) -> Unit
    ) {
        // The session's changePassword runs the request with a fresh token. The confirmation
        // password is not sent, so checking it is left to the caller.
        authDao.changePassword(true, ChangePasswordFunction(existingPassword, newPassword, this))
            .toResult { it }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    // On success, toResult { it } keeps the whole ChangePasswordResponse. Error
                    // bodies parsed by ChangePasswordResponseMapper become typed Failures.
                    onCompletion(it)
                },
                {
                    onCompletion(Result.Failure(it))
                }
            )
    }

    /**
     * Wraps received AccountDetails in Success and forwards them to the stored callback. It is a
     * one-argument function object built on Lambda with arity 1, like the other nested callbacks.
     */
    class DataSuccessCallback(private val callback: Function1<Result<AccountDetails>, Unit>) :
        Lambda<Unit>(1), (AccountDetails) -> Unit {
        override fun invoke(accountDetails: AccountDetails) = callback(Result.Success(accountDetails))
    }

    class ProfileResponseCallback(private val callback: Function1<Result<GetDeviceGarvoriaListsAndDetail>, Unit>) :
        Lambda<Unit>(1), (Response<GetDeviceGarvoriaListsAndDetail>) -> Unit {
        override fun invoke(response: Response<GetDeviceGarvoriaListsAndDetail>) {
            // There are three outcomes. A 2xx with a body gives Success, and a 2xx without a body
            // gives Failure("Response body is null"). Any other status gives a Failure with the
            // code and error text, so a 404 without an error body reads "Error: 404 null".
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    callback(Success(responseBody))  // Use the response body here
                } else {
                    callback(Failure(Exception("Response body is null")))
                    // Handle the case where response body is null
                }
            } else {
                // Handle unsuccessful response
                val errorBody = response.errorBody()?.string()
                callback(Failure(Exception("Error: ${response.code()} $errorBody")))
            }
        }
    }

    /**
     * Wraps any Throwable in Failure for a callback typed Result<Any>.
     */
    class ErrorCallback(private val callback: Function1<Result<Any>, Unit>) : Lambda<Unit>(1), (Throwable) -> Unit {
        override fun invoke(error: Throwable) = callback(Failure(error))
    }

    /**
     * Passes a GwrRegistrationResponse on to the stored callback as Success.
     */
    class OutcomeSuccessCallback(private val callback: Function1<Result<GwrRegistrationResponse>, Unit>) :
        Lambda<Unit>(1), (GwrRegistrationResponse) -> Unit {
        override fun invoke(registration: GwrRegistrationResponse) {
            callback(Success(registration)) // Wrap the result in Result.Success
        }
    }


    /**
     * Does the same wrapping as ErrorCallback for callbacks that expect Result<AccountDetails>.
     */
    class FailureCallbackAccountDetails(private val callback: Function1<Result<AccountDetails>, Unit>) :
        Lambda<Unit>(1), (Throwable) -> Unit {
        override fun invoke(error: Throwable) = callback(Failure(error))
    }

    /**
     * Wraps the error in Failure for callbacks that expect the device GarvoRia list result.
     */
    class FailureCallbackProfile(private val callback: Function1<Result<GetDeviceGarvoriaListsAndDetail>, Unit>) :
        Lambda<Unit>(1), (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            callback(Failure(error))  // Pass the error result
        }
    }

    /**
     * Wraps the error in Failure for callbacks that expect the loyalty registration result.
     */
    class FailureCallbackOutcome(private val callback: Function1<Result<GwrRegistrationResponse>, Unit>) :
        Lambda<Unit>(1), (Throwable) -> Unit {
        override fun invoke(error: Throwable) = callback(Failure(error))
    }
    class AddressValidateCallback(private val callback: Function1<Result<AddressValidateResponse>, Unit>) :
        Lambda<Unit>(1), (Response<AddressValidateResponse>) -> Unit {
        override fun invoke(response: Response<AddressValidateResponse>) {
            // Follows the same three outcomes as ProfileResponseCallback. It also prints the body
            // and its data field, or the error body, to standard output with println before
            // calling back.
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    println("Response body: $responseBody")
                    println("dataherewithparams: ${responseBody.data}")
                    callback(Success(responseBody)) // Pass the actual data to Success
                } else {
                    callback(Failure(Exception("Response body is null"))) // Pass a meaningful exception in case of null body
                }
            } else {
                // Handle unsuccessful response
                val errorBody = response.errorBody()?.string()
                println("Error response: $errorBody")
                callback(Failure(Exception("Error: ${response.code()} $errorBody")))
            }
        }
    }

    /**
     * Wraps the error in Failure for callbacks that expect an address validation result.
     */
    class FailureCallbackAddress(private val callback: Function1<Result<AddressValidateResponse>, Unit>) :
        Lambda<Unit>(1), (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            callback(Failure(error))  // Pass the error result
        }
    }

    /**
     * Passes an EnhancedRegistrationResponse on to the stored callback as Success.
     */
    class RefreshDataSuccessCallback(private val callback: Function1<Result<EnhancedRegistrationResponse>, Unit>) :
        Lambda<Unit>(1), (EnhancedRegistrationResponse) -> Unit {
        override fun invoke(registration: EnhancedRegistrationResponse) = callback(Success(registration))
    }


    /**
     * Wraps the error in Failure for callbacks that expect the push registration result.
     */
    class FailureCallbackRefreshData(private val callback: Function1<Result<EnhancedRegistrationResponse>, Unit>) :
        Lambda<Unit>(1), (Throwable) -> Unit {
        override fun invoke(error: Throwable) = callback(Failure(error))
    }

    /**
     * This is the function handed to UserSession.refreshSession. Its uuid slot receives the card
     * number from updateEmailConsent, and isRegister receives that method's add flag. owner gives
     * it the repository's api, feature flags and crash reporter.
     */
    class RefreshSessionFunction(private val isRegister: Boolean, private val uuid: String, private val owner: AuthRepository) :
        Lambda<Single<BaseRefreshResponse>>(1), (String) -> Single<BaseRefreshResponse> {

        override fun invoke(s: String): Single<BaseRefreshResponse> {
            // true selects the REGISTER_USER event context and false selects EXISTING_USER, and
            // the set request is built from the stored id and that context.
            val nectarRegistrationType = if (isRegister) {
                SetNectarRequest.NectarEventContext.REGISTER_USER
            } else {
                SetNectarRequest.NectarEventContext.EXISTING_USER
            }
            val setNectarRequest = SetNectarRequest(uuid, nectarRegistrationType)

            // With the Pico flag on, the request goes to the refresh loyalty call, otherwise to
            // the update call. RefreshResponseMapper converts both replies.
            return (if (owner.featureToggleProvider.isPicoEnabled()) owner.api.refreshNectarLoyalty(setNectarRequest) else owner.api.updateNectarLoyalty(setNectarRequest))
                .map(RefreshResponseMapper(owner)::invoke)
        }
        /**
         * Mirrors toBaseResponse for BaseRefreshResponse. A 2xx body gets the status code, a 403
         * throws UnsupportedLocationError, and other failures are parsed from the error body.
         */
        class RefreshResponseMapper(private val owner: AuthRepository) :
            Lambda<BaseRefreshResponse>(1), (Response<BaseRefreshResponse>) -> BaseRefreshResponse {
            override fun invoke(response: Response<BaseRefreshResponse>): BaseRefreshResponse {
                return if (response.isSuccessful) {
                    response.body()!!.apply { statusCode = response.code() }
                } else {
                    when (response.code()) {
                        403 -> throw UnsupportedLocationError()
                        else -> {
                            // Here the request method and URL go to crashReporter.log rather than
                            // setCustomKey, in the same method, bar, URL format.
                            owner.crashReporter.log("RequestURL", "${response.raw().request.method} |" + " ${response.raw().request.url}")

                            // An absent or empty error body is parsed as an empty JSON object
                            val failureBody = (response.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?:  "{}")
                            Gson().fromJson<BaseRefreshResponse>(failureBody, BaseRefreshResponse::class.java).apply { statusCode = response.code() }
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts the backend field list into (fieldId, value, label) triples for fetchCountries.
     */
    class BackendItemsMapper :
        Lambda<List<Triple<Int, String, String>>>(1),
        (SingleBackendData<List<CustomFieldResponse>>) -> List<Triple<Int, String, String>> {
        override fun invoke(data: SingleBackendData<List<CustomFieldResponse>>): List<Triple<Int, String, String>> {
            // Null data throws, which inside toResult's map fails the stream instead of yielding
            // an empty list.
            val responseList = data.data ?: throw Throwable("No data")
            // Items are sorted by sortOrder before filtering, so dropping incomplete items never
            // changes the order of the rest. For example, A(order 2, id 5, "x", "X") and B(order
            // 1, label null) sort to [B, A] and yield only (5, "x", "X").
            return responseList.sortedWith(BackendItemComparator())
                .filter { it.fieldId != null && it.value != null && it.label != null }
                .map { Triple(it.fieldId!!, it.value!!, it.label!!) }
        }

        class BackendItemComparator : Comparator<CustomFieldResponse> {
            /**
             * compareValues puts a null sortOrder before any non-null one. Items with equal orders
             * keep their backend order, because sortedWith is a stable sort.
             */
            override fun compare(first: CustomFieldResponse, second: CustomFieldResponse): Int {
                return compareValues(first.sortOrder, second.sortOrder)
            }
        }
    }

    class NoOpRefreshConsumer : Lambda<Unit>(1), (BaseRefreshResponse) -> Unit {
        override fun invoke(response: BaseRefreshResponse) {
        }
    }
    /**
     * This is the function handed to UserSession.changePassword. It builds the
     * ChangePasswordRequest from the existing and new password and picks the endpoint by the Pico
     * flag.
     */
    class ChangePasswordFunction(private val existingPassword: String, private val newPassword: String, private val owner: AuthRepository) :
        Lambda<Single<ChangePasswordResponse>>(1), (String) -> Single<ChangePasswordResponse> {

        override fun invoke(s: String): Single<ChangePasswordResponse> {
            val requestLike = ChangePasswordRequest(existingPassword, newPassword)

            // With the flag on, the request is sent with no user context. Otherwise the session's
            // current userContext is converted to text and sent with it.
            return (if (owner.featureToggleProvider.isPicoEnabled()) {
                owner.api.changePasswordWithoutContext(requestLike)
            } else {
                owner.api.changePassword(owner.authDao.userContext.toString(), requestLike)
            }).map(ChangePasswordResponseMapper(owner)::invoke)
        }
        /**
         * Applies the same status handling as RefreshResponseMapper, typed for
         * ChangePasswordResponse, so toResult in changeSecurityQuestion can sort parsed error
         * bodies.
         */
        class ChangePasswordResponseMapper(private val owner: AuthRepository) :
            Lambda<ChangePasswordResponse>(1), (Response<ChangePasswordResponse>) -> ChangePasswordResponse {
            override fun invoke(response: Response<ChangePasswordResponse>): ChangePasswordResponse {
                return if (response.isSuccessful) {
                    response.body()!!.apply { statusCode = response.code() }
                } else {
                    when (response.code()) {
                        403 -> throw UnsupportedLocationError()
                        else -> {
                            owner.crashReporter.log("RequestURL", "${response.raw().request.method} |" + " ${response.raw().request.url}")

                            // An absent or empty error body is parsed as an empty JSON object
                            val failureBody = (response.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?:  "{}")
                            Gson().fromJson<ChangePasswordResponse>(failureBody, ChangePasswordResponse::class.java).apply { statusCode = response.code() }
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps a PdfResponse in Success for the stored callback.
     */
    class AccountInfoSuccessCallback(private val callback: Function1<Result<PdfResponse>, Unit>) :
        Lambda<Unit>(1), (PdfResponse) -> Unit {
        override fun invoke(pdf: PdfResponse) {
            callback(Success(pdf))
        }
    }

    /**
     * Wraps the error in Failure for callbacks that expect a PdfResponse result.
     */
    class FailureCallbackAccountInfo(private val callback: Function1<Result<PdfResponse>, Unit>) :
        Lambda<Unit>(1), (Throwable) -> Unit {
        override fun invoke(error: Throwable) = callback(Failure(error))
    }

    /**
     * Forwards an already-built Result unchanged, for the triple-list shape that fetchCountries
     * reports.
     */
    internal class ResultForwarderList(private val callback: Function1<Result<List<Triple<Int, String, String>>>, Unit>) :
        Lambda<Unit>(1), (Result<List<Triple<Int, String, String>>>) -> Unit {
        override fun invoke(result: Result<List<Triple<Int, String, String>>>) = callback(result)
    }

    /**
     * Forwards an already-built Result<Unit> unchanged, the shape that updateEmailConsent reports.
     */
    internal class ResultForwarderUnit(private val callback: Function1<Result<Unit>, Unit>) :
        Lambda<Unit>(1), (Result<Unit>) -> Unit {
        override fun invoke(result: Result<Unit>) = callback(result)
    }

    class IdentityResponseMapper : Lambda<ChangePasswordResponse>(1), (ChangePasswordResponse) -> ChangePasswordResponse {
        override fun invoke(response: ChangePasswordResponse): ChangePasswordResponse {
            // This simply returns the input response, has the same type as the input.
            return response
        }
    }

}
