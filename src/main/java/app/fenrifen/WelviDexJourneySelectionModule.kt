/*
 * Dagger module for the journey selection screen: it builds a reducer from a ResourceProvider and
 * passes it into a new WelviDexViewModel. The view model also receives the ticket repository,
 * dispatcher provider, analytics and three use cases. Those use cases are not built here. They are
 * fetched from the Koin container reached through the application object, so Dagger-built and
 * Koin-built objects meet in this module.
 */
package app.fenrifen

import android.content.Context
import app.welvidex.analytics.WelviDexAnalytics
import app.config2.ResourceProvider
import app.welvidex.CleanWelviDexActionsCacheUseCase
import app.welvidex.GetWelviDexTicketLinkUseCase
import app.welvidex.InvalidateWelviDexActionsCacheUseCase
import app.rx.DispatcherProvider
import tickets.TicketRepository
import com.selridex.app.App
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionFragment
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexViewModel
import com.selridex.feature.welvidex.journeyselection.mvi.JourneySelectionReducer
import dagger.Module
import dagger.Provides

@Module
class WelviDexJourneySelectionModule(private val fragment: WelviDexJourneySelectionFragment) {

    /**
     * There is no scope annotation, so each request for the reducer, including each view model
     * built below, gets a new instance.
     */
    @Provides
    fun provideReducer(resourceProvider: ResourceProvider): JourneySelectionReducer =
        JourneySelectionReducer(resourceProvider)

    /**
     * Unscoped as well: every injection builds a new WelviDexViewModel from the dependencies
     * resolved here.
     */
    @Provides
    fun provideViewModel(
        reducer: JourneySelectionReducer,
        ticketRepository: TicketRepository,
        dispatcherProvider: DispatcherProvider,
        getWelviDexLinkUseCase: GetWelviDexTicketLinkUseCase,
        cleanWelviDexActionsCacheUseCase: CleanWelviDexActionsCacheUseCase,
        invalidateWelviDexActionsCacheUseCase: InvalidateWelviDexActionsCacheUseCase,
        welviDexAnalytics: WelviDexAnalytics
    ): WelviDexViewModel =
        WelviDexViewModel(
            reducer,
            ticketRepository,
            dispatcherProvider,
            getWelviDexLinkUseCase,
            cleanWelviDexActionsCacheUseCase,
            invalidateWelviDexActionsCacheUseCase,
            welviDexAnalytics
        )

    @Provides
    fun provideGetWelviDexLinkUseCase(context: Context): GetWelviDexTicketLinkUseCase {
        // The injected Context is cast to App, so the Context bound in the graph must be the
        // application object; any other Context throws ClassCastException. The Koin lookup passes
        // no qualifier and no parameters.
        return (context as App).coordinator.koin
            .get(GetWelviDexTicketLinkUseCase::class, null, null)
    }

    @Provides
    fun provideCleanWelviDexActionsCacheUseCase(context: Context): CleanWelviDexActionsCacheUseCase {
        return (context as App).coordinator.koin
            .get(CleanWelviDexActionsCacheUseCase::class, null, null)
    }

    @Provides
    fun provideInvalidateWelviDexActionsCacheUseCase(context: Context): InvalidateWelviDexActionsCacheUseCase {
        return (context as App).coordinator.koin
            .get(InvalidateWelviDexActionsCacheUseCase::class, null, null)
    }
}
