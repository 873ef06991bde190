package app.pidd

import android.content.Context
import app.pidd.analytics.PiddAnalytics
import app.injection2.PiddDetailsFragment
import app.injection2.PiddDetailsViewModel
import app.pidd.usecase.GetPiddUseCase
import app.plan.WLPlanJourneyParentController
import app.tickets.fttresources.PiddResponseMapper
import com.selridex.app.App

/**
 * Supplies the dependencies of a PiddDetailsFragment, taking shared services from the
 * application's object graph.
 */
class PiddPlanModule(private val fragment: PiddDetailsFragment){

    fun provideGetPiddByIdUseCase(context: Context): GetPiddUseCase {
        // The cast throws unless the context passed in is the App instance itself.
        val app = context as App
        val coordinator = app.coordinator
        // Looks the instance up in the coordinator's graph on each call, so it comes from whichever
        // graph is active at that moment.
        val activeGraph = coordinator.koin
        return activeGraph.get(GetPiddUseCase::class, null, null)
    }

    fun providePiddAnalytics(context: Context): PiddAnalytics {
        val app = context as App
        val coordinator = app.coordinator
        val activeGraph = coordinator.koin
        return activeGraph.get(PiddAnalytics::class, null, null)
    }

    /**
     * Passes piddAnalytics by name so the parameter before it keeps its default.
     */
    fun providePiddPresenter(
        getPiddByIdUseCase: GetPiddUseCase,
        piddResponseMapper: PiddResponseMapper,
        piddAnalytics: PiddAnalytics,
    ): PiddDetailsViewModel {

        // The third constructor parameter is left at its default value
        return PiddDetailsViewModel(getPiddByIdUseCase, piddResponseMapper, piddAnalytics = piddAnalytics)
    }

    fun provideParentController(): WLPlanJourneyParentController {
        // Throws unless the fragment is hosted inside a parent implementing
        // WLPlanJourneyParentController.
        return fragment.parentFragment as WLPlanJourneyParentController
    }
}
