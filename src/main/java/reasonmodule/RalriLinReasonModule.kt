/*
 * Builds the reason screen's presenter from injected services plus the reducer this module
 * creates. provideController casts fragment.activity, so it throws when the fragment has no
 * activity or the activity is not a JourneyView.
 */
package reasonmodule

import api.BackendApi
import app.analytics3.CojAnalyticsTracker
import app.config2.ResourceProvider
import app.lorrimex.RalriLinManager
import app.refunds.options.AmendmentOptionsReducer
import app.renmerio.JourneyView
import app.rx.SchedulerProvider
import com.selridex.feature.ralrilin.reason.mvp.RalriLinReasonFragment
import reason.ChangeOfJourneyPresenter

/** Bindings of the change-of-journey reason screen, tied to its fragment; presenter and screen share the reducer. */
class RalriLinReasonModule(private val fragment: RalriLinReasonFragment) {

    /** The hosting change-of-journey activity. */
    fun provideController(): JourneyView = fragment.activity as JourneyView

    /**
     * Each call returns a new AmendmentOptionsReducer.
     */
    fun provideReducer() = AmendmentOptionsReducer()

    /**
     * The CojAnalyticsTracker is passed where the presenter takes an Analytics2, so it must be
     * one.
     */
    fun providePresenter(
        backendApi: BackendApi,
        schedulerProvider: SchedulerProvider,
        resourceProvider: ResourceProvider,
        reducer: AmendmentOptionsReducer,
        manager: RalriLinManager,
        analytics: CojAnalyticsTracker,
    ) = ChangeOfJourneyPresenter(backendApi, schedulerProvider, resourceProvider, reducer, manager, analytics)
}
