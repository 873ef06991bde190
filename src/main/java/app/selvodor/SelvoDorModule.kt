/*
 * Dagger module for a payment-scoped graph built around one fragment. It supplies the fragment's
 * context and parent, a new PaymentHandler, and binds PaymentPresenter and PaymentCardTracker to
 * the interfaces that callers inject.
 */
package app.selvodor

import android.content.Context
import androidx.fragment.app.Fragment
import app.notice.NoticeView
import app.notice.PaymentCardTracker
import app.payment.PaymentPresenter
import app.payment.ReviewOrderPresenter
import app.payment.handler.PaymentHandler
import app.payment.wallet.SelvoDorView
import dagger.Module
import dagger.Provides

@Module
internal class SelvoDorModule(private val fragment: Fragment) {

    @PaymentScope
    @Provides
    fun provideSelvoDorAnalyticsEvents(): PaymentHandler {
        return PaymentHandler()
    }

    @PaymentScope
    @Provides
    fun provideContext(): Context? {
        // This is null while the fragment is not attached, so consumers must handle a missing
        // Context.
        return fragment.context
    }

    @PaymentScope
    @Provides
    fun providePresenter(presenter: PaymentPresenter): ReviewOrderPresenter {
        return presenter
    }

    // The hosting parent fragment drives the ticket selection flow
    @PaymentScope
    @Provides
    fun provideParentController(): SelvoDorView {
        // Throws if the parent is absent or does not implement SelvoDorView, so the fragment must
        // be hosted by such a parent.
        return fragment.parentFragment as SelvoDorView
    }

    @Provides
    @PaymentScope
    fun provideAnalytics(analytics: PaymentCardTracker): NoticeView {
        return analytics
    }
}
