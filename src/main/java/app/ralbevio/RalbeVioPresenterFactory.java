/*
 * Creates a TicketSearchPresenter from twelve providers, each stored in a field and resolved in
 * newPresenter on every get(), so no presenter is cached here. Several field names do not describe
 * their types. For example, repository holds a ResourceProvider, apiClient a FirstAnalytics and
 * garvoriaRepository a CardRepository. The Provider type parameter, not the name, shows what each
 * field yields. Keep a field's position in the constructor, create and newPresenter matched to its
 * slot.
 */
package app.ralbevio;

import android.content.Context;

import app.booking.garvoria.SeasonDateLimits;
import cards.CardRepository;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.config4.FeatureFlags;
import app.inject.Provider;
import searchanalytics.SearchAnalytics;
import analytics.Analytics2;
import journey.TicketSearchCallbacks;
import selvodor.SelvoDorPresenter;

import com.selridex.app.persistence.PreferencesManager;

import analytics.FirstAnalytics;

import dagger.internal.Factory;

public final class RalbeVioPresenterFactory implements Factory<TicketSearchPresenter> {
    private final Provider<Context> context;

    private final Provider<ResourceProvider> repository;

    private final Provider<PreferencesManager> preferencesManager;

    private final Provider<Analytics2> sessionManager;

    private final Provider<FirstAnalytics> apiClient;

    private final Provider<SearchAnalytics> locationService;

    /**
     * This field and featureFlags are different: this one yields FeatureFlags, while the field
     * named featureFlags yields SeasonDateLimits.
     */
    private final Provider<FeatureFlags> ticketService;

    private final Provider<FlavourProvider> bookingClient;

    /**
     * Provides SelvoDorPresenter.
     */
    private final Provider<SelvoDorPresenter> searchService;

    private final Provider<CardRepository> garvoriaRepository;

    private final Provider<TicketSearchCallbacks> journeyRepository;

    private final Provider<SeasonDateLimits> featureFlags;

    public RalbeVioPresenterFactory(Provider<Context> context, Provider<ResourceProvider> repository, Provider<PreferencesManager> preferencesManager, Provider<Analytics2> sessionManager, Provider<FirstAnalytics> apiClient, Provider<SearchAnalytics> locationService, Provider<FeatureFlags> ticketService, Provider<FlavourProvider> bookingClient, Provider<SelvoDorPresenter> searchService, Provider<CardRepository> garvoriaRepository, Provider<TicketSearchCallbacks> journeyRepository, Provider<SeasonDateLimits> featureFlags) {
        this.context = context;
        this.repository = repository;
        this.preferencesManager = preferencesManager;
        this.sessionManager = sessionManager;
        this.apiClient = apiClient;
        this.locationService = locationService;
        this.ticketService = ticketService;
        this.bookingClient = bookingClient;
        this.searchService = searchService;
        this.garvoriaRepository = garvoriaRepository;
        this.journeyRepository = journeyRepository;
        this.featureFlags = featureFlags;
    }

    /**
     * Static counterpart to the constructor, taking the same twelve parameters in the same order.
     */
    public static RalbeVioPresenterFactory create(Provider<Context> context, Provider<ResourceProvider> repository, Provider<PreferencesManager> preferencesManager, Provider<Analytics2> sessionManager, Provider<FirstAnalytics> apiClient, Provider<SearchAnalytics> locationService, Provider<FeatureFlags> ticketService, Provider<FlavourProvider> bookingClient, Provider<SelvoDorPresenter> searchService, Provider<CardRepository> garvoriaRepository, Provider<TicketSearchCallbacks> journeyRepository, Provider<SeasonDateLimits> featureFlags) {
        return new RalbeVioPresenterFactory(context, repository, preferencesManager, sessionManager, apiClient, locationService, ticketService, bookingClient, searchService, garvoriaRepository, journeyRepository, featureFlags);
    }

    public static TicketSearchPresenter newPresenter(Provider<Context> context, Provider<ResourceProvider> repository, Provider<PreferencesManager> preferencesManager, Provider<Analytics2> sessionManager, Provider<FirstAnalytics> apiClient, Provider<SearchAnalytics> locationService, Provider<FeatureFlags> ticketService, Provider<FlavourProvider> bookingClient, Provider<SelvoDorPresenter> searchService, Provider<CardRepository> garvoriaRepository, Provider<TicketSearchCallbacks> journeyRepository, Provider<SeasonDateLimits> featureFlags) {
        // Arguments reach the TicketSearchPresenter constructor by position, in field declaration
        // order: Context, ResourceProvider, PreferencesManager, Analytics2, FirstAnalytics,
        // SearchAnalytics, FeatureFlags, FlavourProvider, SelvoDorPresenter, CardRepository,
        // TicketSearchCallbacks, SeasonDateLimits. Java resolves them left to right, so if one
        // provider throws, the later ones are not called and nothing is built.
        return new TicketSearchPresenter(context.get(), repository.get(), preferencesManager.get(), sessionManager.get(), apiClient.get(), locationService.get(), ticketService.get(), bookingClient.get(), searchService.get(), garvoriaRepository.get(), journeyRepository.get(), featureFlags.get());
    }

    @Override
    public TicketSearchPresenter get() {
        // The stored providers are passed on unchanged, so each call builds a separate presenter.
        return newPresenter(context, repository, preferencesManager, sessionManager, apiClient, locationService, ticketService, bookingClient, searchService, garvoriaRepository, journeyRepository, featureFlags);
    }
}
