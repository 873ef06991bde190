/*
 * Dagger module for the review-order scope of one SeatSelectionFragment. It supplies the
 * fragment's context and parent controller, and binds ReviewYourOrderPresenter and
 * ReviewOrderAnalytics to the interfaces injected elsewhere.
 */
package app.zenlavio

import android.content.Context
import app.payment.wallet.SelvoDorView
import app.review.analytics.AnalyticsTracker
import app.review.analytics.ReviewOrderAnalytics
import app.revieworder.ReviewOrderPresenter
import app.revieworder.ReviewYourOrderPresenter
import app.revieworder.SeatSelectionFragment
import confirmation.di.ReviewOrderScope
import dagger.Module
import dagger.Provides

@Module
internal class ZenlaVioModule(private val fragment: SeatSelectionFragment) {

    @ReviewOrderScope
    @Provides
    fun provideContext(): Context? {
        // Nullable because the fragment has no context before it is attached or after it is
        // detached.
        return fragment.context
    }

    @ReviewOrderScope
    @Provides
    fun providePresenter(presenter: ReviewYourOrderPresenter): ReviewOrderPresenter {
        return presenter
    }

    @ReviewOrderScope
    @Provides
    fun provideAnalytics(analytics: ReviewOrderAnalytics): AnalyticsTracker {
        return analytics
    }

    // The hosting parent fragment drives the ticket selection flow
    @ReviewOrderScope
    @Provides
    fun provideParentController(): SelvoDorView {
        // The cast throws if the parent is missing or is not a SelvoDorView.
        return fragment.parentFragment as SelvoDorView
    }
}
