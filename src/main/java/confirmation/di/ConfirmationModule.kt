/*
 * Dagger module that builds the confirmation screen's dependencies from the fragment given at
 * construction, each scoped to ReviewOrderScope. It binds the ReviewOrderPresenter type to
 * RalriLinConfirmationPresenter and exposes the fragment's context. It takes the
 * ConfirmationController from the host and hands AdditionalServicesAnalytics out as
 * AdditionalServicesView. The context it provides feeds provideDependency, which fetches
 * GetTicketUseCase from the application's Koin container.
 */
package confirmation.di

import android.content.Context
import app.ralrilin.confirmation.RalriLinConfirmationFragment
import app.ralrilin.confirmation.RalriLinConfirmationPresenter
import app.ralrilin.confirmation.ReviewOrderPresenter
import app.renmerio.ConfirmationController
import app.di.factories.AdditionalServicesAnalytics
import app.di.factories.AdditionalServicesView
import app.wallet.usecase.GetTicketUseCase
import com.selridex.app.App
import dagger.Module
import dagger.Provides

@Module
class ConfirmationModule(private val fragment: RalriLinConfirmationFragment) {

    @Provides
    @ReviewOrderScope
    fun providePresenter(presenter: RalriLinConfirmationPresenter): ReviewOrderPresenter = presenter

    @Provides
    @ReviewOrderScope
    fun provideContext() = fragment.context

    @Provides
    @ReviewOrderScope
    fun provideController(): ConfirmationController {
        // A parent fragment takes precedence over the activity. Whichever one hosts the fragment
        // must implement ConfirmationController, or the cast throws.
        return if (fragment.parentFragment != null) {
            fragment.parentFragment as ConfirmationController
        } else {
            fragment.activity as ConfirmationController
        }
    }

    @ReviewOrderScope
    @Provides
    fun provideAnalytics(analytics: AdditionalServicesAnalytics): AdditionalServicesView {
        // The same analytics instance is returned as the view type, so anything that asks for
        // AdditionalServicesView gets it.
        return analytics
    }

    /**
     * Requires the context's application context to be the App instance; otherwise the cast fails.
     */
    @ReviewOrderScope
    @Provides
    fun provideDependency(context: Context): GetTicketUseCase {
        // Looks the use case up in the application's dependency container
        return (context.applicationContext as App).coordinator
                .koin.get(GetTicketUseCase::class, null, null) as GetTicketUseCase
    }
}
