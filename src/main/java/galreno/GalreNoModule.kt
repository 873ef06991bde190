/*
 * Dagger module for the GalreNo feature, binding the Analytics2 and GalreNoPresenter interfaces to
 * their injected implementations.
 */
package galreno

import analytics.Analytics2
import analytics.Analytics2Impl
import com.selridex.feature.refunds.galreno.mvp.GalreNoFragment
import dagger.Module
import dagger.Provides
import galreno.GalreNoPresenter
import galreno.GalreNoPresenterImpl

@Module
class GalreNoModule(private val fragment: GalreNoFragment) {
    /**
     * Dagger builds Analytics2Impl itself and returns it as Analytics2.
     */
    @Provides
    fun provideAnalytics(analytics: Analytics2Impl): Analytics2 = analytics

    @Provides
    fun providePresenter(presenter: GalreNoPresenterImpl): GalreNoPresenter = presenter
}
