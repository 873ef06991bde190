/*
 * Supplies the fragment's context and binds OrderConfirmationPresenter as BasketPresenter and
 * AdditionalServicesAnalytics as AdditionalServicesView. It takes the host activity as
 * SelvoDorView.
 */
package confirmation

import android.content.Context
import app.di.factories.AdditionalServicesAnalytics
import app.di.factories.AdditionalServicesView
import app.orderconfirmation.BasketPresenter
import app.orderconfirmation.OrderConfirmationFragment
import app.orderconfirmation.OrderConfirmationPresenter
import app.payment.wallet.SelvoDorView
import dagger.Module
import dagger.Provides

/** The order confirmation screen's objects; its host activity is the ticket flow's SelvoDorView. */
@Module
class OrderConfirmationModule(private val fragment: OrderConfirmationFragment) {

    /**
     * This is null when the fragment is not attached.
     */
    @Provides
    fun provideContext(): Context? = fragment.context

    @Provides
    fun providePresenter(presenter: OrderConfirmationPresenter): BasketPresenter = presenter

    @Provides
    fun provideAnalytics(analytics: AdditionalServicesAnalytics): AdditionalServicesView = analytics

    /**
     * Throws unless the fragment is attached to an activity that implements SelvoDorView.
     */
    @Provides
    fun provideFlowHandler(): SelvoDorView = fragment.requireActivity() as SelvoDorView
}
