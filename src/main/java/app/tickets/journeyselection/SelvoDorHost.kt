/*
 * Hosts the journey planning flow: it starts on ChildPlanFragment and, once tickets for a journey
 * are chosen, stores the search result and journey parameters on the app-wide data holder before
 * adding SelvoDorFragment. The nested callbacks give that fragment listeners whose calls do
 * nothing.
 */
package app.tickets.journeyselection

import app.planning.child.ChildPlanFragment
import app.selectservice.SelvoDorCallbacks
import app.selectservice.SelvoDorDialogListener
import app.selectservice.SelvoDorOptionsView
import com.selridex.app.App
import com.selridex.app.controller.BackstackFragment
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult

class SelvoDorHost : BackstackFragment(),
    JourneySelvoDorListener {

    class ResultCallback internal constructor() : SelvoDorDialogListener {
        override fun onDialogAction(notifyDataCallback: SelvoDorCallbacks, addToCart: Boolean) {
            // Nothing to do here
        }
    }

    class FilterCallback internal constructor() : SelvoDorOptionsView {
        override fun setFlags(enabled: Boolean, clearChecked: Boolean) {
            // Nothing to do here
        }

        override fun setEnabled(enable: Boolean) {
            // Nothing to do here
        }
    }

    override fun injectDependencies() {
        // No dependencies to inject
    }

    override fun showInitialScreen() {
        replaceFragment(ChildPlanFragment.newInstance())
    }

    override fun onJourneyTicketsSelected(journeyParams: JourneyParams, selvoDorResult: SelvoDorResult?) {
        // The holder is written before the fragment is added, and a null result sets selvoDor to
        // null rather than keeping an earlier value.
        val dataHolder = App.getInstance().dataHolder
        dataHolder.selvoDor = selvoDorResult?.data
        dataHolder.journeyParams = journeyParams
        // Uses addFragment rather than the replaceFragment of showInitialScreen; a null
        // tocOnlyFilter is passed as false.
        addFragment(
            SelvoDorFragment.newInstance(
                false,
                false,
                ResultCallback(),
                FilterCallback(),
                journeyParams.tocOnlyFilter == true,
            ),
        )
    }

    companion object {

        @JvmStatic
        fun newInstance() = SelvoDorHost()
    }
}
