/*
 * Dagger module that binds two interfaces to concrete classes: requests for DialogPresenterView
 * receive the injected NectarCardPresenter, and requests for NectarAnalytics receive
 * NectarAnalyticsImpl.
 */
package analytics3

import dagger.Module
import dagger.Provides
import app.analytics.nectar.NectarAnalytics
import app.analytics.nectar.NectarAnalyticsImpl
import app.dialog.presenter.DialogPresenterView
import app.dialog.presenter.NectarCardPresenter

@Module
class AnalyticsModule {

    @Provides
    fun provideNectarScreen(presenter: NectarCardPresenter): DialogPresenterView =
        presenter

    @Provides
    fun provideNectarAnalytics(nectarAnalyticsImpl: NectarAnalyticsImpl): NectarAnalytics =
        nectarAnalyticsImpl
}
