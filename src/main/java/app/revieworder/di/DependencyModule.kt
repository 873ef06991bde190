/*
 * Dagger module built around one fragment. It takes the context from that fragment and binds the
 * dashboard view, the review-and-pay presenter and the analytics tracker interfaces to concrete
 * classes supplied elsewhere in the graph. The select-service view is looked up on the fragment's
 * parent or activity.
 */
package app.revieworder.di

import analytics.DashboardView
import analytics.SeatReservationAnalytics
import android.content.Context
import app.payment.wallet.SelvoDorView
import app.review.analytics.AnalyticsTracker
import app.review.analytics.ReviewOrderAnalytics
import app.reviewyourorder2.ReviewAndPayPresenter
import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderPresenter

/**
 * Module of the review-and-pay card selection screen: hands out the screen's context and its
 * seat reservation analytics as the dashboard view.
 */
@Module
class DependencyModule(private val fragment: Fragment) {

    /**
     * requireContext throws when the fragment is not attached, so the graph must be built after
     * attachment.
     */
    @Provides
    fun provideContext(): Context = fragment.requireContext()

    /**
     * The same SeatReservationAnalytics object serves as the DashboardView; no wrapper is made.
     */
    @Provides
    fun provideDashboardView(seatReservationAnalytics: SeatReservationAnalytics): DashboardView =
        seatReservationAnalytics

    /**
     * Any request for ReviewAndPayPresenter gets the ReviewYourOrderPresenter instance from the
     * graph.
     */
    @Provides
    fun provideReviewAndPayPresenter(presenter: ReviewYourOrderPresenter): ReviewAndPayPresenter = presenter

    @Provides
    fun provideAnalyticsTracker(analytics: ReviewOrderAnalytics): AnalyticsTracker = analytics

    /** The select-service screen that hosts this one: its parent fragment where that is one (the change of journey's), else its activity. */
    @Provides
    fun provideSelvoDorView(): SelvoDorView = fragment.parentFragment as? SelvoDorView ?: fragment.requireActivity() as SelvoDorView
}
