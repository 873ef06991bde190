/*
 * Dagger provides the claims screen's reducer and view model. Four of the five use cases are not
 * built by Dagger but are fetched from the App's Koin graph through fromCoordinator, and the
 * claim-link use case is built here around a TravelRepository taken from that graph. Context must
 * be bound elsewhere in the component. No provider is scoped, so each injection gets a new reducer
 * and a new view model.
 */
package injection

import android.content.Context
import app.config2.ResourceProvider
import app.fares.mapping.FareItemMapper
import app.rx.DispatcherProvider
import app.search2.TravelRepository
import app.welvidex.CleanWelviDexActionsCacheUseCase
import app.welvidex.GetWelviDexInfoUseCase
import app.welvidex.GetWelviDexTicketLinkUseCase
import app.welvidex.InvalidateWelviDexActionsCacheUseCase
import app.welvidex.analytics.WelviDexAnalytics
import com.selridex.app.App
import com.selridex.feature.welvidex.claims.mvi.WelviDexClaimsFragment
import com.selridex.feature.welvidex.claims.mvi.WelviDexClaimsViewModel
import com.selridex.feature.welvidex.claims.mvi.WelviDexReducer
import dagger.Module
import dagger.Provides
import tickets.TicketRepository
import usecases.GetDelayRepayClaimLinkUseCase

/**
 * The delay repay claims screen's module: its reducer and view model; the use cases come from the
 * App's coordinator (Koin) graph, as the journey selection's do.
 */
@Module
class DelayRepayClaimsModule(private val fragment: WelviDexClaimsFragment) {

    @Provides
    fun provideReducer(resourceProvider: ResourceProvider): WelviDexReducer = WelviDexReducer(resourceProvider)

    /**
     * Dagger fills each parameter from the provider that returns its type, for example
     * getWelviDexClaimLinkUseCase from provideGetWelviDexClaimLinkUseCase. FareItemMapper is made
     * fresh here instead.
     */
    @Provides
    fun provideViewModel(
        reducer: WelviDexReducer,
        dispatcherProvider: DispatcherProvider,
        ticketRepository: TicketRepository,
        getWelviDexInfoUseCase: GetWelviDexInfoUseCase,
        getWelviDexClaimLinkUseCase: GetDelayRepayClaimLinkUseCase,
        getWelviDexTicketLinkUseCase: GetWelviDexTicketLinkUseCase,
        invalidateWelviDexActionsCacheUseCase: InvalidateWelviDexActionsCacheUseCase,
        cleanWelviDexActionsCacheUseCase: CleanWelviDexActionsCacheUseCase,
        welviDexAnalytics: WelviDexAnalytics
    ): WelviDexClaimsViewModel = WelviDexClaimsViewModel(
        reducer, dispatcherProvider, ticketRepository, FareItemMapper(), getWelviDexInfoUseCase,
        getWelviDexClaimLinkUseCase, getWelviDexTicketLinkUseCase, invalidateWelviDexActionsCacheUseCase,
        cleanWelviDexActionsCacheUseCase, welviDexAnalytics
    )

    /**
     * T is inferred from the return type, and the reified inline helper lets T::class name it at
     * run time. fromCoordinator casts applicationContext to App, so any other Application class
     * fails with ClassCastException. Koin is asked with no qualifier and no parameters.
     */
    @Provides
    fun provideGetWelviDexInfoUseCase(context: Context): GetWelviDexInfoUseCase = context.fromCoordinator()

    /** The claim link use case over the coordinator's delay repay repository. */
    @Provides
    fun provideGetWelviDexClaimLinkUseCase(context: Context): GetDelayRepayClaimLinkUseCase =
        GetDelayRepayClaimLinkUseCase(context.fromCoordinator<TravelRepository>())

    @Provides
    fun provideGetWelviDexTicketLinkUseCase(context: Context): GetWelviDexTicketLinkUseCase = context.fromCoordinator()

    @Provides
    fun provideInvalidateWelviDexActionsCacheUseCase(context: Context): InvalidateWelviDexActionsCacheUseCase =
        context.fromCoordinator()

    @Provides
    fun provideCleanWelviDexActionsCacheUseCase(context: Context): CleanWelviDexActionsCacheUseCase =
        context.fromCoordinator()

    /** The object of type T from the App's coordinator graph. */
    private inline fun <reified T : Any> Context.fromCoordinator(): T =
        (applicationContext as App).coordinator.koin.get(T::class, null, null)
}
