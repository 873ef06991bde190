/*
 * Holds the ticket id and request for one reason-detail submission and sends them through
 * RalriLinManager. Init must arrive first, because both fields are lateinit. Continue writes the
 * entered description into the request and then submits, while Search submits it as it is. The
 * manager's callbacks go to the attached view as loading state, success, or a failure dialog whose
 * negative action comes back here as Search.
 */
package com.selridex.feature.ralrilin.reasondetail.mvi

import analytics.Analytics2
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.RalriLinRequestWL
import app.styles.BasePresenter
import app.ralrilin.reasondetail.RalriLinReasonDetailPresenter
import app.ralrilin.reasondetail.RalriLinReasonDetailView
import app.config2.ResourceProvider
import app.lorrimex.RalriLinManager

class RalriLinReasonDetailPresenterImpl(private val analytics: Analytics2,
                                            private val resourceProvider: ResourceProvider,
                                            private val searchHandler: RalriLinManager
): BasePresenter<RalriLinReasonDetailView>(), RalriLinReasonDetailPresenter {

    private lateinit var ticketId: String
    private lateinit var searchRequest: RalriLinRequestWL

    /**
     * Returns an empty string when the request has no description. It throws if Init has not run
     * yet.
     */
    override fun getTitle() = searchRequest.reasonDescription ?: ""

    override fun onReasonSelected(intent: RalriLinReasonDetailIntent) {
        when (intent) {
            is RalriLinReasonDetailIntent.Init -> {
                ticketId = intent.ticketId
                searchRequest = intent.request
            }
            is RalriLinReasonDetailIntent.Search -> {
                performSearch()
            }
            is RalriLinReasonDetailIntent.Continue -> {
                // Writes into the request object held since Init, so a later Search retry resends
                // this description.
                searchRequest.reasonDescription = intent.description
                performSearch()
            }
        }
    }

    /**
     * Passes the presenter's disposables so the manager can register its work there. Every
     * callback goes through getView(), which may be null.
     */
    private fun performSearch() {
        searchHandler.submitRalriLin(
            ticketId = ticketId,
            requestBody = searchRequest,
            disposables = disposables,
            showLoading = {
                getView()?.showLoading(it)
            },
            onSuccess = {
                getView()?.hideLoading()
            },
            showErrorDialog = { title, error, detail, canRetry ->
                getView()?.showReasonDetails(title,
                    error,
                    detail,
                    resourceProvider.getString(R.string.change_of_journey_failure_dialog_negative_button),
                    { onReasonSelected(RalriLinReasonDetailIntent.Search) },
                    resourceProvider.getString(R.string.refund_options_dialog_try_again_button_text),
                    canRetry
                )
            })
    }
}
