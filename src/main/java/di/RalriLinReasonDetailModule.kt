/*
 * Bindings for the reason detail screen. The activity cast needs the fragment attached to an
 * activity implementing JourneyView; a detached fragment's null activity fails the cast.
 */
package di

import analytics.Analytics2
import app.config2.ResourceProvider
import app.lorrimex.RalriLinManager
import app.ralrilin.reasondetail.RalriLinReasonDetailPresenter
import app.renmerio.JourneyView
import com.selridex.feature.ralrilin.reasondetail.mvi.RalriLinReasonDetailFragment
import com.selridex.feature.ralrilin.reasondetail.mvi.RalriLinReasonDetailPresenterImpl
import dagger.Module
import dagger.Provides

/** Bindings of the change-of-journey reason detail screen, tied to its fragment. */
@Module
class RalriLinReasonDetailModule(private val fragment: RalriLinReasonDetailFragment) {

    /** The hosting change-of-journey activity. */
    @Provides
    fun provideController(): JourneyView = fragment.activity as JourneyView

    /**
     * Each provision builds a new RalriLinReasonDetailPresenterImpl and exposes it only under the
     * presenter interface.
     */
    @Provides
    fun providePresenter(analytics: Analytics2, resourceProvider: ResourceProvider, manager: RalriLinManager): RalriLinReasonDetailPresenter =
        RalriLinReasonDetailPresenterImpl(analytics, resourceProvider, manager)
}
