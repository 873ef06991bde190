/*
 * Station search bindings: the parent fragment cast to SelvoDorView, and the screen's view model
 * built from the injected services and a fresh StationSearchStore. The parent must implement
 * SelvoDorView or the cast fails.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.config2.ResourceProvider
import app.rail.net.NetworkManager
import app.rx.SchedulerProvider
import app.stationsearch.StationSearchFragment
import app.stationsearch.StationSearchStore
import app.stationsearch.StationSearchViewModel
import app.ticketing.NetworkHelper
import app.util2.ViewModelFactory
import com.selridex.app.persistence.PreferencesManager
import dagger.Module
import dagger.Provides
import dashboard.SelvoDorView
import mapper.FirstGroupLocationMapper
import searchanalytics.SearchAnalytics
import tickets.TicketSearchAnalytics

/**
 * Bindings of the station search screen, tied to its fragment: the journey screen hosting it and
 * the screen's view model, kept by the fragment across re-creation.
 */
@Module
class AppModule(private val fragment: StationSearchFragment) {

    @Provides
    fun provideParentController(): SelvoDorView = fragment.parentFragment as SelvoDorView

    @Provides
    fun provideViewModel(
        networkHelper: NetworkHelper,
        networkManager: NetworkManager,
        locationMapper: FirstGroupLocationMapper,
        resourceProvider: ResourceProvider,
        searchAnalytics: SearchAnalytics,
        ticketSearchAnalytics: TicketSearchAnalytics,
        preferencesManager: PreferencesManager,
        schedulerProvider: SchedulerProvider
    ): StationSearchViewModel = ViewModelProvider(fragment, ViewModelFactory {
        // The factory runs only when the fragment's ViewModelStore holds no StationSearchViewModel
        // yet. On later calls the stored instance comes back with its original store and
        // dependencies, and the arguments passed here are not used.
        StationSearchViewModel(StationSearchStore(), networkHelper, networkManager, locationMapper, resourceProvider,
            searchAnalytics, ticketSearchAnalytics, preferencesManager, schedulerProvider)
    })[StationSearchViewModel::class.java]
}
