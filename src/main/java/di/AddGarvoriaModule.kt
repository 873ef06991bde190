/*
 * Supplies the add-railcard fragment's parent as the SelvoDorView and wraps the AnalyticsTracker
 * in a new BrarozaTracker. The fragment must sit inside a parent implementing SelvoDorView, or the
 * cast fails.
 */
package di

import analytics.AnalyticsTracker
import app.braroza.ui.BrarozaTracker
import app.braroza.ui.BrarozaTracking
import dagger.Module
import dagger.Provides
import dashboard.SelvoDorView
import wordline.garvoria.AddGarvoriaFragment

/** Bindings of the add-railcard screen, tied to its fragment: the journey screen hosting it and its tracking. */
@Module
class AddGarvoriaModule(private val fragment: AddGarvoriaFragment) {

    @Provides
    fun provideParentController(): SelvoDorView = fragment.parentFragment as SelvoDorView

    @Provides
    fun provideTracking(tracker: AnalyticsTracker): BrarozaTracking = BrarozaTracker(tracker)
}
