/*
 * A fragment that shows the fare upgrade offer for a ticket's outward and return legs and passes
 * every user action to the injected presenter, which decides what is shown. In onCreate the
 * presenter gets the fares from the launch arguments and the leg services from the app data
 * holder. Once the view exists the presenter is attached and draws the screen through
 * showViewState and the other view callbacks. On success the upgraded services are written back to
 * the data holder before navigating to the order review, and closing is handed to the journey
 * controller.
 */
package com.selridex.feature.upgrade.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.di.upgrade.AppModule
import app.dialog.showAlertDialog
import app.renmerio.JourneyView
import app.ui.binding2.FragmentUpgradeBinding
import app.upgrade.selection.UpgradePresenter
import app.upgrade.selection.UpgradeView
import app.upgrade.selection.UpgradeViewState
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import com.selridex.designcomponents.headers.SubHeaderCheckboxView
import com.selridex.designcomponents.headers.SubHeaderCheckboxView.Companion.OnCheckedChangeListener
import javax.inject.Inject

/** The fare upgrade screen: the legs that can be upgraded, what the new class gives, and confirming. */
class UpgradeFragment : BaseFragment(), UpgradeView {

    /**
     * Filled by injectDependencies; onCreate already calls it, so injection must have happened
     * before onCreate runs.
     */
    @Inject
    lateinit var presenter: UpgradePresenter

    @Inject
    lateinit var controller: JourneyView

    /**
     * Set only between onCreateView and onDestroyView; every view callback goes through binding?
     * and so does nothing when the view is gone.
     */
    private var binding: FragmentUpgradeBinding? = null

