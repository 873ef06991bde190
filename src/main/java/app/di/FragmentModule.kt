package app.di

import android.content.Context
import app.apptentive.ApptentiveTracking
import app.apptentive.ApptentiveTrackingSource
import app.brirofen.SelvoDorFragment2
import app.brirofen.SelvoDorScreen
import app.brirofen.view.BriroFenPresentation
import app.brirofen.view.BriroFenView
import app.payment.wallet.SelvoDorView
import app.selectticket.ui.SelectTicketTracker
import app.selectticket.ui.SelectTicketTracking
import dagger.Module
import dagger.Provides

/**
 * Dagger module bound to one SelvoDorFragment2; everything it hands out is read from that
 * fragment at provision time, so build the component only after the fragment exists.
 */
@Module
class FragmentModule(private val mFragment: SelvoDorFragment2) {

    @Provides
    fun provideContext(): Context? {
        // Null while the fragment is not attached, which is why the binding is declared nullable.
        return mFragment.context
    }

    @Provides
    fun provideSelectTicketAnalytics(selectTicketAnalytics: SelectTicketTracker): SelectTicketTracking =
        selectTicketAnalytics

    @Provides
    fun provideApptentiveTracking(apptentiveTracking: ApptentiveTrackingSource): ApptentiveTracking =
        apptentiveTracking

    @Provides
    fun getFragment(): SelvoDorScreen {
        return mFragment
    }

    @Provides
    fun providePresentation(presentation: BriroFenPresentation): BriroFenView = presentation

    /**
     * Null when the fragment has no parent; throws ClassCastException if the parent does not
     * implement SelvoDorView.
     */
    @Provides
    fun getParentListener(): SelvoDorView? {
        return mFragment.parentFragment as SelvoDorView?
    }
}
