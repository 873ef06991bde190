/*
 * The screen view for a refund request works with a presenter in a view-presenter pair. Once the
 * view exists, the fragment attaches itself to the presenter and hands over the refund from its
 * navigation arguments. The presenter then calls back to show dialogs, navigate, open URLs, toggle
 * loading or close the flow. Loading and closing go to the parent controller, which must be
 * assigned before those calls.
 */
package com.selridex.feature.refunds.refundrequest.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import app.dialog.DialogFactory
import com.selridex.databinding.FragmentRefundRequestBinding
import com.selridex.di.modules.refunds.request.RefundRequestModule
import com.selridex.feature.refunds.parent.RefundsParentController
import javax.inject.Inject

class RefundRequestFragment : BaseFragment(), RefundRequestView {

    /**
     * The binding is nullable because the fragment can outlive its view, and it holds the layout
     * only between onCreateView and onDestroyView.
     */
    private var binding: FragmentRefundRequestBinding? = null

    @Inject
    lateinit var presenter: RefundRequestPresenter

    /**
     * The navArgs delegate reads the fragment arguments when first accessed, and the same refund
     * feeds both setup and the details navigation.
     */
    private val navArgs : RefundRequestFragmentArgs by navArgs()

    /**
     * This is never assigned here. It must be set from outside before setLoading or closeFlow
     * runs, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var controller: RefundsParentController

    override fun showDialog(title: String?, message: String?, positiveButton: String?, negativeButton: String?) {
        // Without a context the dialog is not shown and dialog becomes null.
        dialog = context?.let {
            DialogFactory.createBuilder(it).apply {
                setTitle(title)
                setMessage(message)
                // Because the dialog is not cancelable, it closes only through a button, so the
                // presenter always hears either the positive or the negative choice.
                setCancelable(false)
                setPositiveButton(positiveButton) { dialog, _ ->
                    presenter.onDialogPositiveClicked()
                    dialog.dismiss()
                }
                setNegativeButton(negativeButton) { dialog, _ ->
                    presenter.onDialogNegativeClicked()
                    dialog.dismiss()
                }
            }.show()
        }
    }

    override fun navigateToRefundRequest() {
        findNavController().navigate(RefundRequestFragmentDirections.actionToRefundRequest())
    }

    override fun injectDependencies() {
        // This builds a child component bound to this fragment and fills the injected presenter.
        App.get().appComponent
            .plus(RefundRequestModule(this))
            .inject(this)
    }

    override fun navigateToRefundDetails() {
        // The same refund this screen received is passed forward to the details screen.
        findNavController().navigate(RefundRequestFragmentDirections.actionToRefundDetails(navArgs.refund))
    }

    override fun setLoading(loading: Boolean) {
        controller.setLoading(loading)
    }

    override fun openUrl(url: String) {
        startBrowser(url)
    }

    override fun closeFlow() {
        controller.closeFlow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRefundRequestBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before setup, so the presenter can already call back into the view
        // during setup.
        presenter.attachView(this)
        presenter.setup(navArgs.refund)
    }
}
