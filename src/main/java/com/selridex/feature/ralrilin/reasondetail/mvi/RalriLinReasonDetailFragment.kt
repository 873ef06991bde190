/*
 * Runs the reason-detail screen, where the user enters a text reason for a journey request. The
 * screen is a Compose view titled from the presenter, and each text it submits goes to the
 * presenter as a Continue intent. The presenter must get Init in onCreate before onCreateView
 * reads getTitle, because the presenter's request is only set by Init. Through the view interface,
 * the presenter turns loading on and off via the injected JourneyView, navigates away on success,
 * and shows an alert dialog on failure.
 */
package com.selridex.feature.ralrilin.reasondetail.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import di.RalriLinReasonDetailModule
import app.dialog.showAlertDialog
import app.renmerio.JourneyView
import javax.inject.Inject
import app.ralrilin.reasondetail.RalriLinReasonDetailFragmentArgs
import app.ralrilin.reasondetail.RalriLinReasonDetailPresenter
import app.ralrilin.reasondetail.RalriLinReasonDetailView
import app.refund.selvodor.ReasonDetailComposable

class RalriLinReasonDetailFragment : BaseFragment(), RalriLinReasonDetailView {

    @Inject
    lateinit var presenter: RalriLinReasonDetailPresenter

    @Inject
    lateinit var controller: JourneyView

    private val args: RalriLinReasonDetailFragmentArgs by navArgs()

    override fun injectDependencies() {
        App.getInstance().getAppComponent()
            .plus(RalriLinReasonDetailModule(this))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Passes the ticket id and search request from the navigation arguments to the presenter.
        // getTitle depends on this request being set first.
        presenter.onReasonSelected(
            RalriLinReasonDetailIntent.Init(
            ticketId = args.ticketId,
            request = args.searchRequest
        ))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_change_of_journey, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The lambda receives the entered text, which the presenter writes into the
                // request before submitting.
                ReasonDetailComposable(presenter.getTitle(),false) {
                        presenter.onReasonSelected(RalriLinReasonDetailIntent.Continue(it))
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment as the target of the presenter's loading, success and error
        // callbacks.
        presenter.attachView(this)
    }

    override fun hideLoading() {
        // The presenter calls this when a submission succeeds, so it moves to the next destination
        // instead of touching a loading indicator.
        findNavController().navigate(RalriLinReasonDetailDirections.selvoDorAction())
    }

    override fun showLoading(isShowing: Boolean) {
        controller.showLoading(isShowing)
    }

    override fun showReasonDetails(title: String?, description: String?, errorMessage: String?, negativeButtonTitle: String?, onCancelButtonClicked: (() -> Unit)?, positiveButtonTitle: String?, hasPositiveButton: Boolean) {
        alertDialogFor(title, description, errorMessage, negativeButtonTitle, onCancelButtonClicked, positiveButtonTitle, hasPositiveButton)
    }

    /**
     * The negative action is the presenter's callback, which resubmits with a Search intent.
     * hasPositiveButton carries the failure's retry flag.
     */
    private fun alertDialogFor(title: String?, description: String?, errorMessage: String?, negativeButtonTitle: String?, onCancelButtonClicked: (() -> Unit)?, positiveButtonTitle: String?, hasPositiveButton: Boolean) {
        dialog = context?.showAlertDialog(
            title = title,
            message = description,
            code = errorMessage,
            negativeText = negativeButtonTitle,
            negativeAction = onCancelButtonClicked,
            positiveText = positiveButtonTitle,
            positiveAction = {
                // Refreshes through the controller when allowed, otherwise just closes the dialog
                if (hasPositiveButton) {
                    controller.refresh()
                } else {
                    dialog?.dismiss()
                }
            }
        )
    }
}
