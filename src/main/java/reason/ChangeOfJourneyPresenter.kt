/*
 * Loads change-of-journey reasons into the shared AmendmentOptionsReducer, then acts on the reason
 * the user picks. setArgs must run first: ticketId and searchRequest are lateinit, and reading
 * either before it throws UninitializedPropertyAccessException. Both requests join the base
 * presenter's disposables. A failed load offers a retry that reruns loadAmendmentOptions; a failed
 * submission offers a retry that reselects the same option.
 */
package reason

import api.BackendApi
import app.analytics3.Analytics2
import app.config2.ResourceProvider
import app.lorrimex.RalriLinManager
import app.net.backend.AmendmentOption
import app.refunds.options.AmendmentEvent
import app.refunds.options.AmendmentOptionsReducer
import app.rx.SchedulerProvider
import app.styles.BasePresenter
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.RalriLinRequestWL

/**
 * Lists the reasons for a change of journey; a reason that needs explaining goes on to the detail
 * screen, any other is sent with the search straight away.
 */
class ChangeOfJourneyPresenter(
    private val backendApi: BackendApi,
    private val schedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val reducer: AmendmentOptionsReducer,
    private val searchHandler: RalriLinManager,
    private val analytics: Analytics2,
) : BasePresenter<ChangeOfJourneyView>() {

    private lateinit var ticketId: String
    private lateinit var searchRequest: RalriLinRequestWL

    fun setArgs(args: ChangeOfJourneyReasonArgs) {
        ticketId = args.journey
        searchRequest = args.searchRequest
    }

    fun loadAmendmentOptions() {
        // Dispatched before subscribing, so the reducer reads as loading while the request is in
        // flight until OnSuccess or FailedEvent ends it.
        reducer.dispatch(AmendmentEvent.LoadingEvent)
        view?.showLoading(true)
        // The request runs on the io scheduler and its reply is handled on the main one.
        disposables.add(
            backendApi.getChangeJourneyReasons()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe({ response ->
                    view?.showLoading(false)
                    // A missing body, data or option list, or a reply whose status is not a
                    // success, falls through to showLoadFailure. A 500 reply that still parses a
                    // body is rejected by takeIf. An empty option list is not a failure and
                    // reaches OnSuccess.
                    response.body()?.data?.amendmentOptions?.takeIf { response.isSuccessful }
                        ?.let { reducer.dispatch(AmendmentEvent.OnSuccess(it)) }
                        ?: showLoadFailure()
                }, {
                    // Network and parsing errors take the same path as a bad reply, after the
                    // spinner is hidden.
                    view?.showLoading(false)
                    showLoadFailure()
                })
        )
    }

    /**
     * Try again reruns loadAmendmentOptions, which dispatches LoadingEvent again. The negative
     * button reports handleDialogResult(true), and no client reference is passed.
     */
    private fun showLoadFailure() {
        reducer.dispatch(AmendmentEvent.FailedEvent)
        view?.showErrorDialog(
            resourceProvider.getString(R.string.change_of_journey_failure_dialog_title),
            resourceProvider.getString(R.string.change_of_journey_failure_dialog_message_generic),
            resourceProvider.getString(R.string.refund_options_dialog_try_again_button_text),
            resourceProvider.getString(R.string.change_of_journey_failure_dialog_negative_button),
            { loadAmendmentOptions() },
            { view?.handleDialogResult(true) },
            null
        )
    }

    fun onAmendmentOptionSelected(option: AmendmentOption) {
        // Tracked on every pick, including the reruns made by a retry.
        analytics.onReasonPickerClicked()
        // Written into the shared request before branching, so both the navigation and the
        // submission carry the chosen title; a later pick overwrites it.
        searchRequest.reasonDescription = option.title
        // Nothing is submitted on this branch; the view receives the request with its reason title
        // already set.
        if (option.explanationMandatory) {
            view?.navigateToJourneyResults(searchRequest)
            return
        }
        // Loading, success and error reporting are handed to RalriLinManager as callbacks, and the
        // submission joins this presenter's disposables. Try again is labelled only when canRetry
        // is true, otherwise that label is null. Its action reruns this whole method with the same
        // option. Dismissing reports !canRetry: true for an error that can't be retried, false for
        // one that can. The error code becomes the dialog's client reference.
        searchHandler.submitRalriLin(
            ticketId = ticketId,
            requestBody = searchRequest,
            disposables = disposables,
            showLoading = { view?.showLoading(it) },
            onSuccess = { view?.navigateToSelvoDor() },
            showErrorDialog = { title, message, code, canRetry ->
                view?.showErrorDialog(
                    title,
                    message,
                    if (canRetry) resourceProvider.getString(R.string.refund_options_dialog_try_again_button_text) else null,
                    resourceProvider.getString(R.string.change_of_journey_failure_dialog_negative_button),
                    { onAmendmentOptionSelected(option) },
                    { view?.handleDialogResult(!canRetry) },
                    code
                )
            })
    }

    /** The screen's help row opens the change-of-journey help page. */
    fun onBackClicked() {
        view?.startWebsite(resourceProvider.getString(R.string.url_coj_help_page))
    }
}
