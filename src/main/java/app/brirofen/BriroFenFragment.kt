/*
 * Builds the fare lists for the services held in the app's data holder and shows one fare class at
 * a time through SelvoDorView. SelvoDorView owns the list UI and calls back into this fragment
 * through its view methods. Three of these callbacks pick the class; each one stores it and
 * rebuilds the list through refreshFares. A chosen fare or pair of singles goes to the parent
 * fragment when that parent is the ticket flow's view. It is tagged single or return by whether an
 * inward service is held.
 */
package app.brirofen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config2.BuildConfigProvider
import app.config2.FlavourProvider
import app.config2.FlavourProviderImpl
import app.config2.ResourceProviderImpl
import app.fares.FareSelector
import app.journey.direction.JourneyDirection
import app.selvodor.ui.SelvoDorView
import app.ui.binding2.SelectTicketBinding
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.persistence.ConfigManagerImpl
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld
import selectservice.SelectServiceType
import app.payment.wallet.SelvoDorView as TicketFlowView

/**
 * The fare selection: the fares of the services chosen in the app's data holder (the outward
 * one, with the return one on a return journey), a class at a time, in the select-ticket list.
 * A chosen fare goes on to the ticket flow's view, the selection screen that holds this one.
 */
class BriroFenFragment : BaseFragment(), BriroFenView {

    private lateinit var flavourProvider: FlavourProvider
    private lateinit var fareList: SelvoDorView
    /**
     * This is the class shown. It starts at standard and is applied again on each view creation,
     * so a recreated view keeps the last class chosen while the fragment lives.
     */
    private var fareClass = FareClassType.STANDARD

    /**
     * requireContext throws unless the fragment is attached, so this must run after attachment and
     * before onViewCreated uses the list.
     */
    override fun injectDependencies() {
        val component = App.getInstance().appComponent
        flavourProvider = FlavourProviderImpl(BuildConfigProvider())
        fareList = SelvoDorView(this, component.remoteConfigProvider(), component.preferencesManager(), flavourProvider,
            ResourceProviderImpl(requireContext()), ConfigManagerImpl(requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SelectTicketBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = App.getInstance().dataHolder.journeyParams
        // The list binds to the inflated view before any title, class selector or class is set on
        // it.
        fareList.onViewCreated(view, savedInstanceState)
        // journeyParams may be null; both names are then passed as null.
        fareList.showMessage(params?.originName, params?.destinationName, false)
        fareList.setupFareClassSelector()
        fareList.setFareClass(fareClass)
    }

    override fun onPause() {
        fareList.onPause()
        super.onPause()
    }

    override fun refreshFares() {
        val dataHolder = App.getInstance().dataHolder
        val inward = dataHolder.inboundTicketService
        // With no inward service the fares are built for the outward journey only; otherwise they
        // are built for both directions.
        val briroFen = FareSelector.buildBriroFen(dataHolder.outboundTicketService, inward,
            if (inward == null) JourneyDirection.OUTWARD else JourneyDirection.BOTH, flavourProvider.isPrimaryFlavour)
        // Any class other than standard premium and first class falls back to the standard fares,
        // and missing fares give null.
        val fares = when (fareClass) {
            FareClassType.STANDARD_PREMIUM -> briroFen.fares?.standardPremium
            FareClassType.FIRST_CLASS -> briroFen.fares?.firstClass
            else -> briroFen.fares?.standardClass
        }
        // The fare map's entry for the current class goes with that class's fares, and the journey
        // type becomes an empty string when none is held.
        fareList.showFareSummary(false, false, fareClass, false, null, null, null, briroFen.fareMap?.get(fareClass), fares, false,
            dataHolder.selvoDor?.journeyType.orEmpty())
    }

    private fun showClass(type: FareClassType) {
        fareClass = type
        refreshFares()
    }

    // The list's class buttons: standard, standard premium and first class.
    override fun showNoFaresError() = showClass(FareClassType.STANDARD)

    override fun hideLoading() = showClass(FareClassType.STANDARD_PREMIUM)

    override fun showSearchError() = showClass(FareClassType.FIRST_CLASS)

    override fun showLoading(show: Boolean) = fareList.showLoading(show)

    private fun serviceType() =
        if (App.getInstance().dataHolder.inboundTicketService == null) SelectServiceType.SELECT_SERVICE_TYPE_SINGLE
        else SelectServiceType.SELECT_SERVICE_TYPE_RETURN

    /**
     * When the parent is not the ticket flow's view, the cast gives null and the choice is
     * dropped.
     */
    override fun showFare(fare: Fare) {
        (parentFragment as? TicketFlowView)?.showFare(fare, serviceType())
    }

    override fun showDoubleFare(fare: DoubleSingleFare) {
        (parentFragment as? TicketFlowView)?.showDoubleSingleFare(fare, serviceType())
    }

    // A fare's details; for a pair of singles, the outward single's.
    override fun showSelectedFare(fare: Fare) =
        TicketDetailsActivityOld.launch(requireContext(), fare.fareName, null, null, null, null)

    override fun showSingleFare(fare: DoubleSingleFare) = showSelectedFare(fare.outboundSingleFare)

    override fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    override fun hideKeyboard() = BaseFragment.hideKeyboard(activity)
}
