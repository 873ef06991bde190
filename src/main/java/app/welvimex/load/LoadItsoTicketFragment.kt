/*
 * Shows, in a smartcard bottom sheet, a ticket waiting to be loaded onto a card, and reports the
 * outcome to the shared smartcard view model. Which ticket is shown depends on the constructor
 * arguments, passed by the two show helpers: onCreate hands the presenter either the unified
 * ticket or the direct ticket. The presenter is attached in onViewCreated. Card detection starts
 * only when startReading is called and stops in onDestroyView. Each result button first dismisses
 * the sheet and then posts its event, so whoever observes the view model decides what happens
 * next.
 */
package app.welvimex.load

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.dialog.showFragmentErrorWithActions
import app.ui.binding2.FragmentLoadItsoTicketBinding
import app.util2.viewBinding
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.net.models.UserFriendlyException
import ticket.di.TicketProvidersModule
import ui.itso.smartcard.ItsoSmartcardBottomSheet
import itso.ItsoSmartcardViewModel

class LoadItsoTicketFragment(
    private var bookingId: String = "",
    private var orderId: String = "",
    private var smartCardBookingReferenceId: String = "",
    private val directTicket: DirectFulfillmentTicket? = null,
    private val titleResId: Int = 0,
    private val unifiedTicket: UnifiedTicket? = null,
) :
    ItsoSmartcardBottomSheet(),
    LoadTicketView {
    companion object {
        fun show(
            bookingId: String = "",
            orderId: String = "",
            mSartCardBookingReferenceId: String = "",
            fragmentManager: FragmentManager,
            ticket: DirectFulfillmentTicket?,
            titleResId: Int = 0,
        ) {
            // No unified ticket is passed, so onCreate gives the presenter the direct ticket,
            // which may be null.
            LoadItsoTicketFragment(bookingId, orderId, mSartCardBookingReferenceId, ticket, titleResId)
                .show(fragmentManager, null)
        }

        fun showForUnifiedTicket(
            fragmentManager: FragmentManager,
            unifiedTicket: UnifiedTicket,
            titleResId: Int,
        ) {
            // Only the order id is filled from the unified ticket. The string template turns it
            // into text, and the booking and smartcard reference ids stay empty.
            LoadItsoTicketFragment("", "${unifiedTicket.orderId}", "", null, titleResId, unifiedTicket)
                .show(fragmentManager, null)
        }
    }

    /**
     * Must be injected before onCreate runs; reading a lateinit property before it is set throws.
     */
    lateinit var presenter: LoadTicketPresenter

    private val binding by viewBinding(FragmentLoadItsoTicketBinding::bind)

    private fun onCloseClicked() = onDismissRequested()

    /**
     * Dismisses first, then sets the flag, so observers act after the sheet has been asked to
     * close.
     */
    private fun onContinueClicked() {
        onDismissRequested()

        itsoSmartcardViewModel.continueClicked.value = true
    }

    override fun injectDependencies() {
        App.getInstance().appComponent.plus(TicketProvidersModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The smartcard details are set before the ticket, so the presenter holds the ids
        // whichever ticket branch follows.
        presenter.setSmartCardDetails(smartCardBookingReferenceId, bookingId, orderId)

        // A unified ticket takes priority; the direct ticket is used only when no unified ticket
        // was supplied.
        if (unifiedTicket != null) {
            presenter.setUnifiedTicket(unifiedTicket)
        } else {
            presenter.setDirectTicket(directTicket)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentLoadItsoTicketBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops detection together with the view, so no reads reach this fragment after its view
        // has gone.
        presenter.stopCardDetection()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)

        // The date row is hidden for every ticket shown in this sheet.
        binding.ticketDetailsView.binding.llShowDate.isVisible = false
        binding.closeButton.setOnClickListener {
            this.onCloseClicked()
        }

        // A value of 0 means no title was given, so the button keeps the label from its layout.
        if (titleResId != 0) {
            binding.ticketLoadedView.binding.openMyTicketsBtn.setText(titleResId)
        }

        binding.ticketLoadedView.binding.openMyTicketsBtn.setOnClickListener { onContinueClicked() }
    }

    /**
     * The details view fades out on screen, while the TicketLoaded event is posted at once,
     * without waiting for the animation.
     */
    override fun onTicketLoaded() {
        hideTicketAndShowSmartcard()

        itsoSmartcardViewModel.actions.value = ItsoSmartcardViewModel.Event.TicketLoaded
    }

    override fun startReading() {
        presenter.startCardDetection()
    }

    override fun onTryAgainClicked() {
        onDismissRequested()

        itsoSmartcardViewModel.actions.value = ItsoSmartcardViewModel.Event.TryAgain
    }

    override fun onContactSupportClicked() {
        onDismissRequested()

        itsoSmartcardViewModel.actions.value = ItsoSmartcardViewModel.Event.ContactSupport
    }

    /**
     * The error code is passed on unchanged in the event, so the observer decides how to present
     * it.
     */
    override fun onLoadError(code: String) {
        onDismissRequested()

        itsoSmartcardViewModel.actions.value = ItsoSmartcardViewModel.Event.LoadError(code)
    }

    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        title: String?,
        message: String?,
        onPrimaryAction: (() -> Unit)?,
        onSecondaryAction: (() -> Unit)?,
    ) {
        showFragmentErrorWithActions(this, userFriendlyException, title, message, onPrimaryAction, onSecondaryAction)
    }

    override fun isCancelableOnBack(): Boolean {
        return true
    }

    /**
     * Runs two 300 ms fades one after the other, about 600 ms in all. The loaded view appears only
     * once the details view has finished fading out.
     */
    private fun hideTicketAndShowSmartcard() {
        binding.ticketDetailsView
            .animate()
            .setDuration(300)
            .alpha(0f)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.ticketDetailsView.visibility = View.INVISIBLE
                        binding.ticketLoadedView.apply {
                            hide()
                            // Alpha is set to 0 before the view becomes visible, so it fades in
                            // from transparent instead of showing at full opacity for a moment.
                            alpha = 0f
                            visibility = View.VISIBLE
                            animate()
                                .setDuration(300)
                                .alpha(1f)
                                .start()
                        }
                    }
                },
            )
            .start()
    }
}
