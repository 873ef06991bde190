/*
 * Drives the add-garvoria screen. Each public method starts one AccountService request, sometimes
 * wrapped in showLoading/hideLoading, and maps the asynchronous Result onto AddGarvoriaView calls.
 * Failures are sorted the same way throughout: UserFriendlyException by its error codes string,
 * FGErrorCodeException by its errorList, and any other error is shown directly. Some first-call
 * failures lead to loadAccountData when SessionPrefs holds a clientId. It is given a code naming
 * the failed call, refreshes the access token through fetchNotifications and repeats that call
 * once with the new token. SessionPrefs is the shared state: it carries callIds from onAuthorised
 * to the retries that need it and receives the refreshed accessToken.
 */
package com.selridex.myaccount.addrailcardmodule

import account.AccountService
import backend.BackendModel
import app.myaccount.injection.Result
import app.styles.BasePresenter
import app.util3.AddGarvoriaView
import app.util3.CrashReporter
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UserFriendlyException
import preferences.PreferenceBody
import di.AppContextHolder
import railcarddetail.GarvoriaDetailResponse
import profile.ProfileModel
import oauth.RailcardData

/**
 * Presenter for the add-garvoria screen. Every request follows one pattern: optional spinner,
 * AccountService call, then the view is updated on success. Failures are routed by error type, and
 * some failures trigger a single token refresh through loadAccountData.
 */
