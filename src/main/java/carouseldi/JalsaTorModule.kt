/*
 * Dagger module for one ticket carousel activity. The activity serves as the Context, and each
 * providePresenter call builds a new, unscoped presenter.
 */
package carouseldi

import android.content.Context
import api.BackendApi
import app.config4.FeatureFlags
import app.rx.SchedulerProvider
import carouselmvp.JalsaTorPresenter
import com.selridex.feature.ticketdetails.jalsator.mvp.JalsaTorActivity
import dagger.Module
import dagger.Provides

/** Bindings of the ticket carousel screen, tied to its activity. */
@Module
class JalsaTorModule(private val activity: JalsaTorActivity) {

    @Provides
    fun provideContext(): Context = activity

    @Provides
    fun providePresenter(backendApi: BackendApi, schedulers: SchedulerProvider, featureFlags: FeatureFlags) =
        JalsaTorPresenter(backendApi, schedulers, featureFlags)
}