    override fun injectDependencies() {
        // Extends the app component with a module built on this fragment and fills the @Inject
        // fields from it.
        App.getInstance().appComponent.plus(AppModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ticket details screen hands over the fares as launch arguments and the services
        // through the data holder.
        val args = requireArguments()
        val dataHolder = App.getInstance().dataHolder
        // The fare class type is required: a missing argument fails the non-null cast and crashes
        // here, while the ticket type and both upgradeable fares may be absent and arrive as null.
        presenter.setFareData(
            args.getSerializable("fareClassType") as FareClassType,
            args.getSerializable("ticketType") as TicketType?,
            args.getParcelable<UpgradeableFare>("outwardUpgradeableFare"),
            args.getParcelable<UpgradeableFare>("returnUpgradeableFare"),
            dataHolder.outboundTicketService,
            dataHolder.inboundTicketService
        )
    }

    /**
     * The view is not attached to container here; the fragment manager adds it itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentUpgradeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Wired before attachView, so the controls already react by the time the presenter
            // first sends state.
            outwardJourneyCheckbox.setOnCheckedChangeListener(object : OnCheckedChangeListener {
                override fun onCheckedChanged(view: SubHeaderCheckboxView, isChecked: Boolean) = presenter.onUpgradeSelected(isChecked)
            })
            returnJourneyCheckbox.setOnCheckedChangeListener(object : OnCheckedChangeListener {
                override fun onCheckedChanged(view: SubHeaderCheckboxView, isChecked: Boolean) = presenter.onReturnChecked(isChecked)
            })
            outwardJourneyDisabledMessage.setOnClickListener { presenter.onContactSupport(false) }
            returnJourneyDisabledMessage.setOnClickListener { presenter.onContactSupport(false) }
            btnAction.setOnClickListener { presenter.confirmUpgrade() }
            iconExit.setOnClickListener { presenter.goBack() }
        }
        // Attached only after the binding exists, so any state the presenter sends at once can be
        // drawn.
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including a return from the browser or from another screen.
        presenter.onViewShown()
    }

    override fun onDestroyView() {
        // The presenter is detached before the binding is dropped, so it stops calling into views
        // that are about to go.
        presenter.detachView()
        binding = null
        super.onDestroyView()
    }

    override fun showViewState(viewState: UpgradeViewState?) {
        // A null state leaves the screen as it is.
        val state = viewState ?: return
        binding?.apply {
            graphicHeader.setBackgroundGraphicDrawable(ContextCompat.getDrawable(requireContext(), state.graphicHeaderBackgroundRes))
            title.setHeaderText(state.titleResId)
            subHeader.setHeaderText(state.subtitleResId)
            btnAction.setButtonText(getString(state.confirmLabelResId))
            extraInfoLayout1.text.setText(state.tick1ResId)
            extraInfoLayout2.text.setText(state.tick2ResId)
            // The third benefit is optional: a null resource hides its row, and its text is set
            // only when present.
            extraInfoLayout3.root.visibility = if (state.tick3ResId != null) View.VISIBLE else View.GONE
            state.tick3ResId?.let { extraInfoLayout3.text.setText(it) }

            outwardJourneyCheckbox.setHeaderTextWithStyledSuffix(state.journey1Label)
            outwardJourneyCheckbox.setBodyText(state.journey1Text)
            outwardJourneyCheckbox.setHeaderTextRight(state.outwardPriceToPay)
            outwardJourneyCheckbox.setBodyTextRight(state.outwardPriceDescription)
            outwardJourneyCheckbox.isEnabled = state.journey1IsEnabled
            outwardJourneyCheckbox.isChecked = state.journey1IsChecked
            // When the outward leg cannot be upgraded, the message shows instead, and tapping it
            // goes to the presenter's support action.
            outwardJourneyDisabledMessage.visibility = if (state.journey1IsEnabled) View.GONE else View.VISIBLE

            // The return section's visibility also gates its disabled message below, so a hidden
            // return leg never shows that message, even when not enabled.
            returnJourney.visibility = if (state.journey2IsVisible) View.VISIBLE else View.GONE
            returnJourneyCheckbox.setHeaderTextWithStyledSuffix(state.journey2Label)
            returnJourneyCheckbox.setBodyText(state.journey2Text)
            returnJourneyCheckbox.setHeaderTextRight(state.returnPriceToPay)
            returnJourneyCheckbox.setBodyTextRight(state.returnPriceDescription)
            returnJourneyCheckbox.isEnabled = state.journey2IsEnabled
            returnJourneyCheckbox.isChecked = state.journey2IsChecked
            returnJourneyDisabledMessage.visibility =
                if (state.journey2IsVisible && !state.journey2IsEnabled) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows or hides the host's action bar; it does nothing if the host is not an
     * AppCompatActivity or has no action bar.
     */
    override fun showToolbar(show: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.apply { if (show) show() else hide() }
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        // A no-op once the view has been destroyed.
        binding?.btnAction?.setButtonEnabled(enabled)
    }

    /**
     * The loading indicator belongs to the journey controller, not to this fragment's layout.
     */
    override fun showLoading(loading: Boolean) = controller.showLoading(loading)

    override fun showSuccessData(
        ticketType: TicketType?,
        order: TicketAndReservationData,
        outwardService: TicketService?,
        returnService: TicketService?,
    ) {
        // The review screen reads the upgraded legs' services from the data holder.
        App.getInstance().dataHolder.apply {
            setOutboundTicketService(outwardService)
            setInboundTicketService(returnService)
        }
        // The ticket type goes as its enum name, or null when there is none.
        findNavController().navigate(UpgradeFragmentDirections.actionToReviewYourOrder(order, ticketType?.name))
    }

    override fun showDialog(title: String, message: String, negativeText: String, positiveText: String, isError: Boolean) {
        // The positive button tries the upgrade again.
        dialog = context?.showAlertDialog(
            title = title,
            message = message,
            negativeText = negativeText,
            positiveText = positiveText,
            positiveAction = { presenter.confirmUpgrade() }
        )
    }

    override fun startWebsite(url: String) = startBrowser(url)

    override fun close() = controller.refresh()
}
