/*
 * Dagger bindings for one payment web view fragment: each either reads that fragment or hands on
 * an existing presenter under its view type.
 */
package paymentwebviewdi

import android.content.Context
import app.payment.presenter.PaymentPresenter
import app.payment.presenter.PaymentPresenterView
import app.payment.wallet.SelvoDorView
import app.payment.webview.PaymentWebViewContract
import app.payment.webview.PaymentWebViewFragment
import app.progressdialog.ProgressDialogPresenter
import app.progressdialog.ProgressDialogView
import dagger.Module
import dagger.Provides

/** The payment web view's objects: the screen as the page's listener, its web page and payment calls. */
@Module
class PaymentWebViewModule(private val fragment: PaymentWebViewFragment) {

    /**
     * The fragment must be attached when this runs, since requireContext throws
     * IllegalStateException otherwise.
     */
    @Provides
    fun provideContext(): Context = fragment.requireContext()

    @Provides
    fun provideContract(): PaymentWebViewContract = fragment

    /**
     * A request for a ProgressDialogView receives the ProgressDialogPresenter itself.
     */
    @Provides
    fun provideNavigator(presenter: ProgressDialogPresenter): ProgressDialogView = presenter

    /**
     * PaymentPresenter serves as PaymentPresenterView, so both names reach the same presenter.
     */
    @Provides
    fun providePaymentService(presenter: PaymentPresenter): PaymentPresenterView = presenter

    /** The host activity when it is the ticket selection flow; the fragment checks for null. */
    @Provides
    fun provideTitleUpdater(): SelvoDorView? = fragment.activity as? SelvoDorView
}