class AddGarvoriaPresenter(private val dao: AccountService) : BasePresenter<AddGarvoriaView>() {
    /**
     * Assigned only by addCard, and reading it before that throws
     * UninitializedPropertyAccessException. The other methods take their own token parameter,
     * which shadows this field inside them.
     */
    lateinit var token: String
    /**
     * Sends verifyEmail with the given token and callId and shows the linked result. Generic
     * failures, given a stored clientId, refresh the token and repeat through code "1".
     */
    fun onAuthorised(token: String, callId: String) {
        // Must run before the request: the code "1" retry in loadAccountData reads callIds back
        // from SessionPrefs, not from this parameter, so skipping this store would send a stale or
        // missing id on retry.
        SessionPrefs.getInstance(AppContextHolder.appContext).callIds = callId
        // The view is captured once here, and the callback keeps using this reference even if the
        // presenter's view changes before the response arrives. With no view attached, no request
        // is sent at all.
        view?.let { view ->

            view.showLoading()
            // hideLoading is the callback's first step on both success and failure, so the spinner
            // is cleared before any error UI or refresh begins.
            dao.verifyEmail(token, callId) { result ->
                view.hideLoading()

                // Success and Failure are the only two Result cases handled; every outcome ends in
                // exactly one view call, plus a possible refresh.
                when (result) {
                    is Result.Success -> {
                        // The value is cast to PreferenceBody, and a value of another type throws
                        // ClassCastException here. When result.value is null, the let block is
                        // skipped and the fallback message is printed instead of updating the
                        // view.
                        result.value?.let {
                            println("datavalue" + result.value)
                            view.showDeviceLinked(result.value as PreferenceBody)
                        } ?: println("Unable to cast result.value to DeviceRegisterResponse")
                    }
                    is Result.Failure -> {

                        // Routing is by the runtime type of result.error, and each known type is
                        // inspected further; this is the same tree used by every first call in
                        // this class.
                        when (result.error) {
                            is UserFriendlyException -> {
                                // Example: if errorCodesString() includes
                                // USER_NOT_LOGGED_IN.errorCode, the view handles the signed-out
                                // case; any other UserFriendlyException just shows the error.
                                // Neither path ever triggers a token refresh.
                                if ((result.error as UserFriendlyException).errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)) {
                                    view.handleNotLoggedIn(result.error as UserFriendlyException)
                                } else {
                                    view.showError(result.error as UserFriendlyException)
                                }
                            }
                            is FGErrorCodeException -> {
                                // The first entry must be an FGErrorCode with a non-null
                                // titleResource, or the `!!` throws. A "401" title in the first
                                // entry is checked before USER_NOT_LOGGED_IN, so it takes
                                // precedence even when that code is also in the list. When it
                                // matches, the error is shown and a refresh may follow.
                                if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && ((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                                    // With no clientId stored, showing this error is the whole
                                    // response to the failure.
                                    view.showError(result.error)
                                    // The stored clientId is the only gate on refreshing; the
                                    // current access token is not inspected before loadAccountData
                                    // runs.
                                    if (SessionPrefs.getInstance(AppContextHolder.appContext).clientId != null) {
                                        // loadAccountData works only while a view is attached; if
                                        // the presenter's view is null at this moment, nothing is
                                        // refreshed or retried.
                                        loadAccountData("1")
                                    }

                                } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && (result.error as FGErrorCodeException).errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {

                                    // Reached only when the list is non-empty, its first entry's
                                    // title is not "401", and USER_NOT_LOGGED_IN appears anywhere
                                    // in the list. An example is a first code with some other
                                    // title followed by USER_NOT_LOGGED_IN.
                                    view.handleNotLoggedIn(result.error as FGErrorCodeException)
                                } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty()) {
                                    // Any other non-empty list is handed to the view whole. For
                                    // example, a single code whose title is not "401" and which is
                                    // not USER_NOT_LOGGED_IN ends here and never causes a refresh.
                                    view.showErrorCodes((result.error as FGErrorCodeException).errorList)
                                } else {
                                    // errorList is empty on this path, so there is no code to
                                    // display and the generic showError is used.
                                    view.showError(result.error)
                                    if (SessionPrefs.getInstance(
                                            AppContextHolder.appContext
                                        ).clientId != null
                                    ) {
                                        // A refresh is tried only when a clientId is stored, and
                                        // only for a "401" first entry or for errors that give no specific code. These are an
                                        // FGErrorCodeException with an empty errorList, or an
                                        // error that is neither of the two known types. The error
                                        // is shown first, so the user sees it even if the retry
                                        // later succeeds.
                                        loadAccountData("1")
                                    }
                                }
                            }
                            else -> {
                                // Errors of any other type get no code inspection at all; only
                                // their presence and the stored clientId decide what follows.
                                view.showError(result.error)
                                if (SessionPrefs.getInstance(
                                        AppContextHolder.appContext
                                    ).clientId != null
                                ) {
                                    loadAccountData("1")
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    // Refreshes the access token, then repeats the failed call: "1" verifyEmail, "2" requestPasswordReset,
    // "3" resendVerification, "4" changePassword, "5" fetchJourneys.
    fun loadAccountData(callToRepeat: String) {
        // The refresh runs only while a view is attached, and the refresh's own outcome is
        // reported to this captured view. Each retry below instead re-reads this.view at the time
        // the new token arrives.
        view?.let { view ->
            dao.fetchNotifications(SessionPrefs.getInstance(AppContextHolder.appContext).accessToken.toString()) { result ->
                when (result) {
                    is Result.Success -> {
                        // A Success with a null value prints the fallback message, stores no token
                        // and retries nothing.
                        result.value?.let {
                            // The value is cast to RailcardData, and result.accessToken is the
                            // token used both for storage and for the retry below.
                            val tokenResponse = result.value as RailcardData
                            // The new token is stored before any retry, so later calls reading
                            // SessionPrefs.accessToken use it even when callToRepeat matches no branch.
                            SessionPrefs.getInstance(AppContextHolder.appContext).accessToken = tokenResponse.result.accessToken.toString()
                            // Codes are compared as strings in a fixed order and at most one
                            // branch runs. Every retry passes tokenResponse.result.accessToken
                            // directly instead of reading SessionPrefs again.
                            if (callToRepeat.equals("1")) {
                                // this.view is read again here, so if the view was detached during
                                // the refresh, the retry is skipped while the new token stays
                                // stored.
                                this.view?.let { view ->
                                    view.showLoading()
                                    // callIds comes from SessionPrefs, where onAuthorised put it;
                                    // if it is null, toString() turns it into the text "null",
                                    // which is what gets sent.
                                    dao.verifyEmail(tokenResponse.result.accessToken, SessionPrefs.getInstance(AppContextHolder.appContext).callIds.toString()) { result ->
                                        view.hideLoading()
                                        // Retry results are routed like the first call's, except
                                        // that no branch here calls loadAccountData. A failed
                                        // retry therefore never starts a second refresh, so each
                                        // failure leads to at most one refresh.
                                        when (result) {
                                            is Result.Success -> {
                                                result.value?.let {
                                                    println("datavalue" + result.value)
                                                    // A retried success reaches the same
                                                    // showDeviceLinked as a first-time verification, so
                                                    // the view receives no sign that a refresh happened.
                                                    view.showDeviceLinked(result.value as PreferenceBody)
                                                } ?: println("Unable to cast result.value to DeviceRegisterResponse")
                                            }
                                            is Result.Failure -> {
                                                // UserFriendlyException and most
                                                // FGErrorCodeException cases map to the same view
                                                // calls as in onAuthorised, minus the refresh step.
                                                when (result.error) {
                                                    is UserFriendlyException -> {
                                                        if ((result.error as UserFriendlyException).errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)) {
                                                            view.handleNotLoggedIn(result.error as UserFriendlyException)
                                                        } else {
                                                            view.showError(result.error as UserFriendlyException)
                                                        }
                                                    }
                                                    is FGErrorCodeException -> {
                                                        if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && ((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                                                            "${((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!}"

                                                        } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && (result.error as FGErrorCodeException).errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                                            // USER_NOT_LOGGED_IN after a fresh token still goes
                                                            // to handleNotLoggedIn, just as on the first
                                                            // attempt.
                                                            view.handleNotLoggedIn(result.error as FGErrorCodeException)
                                                        } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty()) {
                                                            view.showErrorCodes((result.error as FGErrorCodeException).errorList)
                                                        } else {
                                                            // An empty errorList on the retry only shows the
                                                            // error; no clientId check or further refresh
                                                            // follows.
                                                            view.showError(result.error)
                                                        }
                                                    }
                                                    else -> {
                                                        view.showError(result.error)
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }

                            } else if (callToRepeat.equals("2")) {
                                // Code "2" repeats addCard's request with the spinner shown again,
                                // and a success reaches showAddCardResult just as in addCard.
                                this.view?.let { view ->
                                    view.showLoading()
                                    // requestPasswordReset takes only the token, so this retry
                                    // reads nothing else from SessionPrefs.
                                    dao.requestPasswordReset(tokenResponse.result.accessToken) { result ->
                                        view.hideLoading()
                                        when (result) {
                                            is Result.Success -> {
                                                result.value?.let {
                                                    // The same BackendModel cast as in addCard; a value
                                                    // of another type throws ClassCastException inside
                                                    // this callback.
                                                    view.showAddCardResult(result.value as BackendModel)
                                                } ?: println("Unable to cast result.value to DeviceRegisterResponse")
                                            }
                                            is Result.Failure -> {
                                                // The failure tree matches addCard's, except that
                                                // generic errors stop at showError because no second
                                                // refresh is attempted.
                                                when (result.error) {
                                                    is UserFriendlyException -> {
                                                        if ((result.error as UserFriendlyException).errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)) {
                                                            view.handleNotLoggedIn(result.error as UserFriendlyException)
                                                        } else {
                                                            view.showError(result.error as UserFriendlyException)
                                                        }
                                                    }
                                                    is FGErrorCodeException -> {
                                                        if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && ((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                                                            "${((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!}"

                                                        } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && (result.error as FGErrorCodeException).errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                                            view.handleNotLoggedIn(result.error as FGErrorCodeException)
                                                        } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty()) {
                                                            view.showErrorCodes((result.error as FGErrorCodeException).errorList)
                                                        } else {
                                                            view.showError(result.error)
                                                        }
                                                    }
                                                    else -> {
                                                        view.showError(result.error)
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            } else if (callToRepeat.equals("3")) {
                                // Retry of loadGarvoriaList. Like the original call, it shows no
                                // spinner.
                                this.view?.let { view ->
                                    dao.resendVerification(tokenResponse.result.accessToken) { result ->
                                        when (result) {
                                            is Result.Success -> {
                                                result.value?.let {
                                                    // The retried list goes to the same view method as
                                                    // loadGarvoriaList.
                                                    view.showGarvoriaList(result.value as ProfileModel)
                                                } ?: println("Unable to cast result.value to DeviceRegisterResponse")
                                            }
                                            is Result.Failure -> {
                                                // Same failure routing as the other retries; a list
                                                // or a signed-out case reaches the view exactly as
                                                // it does from loadGarvoriaList.
                                                when (result.error) {
                                                    is UserFriendlyException -> {
                                                        if ((result.error as UserFriendlyException).errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)) {
                                                            view.handleNotLoggedIn(result.error as UserFriendlyException)
                                                        } else {
                                                            view.showError(result.error as UserFriendlyException)
                                                        }
                                                    }
                                                    is FGErrorCodeException -> {
                                                        if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && ((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                                                            "${((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!}"

                                                        } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && (result.error as FGErrorCodeException).errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                                            view.handleNotLoggedIn(result.error as FGErrorCodeException)
                                                        } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty()) {
                                                            view.showErrorCodes((result.error as FGErrorCodeException).errorList)
                                                        } else {
                                                            view.showError(result.error)
                                                        }

                                                    }
                                                    else -> {
                                                        // Errors of unrecognised types on this retry are
                                                        // only displayed.
                                                        view.showError(result.error)
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            } else if (callToRepeat.equals("4")) {
                                // Code "4" repeats changePassword, using callIds from
                                // SessionPrefs. Unlike codes "1", "2" and "5", it shows no
                                // spinner.
                                this.view?.let { view ->
                                    dao.changePassword(tokenResponse.result.accessToken, SessionPrefs.getInstance(AppContextHolder.appContext).callIds.toString()) { result ->
                                        when (result) {
                                            is Result.Success -> {
                                                result.value?.let {
                                                    println("Unable to cast result.value to DeviceData" + result.value)
                                                    // This assumes changePassword delivers a
                                                    // GarvoriaDetailResponse.
                                                    view.showGarvoriaDetail(result.value as GarvoriaDetailResponse)
                                                } ?: println("Unable to cast result.value to DeviceRegisterResponse")
                                            }
                                            is Result.Failure -> {
                                                // Failure routing is the same as for the other
                                                // retries, so a failed change reaches the view once
                                                // and is not retried again.
                                                when (result.error) {
                                                    is UserFriendlyException -> {
                                                        if ((result.error as UserFriendlyException).errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)) {
                                                            view.handleNotLoggedIn(result.error as UserFriendlyException)
                                                        } else {
                                                            view.showError(result.error as UserFriendlyException)
                                                        }
                                                    }
                                                    is FGErrorCodeException -> {
                                                        if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && ((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                                                            "${((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!}"

                                                        } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && (result.error as FGErrorCodeException).errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                                            view.handleNotLoggedIn(result.error as FGErrorCodeException)
                                                        } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty()) {
                                                            view.showErrorCodes((result.error as FGErrorCodeException).errorList)
                                                        } else {
                                                            view.showError(result.error)
                                                        }
                                                    }
                                                    else -> {
                                                        view.showError(result.error)
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            } else if (callToRepeat.equals("5")) {
                                // Code "5" repeats registerDevice's fetchJourneys with a spinner,
                                // using the refreshed token.
                                this.view?.let { view ->
                                    view.showLoading()
                                    dao.fetchJourneys(tokenResponse.result.accessToken) { result ->
                                        view.hideLoading()
                                        when (result) {
                                            is Result.Success -> {
                                                result.value?.let {
                                                    // The value is passed on without an explicit cast,
                                                    // matching registerDevice's success path.
                                                    view.showGarvoriaListAndDetail(result.value)
                                                } ?: println("Unable to cast result.value to DeviceRegisterResponse")
                                            }
                                            is Result.Failure -> {

                                                // Failures here mirror registerDevice's routing,
                                                // except that nothing calls loadAccountData again.
                                                when (result.error) {
                                                    is UserFriendlyException -> {
                                                        if ((result.error as UserFriendlyException).errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)) {
                                                            view.handleNotLoggedIn(result.error as UserFriendlyException)
                                                        } else {
                                                            view.showError(result.error as UserFriendlyException)
                                                        }
                                                    }
                                                    is FGErrorCodeException -> {
                                                        if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && ((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                                                            "${((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!}"

                                                        } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && (result.error as FGErrorCodeException).errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                                            view.handleNotLoggedIn(result.error as FGErrorCodeException)
                                                        } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty()) {
                                                            view.showErrorCodes((result.error as FGErrorCodeException).errorList)
                                                        } else {
                                                            view.showError(result.error)
                                                        }
                                                    }
                                                    else -> {
                                                        view.showError(result.error)
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                        } ?: println("Unable to cast result.value to DeviceRegisterResponse")
                    }
                    is Result.Failure -> {
                        // A failed refresh is reported and nothing is retried; the original call's
                        // outcome stays whatever the view was last shown.
                        when (result.error) {
                            is UserFriendlyException -> {
                                if ((result.error as UserFriendlyException).errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)) {
                                    view.handleNotLoggedIn(result.error as UserFriendlyException)
                                } else {
                                    view.showError(result.error as UserFriendlyException)
                                }
                            }
                            is FGErrorCodeException -> {
                                // Unlike the first calls, a "401" first entry on the refresh
                                // itself goes to handleNotLoggedIn rather than showError, so a
                                // rejected refresh leads to the signed-out handling with no
                                // further request.
                                if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && ((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                                    view.handleNotLoggedIn(result.error as FGErrorCodeException)

                                } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && (result.error as FGErrorCodeException).errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                    view.handleNotLoggedIn(result.error as FGErrorCodeException)
                                } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty()) {
                                    // A non-empty list without "401" first and without
                                    // USER_NOT_LOGGED_IN is shown as codes, as elsewhere.
                                    view.showErrorCodes((result.error as FGErrorCodeException).errorList)
                                } else {
                                    // An empty errorList on the refresh only shows the generic
                                    // error.
                                    view.showError(result.error)
                                }
                            }
                            else -> {
                                // Unrecognised error types from the refresh are only displayed; no
                                // clientId check follows.
                                view.showError(result.error)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Loads journeys through fetchJourneys with a spinner and hands the value to
     * showGarvoriaListAndDetail. Generic failures with a stored clientId refresh the token and
     * repeat through code "5".
     */
    fun registerDevice(token: String) {

        // With no attached view, neither the spinner nor the request happens.
        view?.let { view ->
            view.showLoading()
            // hideLoading runs first in the callback, so the spinner is gone before either the
            // data or an error is shown.
            dao.fetchJourneys(token) { result ->
                view.hideLoading()
                when (result) {
                    is Result.Success -> {
                        result.value?.let {
                            // This is the only first-call success path in the class that passes
                            // result.value without an explicit cast.
                            view.showGarvoriaListAndDetail(result.value)
                        } ?: println("Unable to cast result.value to DeviceRegisterResponse")
                    }
                    is Result.Failure -> {

                        // The same error tree as onAuthorised; only the retry code differs.
                        when (result.error) {
                            is UserFriendlyException -> {
                                if ((result.error as UserFriendlyException).errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)) {
                                    view.handleNotLoggedIn(result.error as UserFriendlyException)
                                } else {
                                    view.showError(result.error as UserFriendlyException)
                                }
                            }
                            is FGErrorCodeException -> {
                                // The isNotEmpty test comes first, so reading index 0 cannot go
                                // out of bounds.
                                if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && ((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                                    view.showError(result.error)
                                    if (SessionPrefs.getInstance(AppContextHolder.appContext).clientId != null) {
                                        // Code "5" makes the retry call fetchJourneys again and
                                        // show the same list-and-detail view.
                                        loadAccountData("5")
                                    }

                                } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && (result.error as FGErrorCodeException).errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                    // The signed-out case is handed to the view with no refresh,
                                    // even if a clientId is stored.
                                    view.handleNotLoggedIn(result.error as FGErrorCodeException)
                                } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty()) {
                                    // Specific codes are shown as a list, and the request is not
                                    // repeated.
                                    view.showErrorCodes((result.error as FGErrorCodeException).errorList)
                                } else {
                                    // The empty-list case shows the generic error before any
                                    // refresh attempt.
                                    view.showError(result.error)
                                    if (SessionPrefs.getInstance(AppContextHolder.appContext).clientId != null) {
                                        loadAccountData("5")
                                    }
                                }
                            }
                            else -> {
                                // Any other error type is displayed, then refreshed and repeated
                                // under the same clientId rule.
                                view.showError(result.error)
                                if (SessionPrefs.getInstance(AppContextHolder.appContext).clientId != null) {
                                    loadAccountData("5")
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Only navigates: it starts no request and reads no presenter or SessionPrefs state.
     */
    fun onContinue() {

        view?.navigateNext()
    }

    /**
     * Loads the garvoria list without a spinner. A generic failure with a stored clientId
     * refreshes the token and repeats the call through code "3".
     */
    fun loadGarvoriaList(token: String) {
        // No spinner is shown around this request, so a slow response leaves the screen as it is.
        view?.let { view ->
            dao.resendVerification(token) { result ->
                when (result) {
                    is Result.Success -> {
                        result.value?.let {
                            // The value is cast to ProfileModel; a null value prints the fallback
                            // and leaves the list unchanged.
                            view.showGarvoriaList(result.value as ProfileModel)
                        } ?: println("Unable to cast result.value to DeviceRegisterResponse")
                    }
                    is Result.Failure -> {

                        when (result.error) {
                            is UserFriendlyException -> {
                                // Errors carrying USER_NOT_LOGGED_IN go to the signed-out
                                // handling; other UserFriendlyExceptions are only shown.
                                if ((result.error as UserFriendlyException).errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)) {
                                    view.handleNotLoggedIn(result.error as UserFriendlyException)
                                } else {
                                    view.showError(result.error as UserFriendlyException)
                                }
                            }
                            is FGErrorCodeException -> {
                                // A "401" first entry shows the error and, with a clientId,
                                // repeats through code "3".
                                if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && ((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                                    view.showError(result.error)
                                    if (SessionPrefs.getInstance(AppContextHolder.appContext).clientId != null) {
                                        loadAccountData("3")
                                    }

                                } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && (result.error as FGErrorCodeException).errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                    // A signed-out code anywhere in a list whose first entry is
                                    // not titled "401" skips the refresh.
                                    view.handleNotLoggedIn(result.error as FGErrorCodeException)
                                } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty()) {
                                    // Specific codes are shown to the user, and the list request
                                    // is not repeated.
                                    view.showErrorCodes((result.error as FGErrorCodeException).errorList)
                                } else {
                                    // An empty errorList counts as a generic failure, so it may
                                    // lead to a refresh.
                                    view.showError(result.error)
                                    if (SessionPrefs.getInstance(AppContextHolder.appContext).clientId != null) {
                                        loadAccountData("3")
                                    }
                                }
                            }
                            else -> {
                                // An unrecognised error type may also lead to a refresh and the
                                // code "3" retry.
                                view.showError(result.error)
                                if (SessionPrefs.getInstance(AppContextHolder.appContext).clientId != null) {
                                    loadAccountData("3")
                                }
                            }
                        }
                    }
                }

            }

        }
    }

    /**
     * Stores the token, then sends requestPasswordReset with a spinner and shows the result with
     * showAddCardResult. Generic failures with a stored clientId refresh the token and repeat
     * through code "2".
     */
    fun addCard(token: String) {
        // The field is set before the view check, so it is updated even when no view is attached
        // and no request is sent.
        this.token = token

        view?.let { view ->
            view.showLoading()
            // The token parameter, not the field, is sent; the two hold the same value at this
            // point.
            dao.requestPasswordReset(token) { result ->
                view.hideLoading()

                when (result) {
                    is Result.Success -> {
                        result.value?.let {
                            // The value is cast to BackendModel; a null value only prints the
                            // fallback message.
                            view.showAddCardResult(result.value as BackendModel)
                        } ?: println("Unable to cast result.value to DeviceRegisterResponse")
                    }
                    is Result.Failure -> {

                        when (result.error) {
                            is UserFriendlyException -> {
                                // A UserFriendlyException never leads to a refresh, whichever of
                                // its two branches runs.
                                if ((result.error as UserFriendlyException).errorCodesString().contains(FGErrorCode.USER_NOT_LOGGED_IN.errorCode)) {
                                    view.handleNotLoggedIn(result.error as UserFriendlyException)
                                } else {
                                    view.showError(result.error as UserFriendlyException)
                                }
                            }
                            is FGErrorCodeException -> {
                                // Index 0 is read only after the emptiness check, so an empty list
                                // falls through to the last else.
                                if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && ((result.error as FGErrorCodeException).errorList[0] as FGErrorCode).titleResource!!.equals("401")) {
                                    view.showError(result.error)
                                    if (SessionPrefs.getInstance(AppContextHolder.appContext).clientId != null) {
                                        loadAccountData("2")
                                    }

                                } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty() && (result.error as FGErrorCodeException).errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN)) {
                                    // Signed-out errors are passed to the view as they are,
                                    // without a token refresh.
                                    view.handleNotLoggedIn(result.error as FGErrorCodeException)
                                } else if ((result.error as FGErrorCodeException).errorList.isNotEmpty()) {
                                    // A non-empty list with no "401" first entry and no
                                    // USER_NOT_LOGGED_IN is displayed as codes.
                                    view.showErrorCodes((result.error as FGErrorCodeException).errorList)
                                } else {
                                    // An empty errorList is shown generically and may then be
                                    // retried through code "2".
                                    view.showError(result.error)
                                    if (SessionPrefs.getInstance(AppContextHolder.appContext).clientId != null) {
                                        loadAccountData("2")
                                    }
                                }
                            }
                            else -> {
                                // Other error types follow the same show-then-refresh rule under
                                // the stored clientId check.
                                view.showError(result.error)
                                if (SessionPrefs.getInstance(AppContextHolder.appContext).clientId != null) {
                                    loadAccountData("2")
                                }
                            }
                        }
                    }
                }

            }
        }
    }


}
