package account.service

import app.util3.CrashReporter
import user.AccountDetails
import app.booking.AddressValidateResponse
import app.myaccount.injection.Result
import app.myaccount.injection.Result.Failure
import app.myaccount.injection.Result.Success
import app.api.model.ChangePasswordRequest
import app.api.model.CustomFieldResponse
import app.api.model.EnhancedRegistrationResponse
import app.api.model.GetDeviceGarvoriaListsAndDetail
import app.api.model.GwrRegistrationResponse
import app.api.model.SetNectarRequestLike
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

class AuthRepository {

    private lateinit var api: BaseSkyConnection
    private lateinit var authDao: AuthDao
    private lateinit var crashReporter: CrashReporter
    private lateinit var featureToggles: FeatureToggles

    class DataSuccessCallback(private val d: Function1<Result<AccountDetails>, Unit>) :
        Lambda<Unit>(1), (AccountDetails) -> Unit {
        override fun invoke(p1: AccountDetails) = d(Result.Success(p1))
    }

    class ProfileResponseCallback(private val d: Function1<Result<GetDeviceGarvoriaListsAndDetail>, Unit>) :
        Lambda<Unit>(1), (Response<GetDeviceGarvoriaListsAndDetail>) -> Unit {
        override fun invoke(response: Response<GetDeviceGarvoriaListsAndDetail>) {
            // Any non-2xx status, and a 2xx with no body, both become a Failure, so the callback
            // is always invoked exactly once per response.
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    d(Success(responseBody))  // Use the response body here
                } else {
                    d(Failure(Exception("Response body is null")))
                    // Handle the case where response body is null
                }
            } else {
                // Handle unsuccessful response
                val errorBody = response.errorBody()?.string()
                // The message combines the status code and the raw error body; the body becomes
                // the text null when absent. Reading the error body consumes it, so it can't be
                // read again elsewhere.
                d(Failure(Exception("Error: ${response.code()} $errorBody")))
            }
        }
    }

    class ErrorCallback(private val d: Function1<Result<Any>, Unit>) : Lambda<Unit>(1), (Throwable) -> Unit {
        override fun invoke(it: Throwable) = d(Failure(it))
    }

    class OutcomeSuccessCallback(private val d: Function1<Result<GwrRegistrationResponse>, Unit>) :
        Lambda<Unit>(1), (GwrRegistrationResponse) -> Unit {
        override fun invoke(o: GwrRegistrationResponse) {
            d(Success(o)) // Wrap the result in Result.Success
        }
    }


    class FailureCallbackAccountDetails(private val d: Function1<Result<AccountDetails>, Unit>) :
        Lambda<Unit>(1), (Throwable) -> Unit {
        override fun invoke(it: Throwable) = d(Failure(it))
    }

    class FailureCallbackProfile(private val d: Function1<Result<GetDeviceGarvoriaListsAndDetail>, Unit>) :
        Lambda<Unit>(1), (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            d(Failure(error))  // Pass the error result
        }
    }

    class FailureCallbackOutcome(private val d: Function1<Result<GwrRegistrationResponse>, Unit>) :
        Lambda<Unit>(1), (Throwable) -> Unit {
        override fun invoke(it: Throwable) = d(Failure(it))
    }
    class AddressValidateCallback(private val d: Function1<Result<AddressValidateResponse>, Unit>) :
        Lambda<Unit>(1), (Response<AddressValidateResponse>) -> Unit {
        override fun invoke(o: Response<AddressValidateResponse>) {
            // Follows the same success, empty-body and error split as the profile callback.
            if (o.isSuccessful) {
                val responseBody = o.body()
                if (responseBody != null) {
                    // The full response body and its data are printed to standard output on every
                    // success.
                    println("Response body: $responseBody")
                    println("dataherewithparams: ${responseBody.data}")
                    d(Success(responseBody)) // Pass the actual data to Success
                } else {
                    d(Failure(Exception("Response body is null"))) // Pass a meaningful exception in case of null body
                }
            } else {
                // Handle unsuccessful response
                val errorBody = o.errorBody()?.string()
                // The raw error body is printed before it is wrapped, so it appears both in the
                // output and in the Failure message.
                println("Error response: $errorBody")
                d(Failure(Exception("Error: ${o.code()} $errorBody")))
            }
        }
    }

    class FailureCallbackAddress(private val d: Function1<Result<AddressValidateResponse>, Unit>) :
        Lambda<Unit>(1), (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            d(Failure(error))  // Pass the error result
        }
    }

    class RefreshDataSuccessCallback(private val d: Function1<Result<EnhancedRegistrationResponse>, Unit>) :
        Lambda<Unit>(1), (EnhancedRegistrationResponse) -> Unit {
        override fun invoke(o: EnhancedRegistrationResponse) = d(Success(o))
    }


    class FailureCallbackRefreshData(private val d: Function1<Result<EnhancedRegistrationResponse>, Unit>) :
        Lambda<Unit>(1), (Throwable) -> Unit {
        override fun invoke(it: Throwable) = d(Failure(it))
    }

    /**
     * The registration flag only chooses the Nectar registration type; the uuid is sent unchanged
     * in both cases.
     */
    class RefreshSessionFunction(private val isRegister: Boolean, private val uuid: String, private val owner: AuthRepository) :
        Lambda<Single<BaseRefreshResponse>>(1), (String) -> Single<BaseRefreshResponse> {

        override fun invoke(s: String): Single<BaseRefreshResponse> {
            val nectarRegistrationType = if (isRegister) {
                SetNectarRequestLike.RegistrationType.REGISTER_USER
            } else {
                SetNectarRequestLike.RegistrationType.EXISTING_USER
            }
            val setNectarRequest = SetNectarRequestLike(uuid, nectarRegistrationType)

            // The Pico flag is read on every call, so toggling it switches the endpoint for the
            // next refresh without rebuilding this function; the input string is ignored.
            return (if (owner.featureToggles.isPicoEnabled()) owner.api.setNectarPico(setNectarRequest) else owner.api.setNectar(setNectarRequest))
                .map(RefreshResponseMapper(owner)::invoke)
        }
        class RefreshResponseMapper(private val owner: AuthRepository) :
            Lambda<BaseRefreshResponse>(1), (Response<BaseRefreshResponse>) -> BaseRefreshResponse {
            override fun invoke(it: Response<BaseRefreshResponse>): BaseRefreshResponse {
                return if (it.isSuccessful) {
                    // A successful response is expected to carry a body; a null body throws here
                    // and fails the Single instead of producing a response.
                    it.body()!!.apply { statusCode = it.code() }
                } else {
                    when (it.code()) {
                        // A 403 is treated as a location restriction and always fails the Single,
                        // so no error body is parsed for it.
                        403 -> throw UnsupportedLocationError()
                        else -> {
                            // Only the HTTP method and URL are logged, never the request or error
                            // body.
                            owner.crashReporter.log("RequestURL", "${it.raw().request().method()} |" + " ${it.raw().request().url()}")

                            // An absent or empty error body is parsed as an empty JSON object
                            val failureBody = (it.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?:  "{}")
                            // A non-403 failure still yields a normal response object, with
                            // statusCode set to the HTTP code so callers can tell it from a
                            // success; an empty or absent body gives a response whose fields Gson
                            // leaves at their defaults.
                            Gson().fromJson<BaseRefreshResponse>(failureBody, BaseRefreshResponse::class.java).apply { statusCode = it.code() }
                        }
                    }
                }
            }
        }
    }

    class BackendItemsMapper :
        Lambda<List<Triple<Int, String, String>>>(1),
        (SingleBackendData<List<CustomFieldResponse>>) -> List<Triple<Int, String, String>> {
        override fun invoke(data: SingleBackendData<List<CustomFieldResponse>>): List<Triple<Int, String, String>> {
            // A missing data list fails the mapping rather than producing an empty list; an empty
            // list still maps to an empty result.
            val responseList = data.data ?: throw Throwable("No data")
            // Sorting happens before filtering, so incomplete entries never affect the order of
            // the rest. compareValues places a null sortOrder before any value, and the sort is
            // stable for equal orders.
            return responseList.sortedWith(BackendItemComparator())
                .filter { it.fieldId != null && it.value != null && it.label != null }
                .map { Triple(it.fieldId!!, it.value!!, it.label!!) }
        }

        class BackendItemComparator : Comparator<CustomFieldResponse> {
            override fun compare(o: CustomFieldResponse, o1: CustomFieldResponse): Int {
                return compareValues(o.sortOrder, o1.sortOrder)
            }
        }
    }

    /**
     * Used where a refresh result must be consumed but nothing needs to happen with it.
     */
    class NoOpRefreshConsumer : Lambda<Unit>(1), (BaseRefreshResponse) -> Unit {
        override fun invoke(response: BaseRefreshResponse) {
        }
    }
    class ChangePasswordFunction(private val existingPassword: String, private val newPassword: String, private val owner: AuthRepository) :
        Lambda<Single<ChangePasswordResponse>>(1), (String) -> Single<ChangePasswordResponse> {

        override fun invoke(s: String): Single<ChangePasswordResponse> {
            val requestLike = ChangePasswordRequest(existingPassword, newPassword)

            // Both endpoints receive the same request; only the non-Pico call passes the user
            // context as the token, here taken from its string form.
            return (if (owner.featureToggles.isPicoEnabled()) {
                owner.api.changePasswordPico(requestLike)
            } else {
                owner.api.changePassword(userToken = owner.authDao.userContext.toString(), body = requestLike)
            }).map(ChangePasswordResponseMapper(owner)::invoke)
        }
        class ChangePasswordResponseMapper(private val owner: AuthRepository) :
            Lambda<ChangePasswordResponse>(1), (Response<ChangePasswordResponse>) -> ChangePasswordResponse {
            override fun invoke(it: Response<ChangePasswordResponse>): ChangePasswordResponse {
                return if (it.isSuccessful) {
                    // Same rule as the refresh mapper: a success without a body throws rather than
                    // returning null.
                    it.body()!!.apply { statusCode = it.code() }
                } else {
                    when (it.code()) {
                        // Mirrors the refresh mapper, so both flows report a 403 as the same
                        // location error.
                        403 -> throw UnsupportedLocationError()
                        else -> {
                            owner.crashReporter.log("RequestURL", "${it.raw().request().method()} |" + " ${it.raw().request().url()}")

                            // An absent or empty error body is parsed as an empty JSON object
                            val failureBody = (it.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?:  "{}")
                            Gson().fromJson<ChangePasswordResponse>(failureBody, ChangePasswordResponse::class.java).apply { statusCode = it.code() }
                        }
                    }
                }
            }
        }
    }

    class AccountInfoSuccessCallback(private val d: Function1<Result<PdfResponse>, Unit>) :
        Lambda<Unit>(1), (PdfResponse) -> Unit {
        override fun invoke(g: PdfResponse) {
            d(Success(g))
        }
    }

    class FailureCallbackAccountInfo(private val d: Function1<Result<PdfResponse>, Unit>) :
        Lambda<Unit>(1), (Throwable) -> Unit {
        override fun invoke(it: Throwable) = d(Failure(it))
    }

    /**
     * Passes a Result through unchanged, so the caller's callback sees exactly what the upstream
     * produced, Success or Failure.
     */
    internal class ResultForwarderList(private val d: Function1<Result<List<Triple<Int, String, String>>>, Unit>) :
        Lambda<Unit>(1), (Result<List<Triple<Int, String, String>>>) -> Unit {
        override fun invoke(it: Result<List<Triple<Int, String, String>>>) = d(it)
    }

    internal class ResultForwarderUnit(private val d: Function1<Result<Unit>, Unit>) :
        Lambda<Unit>(1), (Result<Unit>) -> Unit {
        override fun invoke(it: Result<Unit>) = d(it)
    }

    /**
     * Returns the same instance, keeping a place in a chain where a mapper is required without
     * altering the response.
     */
    class IdentityResponseMapper : Lambda<ChangePasswordResponse>(1), (ChangePasswordResponse) -> ChangePasswordResponse {
        override fun invoke(response: ChangePasswordResponse): ChangePasswordResponse {
            // This simply returns the input response, has the same type as the input.
            return response
        }
    }

}
