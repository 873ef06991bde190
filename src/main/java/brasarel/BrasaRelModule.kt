/*
 * Supplies dependencies to the BrasaRel fragment. It returns the given analytics tracker and
 * presenter under wider types, casts the fragment's activity to JourneyView and builds a
 * JourneyStore from resources and flavour.
 */
package brasarel

import app.analytics3.Analytics2
import app.analytics3.CojAnalyticsTracker
import app.renmerio.JourneyView
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import coj.departure.JourneyPresenter
import com.selridex.feature.ralrilin.brasarel.mvp.JourneyStore
import com.selridex.feature.ralrilin.brasarel.mvp.BrasaRelFragment
import com.selridex.feature.ralrilin.brasarel.mvp.BrasaRelPresenter

class BrasaRelModule(private val fragment: BrasaRelFragment) {

    fun provideAnalytics(analytics: CojAnalyticsTracker): Analytics2 = analytics

    /**
     * The fragment must be attached to an activity that implements JourneyView, otherwise this
     * cast throws.
     */
    fun provideController(): JourneyView = fragment.activity as JourneyView

    fun bindPresenter(presenter: BrasaRelPresenter): JourneyPresenter = presenter

    fun providePresenter(resourceProvider: ResourceProvider, flavorProvider: FlavourProvider) =
        JourneyStore(resourceProvider, flavorProvider)
}
