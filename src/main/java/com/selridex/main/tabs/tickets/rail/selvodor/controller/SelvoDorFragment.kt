package com.selridex.main.tabs.tickets.rail.selvodor.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import app.brirofen.BriroFenFragment
import app.config2.BuildConfigProvider
import app.config2.FlavourProvider
import app.config2.FlavourProviderImpl
import app.selectservice.SelectServiceFragment
import app.selectservice.SelvoDorDialogListener
import app.selectservice.SelvoDorNavigator
import app.selectservice.SelvoDorOptionsView
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.app.model.selvodor.TicketService
import host.TicketSelectionHost
import selectservice.SelectServiceFragmentArgs
import selectservice.SelectServiceType

/**
 * The ticket selection screen for the journey held in the app's data holder. Its host hears about
 * a confirmed or cleared selection through the dialog listener, and about the operator-only
 * filter through the options view.
 */
class SelvoDorFragment : BaseFragment(), TicketSelectionHost, SelvoDorNavigator {

    private var dialogListener: SelvoDorDialogListener? = null
    private var optionsView: SelvoDorOptionsView? = null
    private lateinit var flavourProvider: FlavourProvider

    fun setDialogListener(listener: SelvoDorDialogListener?) {
        dialogListener = listener
    }

    fun setOptionsView(view: SelvoDorOptionsView?) {
        optionsView = view
    }

    // The brand is the one the app's component provides (its module hands the build's flavour on).
    override fun injectDependencies() {
        flavourProvider = FlavourProviderImpl(BuildConfigProvider())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val journeyType = App.getInstance().dataHolder.selvoDor?.journeyType.orEmpty().lowercase()
            showServices(
                when {
                    journeyType.contains("open") -> SelectServiceType.SELECT_SERVICE_TYPE_OPEN_RETURN
                    journeyType.contains("return") -> SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND
                    journeyType.contains("season") -> SelectServiceType.SELECT_SERVICE_TYPE_SEASON
                    else -> SelectServiceType.SELECT_SERVICE_TYPE_SINGLE
                },
                null
            )
        }
    }

    /** Lists the services of one leg of the searched journey: the outward leg, or the return leg after [outward]. */
    private fun showServices(type: SelectServiceType, outward: TicketService?) {
        val dataHolder = App.getInstance().dataHolder
        val selvoDor = dataHolder.selvoDor
        val params = dataHolder.journeyParams
        val isReturnLeg = type == SelectServiceType.SELECT_SERVICE_TYPE_RETURN
        val args = SelectServiceFragmentArgs(
            returnFares = outward?.returnFares,
            selectServiceType = type,
            isGroupSearch = selvoDor?.isGroupSearch == true,
            searchOrigin = if (isReturnLeg) params?.destinationName else params?.originName,
            searchDestination = if (isReturnLeg) params?.originName else params?.destinationName,
            services = if (isReturnLeg) selvoDor?.returnServices else selvoDor?.outwardServices,
            passengers = (params?.adults ?: 0) + (params?.children ?: 0),
            adultsCount = params?.adults ?: 0,
            childrenCount = params?.children ?: 0,
            braroZa = params?.garvoriaPassengerGroups?.size ?: 0,
            outwardSelvoDor = outward,
            originalOutwardFareClass = params?.originalOutwardFareClass,
            originalReturnFareClass = params?.originalReturnFareClass,
            isRalriLinFlow = false,
            isChangeOutwardJourneySelected = params?.isChangeOutwardJourneySelected == true,
            isChangeReturnJourneySelected = params?.isChangeReturnJourneySelected == true,
            tocOnlyFilter = requireArguments().getBoolean(ARG_TOC_FILTER_ENABLED),
            promoCode = params?.promoCode,
            showPromoStatusBanner = true
        )
        val fragment = SelectServiceFragment.newInstance(args, flavourProvider, this)
        fragment.listener = this
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .apply { if (outward != null) addToBackStack(null) }
            .commit()
    }

    // A chosen outward service of a return journey leads to the return services; the last chosen
    // service completes the selection and leads to its fares.
    override fun showTicketService(service: TicketService?, selectServiceType: SelectServiceType?) {
        val dataHolder = App.getInstance().dataHolder
        if (selectServiceType == SelectServiceType.SELECT_SERVICE_TYPE_RETURN) {
            dataHolder.inboundTicketService = service
        } else {
            dataHolder.outboundTicketService = service
            dataHolder.inboundTicketService = null
        }
        if (selectServiceType == SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND && !dataHolder.selvoDor?.returnServices.isNullOrEmpty()) {
            showServices(SelectServiceType.SELECT_SERVICE_TYPE_RETURN, service)
        } else {
            childFragmentManager.beginTransaction().replace(R.id.container, BriroFenFragment()).addToBackStack(null).commit()
        }
    }

    override fun refresh() {
        childFragmentManager.findFragmentById(R.id.container)?.let { (it as? SelectServiceFragment)?.onDataChanged() }
    }

    override fun setSelected(selectServiceType: SelectServiceType?, isSelected: Boolean) {
        optionsView?.setFlags(selectServiceType == SelectServiceType.SELECT_SERVICE_TYPE_RETURN, isSelected)
    }

    override fun setReturnEnabled(selectServiceType: SelectServiceType?, enabled: Boolean) {
        optionsView?.setEnabled(enabled)
    }

    override fun setLoading(loading: Boolean) {
        view?.alpha = if (loading) 0.5f else 1f
    }

    override fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun navigateBack() {
        if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStack() else parentFragmentManager.popBackStack()
    }

    // Back to the search, where the journey (and its promo code) can be changed.
    override fun navigateToSelvoDor() {
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_SHOW_JOURNEY_INPUT_ONLY = "show_journey_input_only"
        private const val ARG_SHORTCUT_ENABLED = "shortcut_enabled"
        private const val ARG_TOC_FILTER_ENABLED = "toc_filter_enabled"

        @JvmStatic
        fun newInstance(
            showJourneyInputOnly: Boolean,
            isShortcutEnabled: Boolean,
            callback: SelvoDorDialogListener?,
            selvoDorOptionsView: SelvoDorOptionsView?,
            isTocFilterEnabled: Boolean
        ): SelvoDorFragment = SelvoDorFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_SHOW_JOURNEY_INPUT_ONLY, showJourneyInputOnly)
                putBoolean(ARG_SHORTCUT_ENABLED, isShortcutEnabled)
                putBoolean(ARG_TOC_FILTER_ENABLED, isTocFilterEnabled)
            }
            dialogListener = callback
            optionsView = selvoDorOptionsView
        }
    }
}
