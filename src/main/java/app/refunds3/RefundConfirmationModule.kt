/*
 * Supplies the refund confirmation screen's dependencies. Presenter and analytics are returned as
 * their interface types, and the controller is the fragment's host activity.
 */
package app.refunds3

import android.content.Context
import analytics.Analytics2
import analytics.Analytics2Impl
import app.refunds.confirmation.RefundConfirmationContract
import app.refunds.confirmation.RefundConfirmationPresenter
import app.wallet.usecase.GetTicketUseCase
import com.selridex.feature.refunds.parent.RefundsParentView
import com.selridex.feature.refunds.refundconfirmation.mvp.RefundConfirmationFragment

class RefundConfirmationModule(private val fragment: RefundConfirmationFragment) {

    /** The shared layer's (Koin) use case that loads a booking's tickets. */
    fun provideRefundService(context: Context): GetTicketUseCase = org.koin.java.KoinJavaComponent.get(GetTicketUseCase::class.java)
    fun provideAnalytics(analytics: Analytics2Impl) : Analytics2 = analytics
    fun providePresenter(presenter: RefundConfirmationPresenter) : RefundConfirmationContract = presenter
    /**
     * Reads activity at call time. Calling this before the fragment is attached, or from a host
     * that isn't a RefundsParentView, throws on the cast.
     */
    fun provideController(): RefundsParentView = fragment.activity as RefundsParentView
}
