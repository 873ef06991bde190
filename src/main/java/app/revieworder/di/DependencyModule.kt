package app.revieworder.di

import analytics.DashboardView
import analytics.SeatReservationAnalytics
import android.content.Context
import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

/**
 * Module of the review-and-pay card selection screen: hands out the screen's context and its
 * seat reservation analytics as the dashboard view.
 */
@Module
class DependencyModule(private val fragment: Fragment) {

    @Provides
    fun provideContext(): Context = fragment.requireContext()

    @Provides
    fun provideDashboardView(seatReservationAnalytics: SeatReservationAnalytics): DashboardView =
        seatReservationAnalytics
}
