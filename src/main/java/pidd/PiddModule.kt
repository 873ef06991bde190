/*
 * Supplies the Dagger graph for the PIDD list screen with its presenter and that presenter's
 * collaborators. The module is built around one PiddListFragment. Both use cases and the analytics
 * object are not built by Dagger but fetched from a Koin container reached through the App's
 * coordinator. The parent controller is read from the fragment's parent fragment each time it is
 * requested.
 */
package pidd

import android.content.Context
import app.pidd.analytics.PiddAnalytics
import app.pidd.list.PiddListFragment
import app.pidd.list.PiddPresenter
import app.pidd.usecase.ObservePiddStateUseCase
import app.pidd.usecase.RefreshPiddUseCase
import app.tickets.fttresources.PiddResponseMapper
import com.selridex.app.App
import app.plan.WLPlanJourneyParentController
import dagger.Module
import dagger.Provides

@Module
class PiddModule(
    private val fragment: PiddListFragment
) {

    /**
     * Passes the injected use cases, mapper and analytics straight through; the two use cases and
     * the analytics come from the provider methods below.
     */
    @Provides
    fun providePiddPresenter(
        refreshPiddUseCase: RefreshPiddUseCase,
        getPiddUseCase: ObservePiddStateUseCase,
        piddResponseMapper: PiddResponseMapper,
        piddAnalytics: PiddAnalytics
    ): PiddPresenter =
        PiddPresenter(
            refreshPiddUseCase,
            getPiddUseCase,
            piddResponseMapper,
            piddAnalytics
        )

    /**
     * The context must be the App instance or the cast throws; Koin is asked for the class with
     * both remaining arguments null.
     */
    @Provides
    fun getPiddUseCase(context: Context): ObservePiddStateUseCase =
        (context as App).coordinator.koin
            .get(ObservePiddStateUseCase::class, null, null) as ObservePiddStateUseCase

    @Provides
    fun getRefreshPiddUseCase(context: Context): RefreshPiddUseCase =
        (context as App).coordinator.koin
            .get(RefreshPiddUseCase::class, null, null) as RefreshPiddUseCase

    /**
     * The fragment must be attached under a parent fragment that implements
     * WLPlanJourneyParentController; otherwise this cast throws.
     */
    @Provides
    fun provideParentController(): WLPlanJourneyParentController =
        fragment.parentFragment as WLPlanJourneyParentController

    @Provides
    fun getPiddAnalytics(context: Context): PiddAnalytics =
        (context as App).coordinator.koin
            .get(PiddAnalytics::class, null, null) as PiddAnalytics

}
