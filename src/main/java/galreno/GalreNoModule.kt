package galreno

import analytics.Analytics2 as Analytics
import analytics.Analytics2Impl as AnalyticsEvent
import com.selridex.feature.refunds.galreno.mvp.GalreNoFragment
import dagger.Module
import dagger.Provides
import galreno.GalreNoPresenter as RefundUnavailablePresenter
import galreno.GalreNoPresenterImpl as RefundUnavailablePresenter2

/**
 * Binds the concrete event and presenter types to the interfaces the refund-unavailable screen
 * injects, so consumers depend only on the interfaces.
 */
@Module
class GalreNoModule(private val fragment: GalreNoFragment) {
    @Provides
    fun provideAnalytics(analytics: AnalyticsEvent): Analytics = analytics

    @Provides
    fun providePresenter(presenter: RefundUnavailablePresenter2): RefundUnavailablePresenter = presenter
}
