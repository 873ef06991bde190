/*
 * Dependency-injection factory that builds a SelectServicePresenter from nine providers. The
 * constructor and the static create() only store the providers, so nothing is resolved until get()
 * runs. get() passes all nine to the static provide(), which reads each provider and hands the
 * results positionally to the SelectServicePresenter constructor. Every get() therefore produces a
 * new presenter built from freshly requested dependencies.
 */
package app.selectservice;

import com.selridex.app.model.selvodor.SelvoDor;
import com.selridex.app.persistence.DataHolder;
import com.selridex.app.persistence.PreferencesManager;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;

import app.config4.FeatureFlags;

import app.inject.Provider;

import app.train.selection.TrainSelectionListener;

import journey.JourneySelectionView;
import journey.TicketSearchCallbacks;

import dagger.internal.Factory;

import selection.SelectionHolder;

/**
 * The produced type is SelectServicePresenter, as fixed by the Factory type argument and the
 * return type of get().
 */
public final class SelvoDorPresenterFactory implements Factory<SelectServicePresenter> {
  /**
   * Supplies the ResourceProvider passed first to the presenter constructor.
   */
  private final Provider<ResourceProvider> apiProvider;

  /**
   * Supplies the PreferencesManager, the second constructor argument.
   */
  private final Provider<PreferencesManager> preferencesProvider;

  /**
   * Supplies a JourneySelectionView, the third constructor argument.
   */
  private final Provider<JourneySelectionView> selvoDorRepositoryProvider;

  /**
   * Supplies the SelectionHolder of SelvoDor values, the fourth argument.
   */
  private final Provider<SelectionHolder<SelvoDor>> selectionStoreProvider;

  /**
   * Supplies the TrainSelectionListener, the fifth argument.
   */
  private final Provider<TrainSelectionListener> fareProvider;

  /**
   * Supplies the FeatureFlags, the sixth argument.
   */
  private final Provider<FeatureFlags> analyticsProvider;

  /**
   * Supplies the FlavourProvider, the seventh argument.
   */
  private final Provider<FlavourProvider> resourcesProvider;

  /**
   * Supplies the TicketSearchCallbacks, the eighth argument.
   */
  private final Provider<TicketSearchCallbacks> validatorProvider;

  /**
   * Supplies the DataHolder, the ninth and last argument.
   */
  private final Provider<DataHolder> dataHolderProvider;

  public SelvoDorPresenterFactory(Provider<ResourceProvider> apiProvider,
                                         Provider<PreferencesManager> preferencesProvider,
                                         Provider<JourneySelectionView> selvoDorRepositoryProvider,
                                         Provider<SelectionHolder<SelvoDor>> selectionStoreProvider,
                                         Provider<TrainSelectionListener> fareProvider,
                                         Provider<FeatureFlags> analyticsProvider,
                                         Provider<FlavourProvider> resourcesProvider,
                                         Provider<TicketSearchCallbacks> validatorProvider,
                                         Provider<DataHolder> dataHolderProvider) {
    // Only stores the providers; none is queried here, so dependencies are resolved lazily when
    // get() runs.
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.selvoDorRepositoryProvider = selvoDorRepositoryProvider;
    this.selectionStoreProvider = selectionStoreProvider;
    this.fareProvider = fareProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.validatorProvider = validatorProvider;
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SelectServicePresenter get() {
    // Delegates to provide(), so the dependency reads and the presenter construction happen again
    // on every call.
    return provide(apiProvider, preferencesProvider, selvoDorRepositoryProvider,
            selectionStoreProvider, fareProvider, analyticsProvider, resourcesProvider,
            validatorProvider, dataHolderProvider);
  }

  /**
   * Static entry point equivalent to calling the constructor with the same nine providers in the
   * same order.
   */
  public static SelvoDorPresenterFactory create(
          Provider<ResourceProvider> apiProvider,
          Provider<PreferencesManager> preferencesProvider,
          Provider<JourneySelectionView> selvoDorRepositoryProvider,
          Provider<SelectionHolder<SelvoDor>> selectionStoreProvider,
          Provider<TrainSelectionListener> fareProvider,
          Provider<FeatureFlags> analyticsProvider,
          Provider<FlavourProvider> resourcesProvider,
          Provider<TicketSearchCallbacks> validatorProvider,
          Provider<DataHolder> dataHolderProvider) {
    return new SelvoDorPresenterFactory(apiProvider, preferencesProvider,
            selvoDorRepositoryProvider, selectionStoreProvider, fareProvider, analyticsProvider,
            resourcesProvider, validatorProvider, dataHolderProvider);
  }

  public static SelectServicePresenter provide(Provider<ResourceProvider> apiProvider,
                                               Provider<PreferencesManager> preferencesProvider,
                                               Provider<JourneySelectionView> selvoDorRepositoryProvider,
                                               Provider<SelectionHolder<SelvoDor>> selectionStoreProvider,
                                               Provider<TrainSelectionListener> fareProvider,
                                               Provider<FeatureFlags> analyticsProvider,
                                               Provider<FlavourProvider> resourcesProvider,
                                               Provider<TicketSearchCallbacks> validatorProvider,
                                               Provider<DataHolder> dataHolderProvider) {
    // Java evaluates these arguments left to right, so each provider is queried once per call in
    // field order. The results must line up with the SelectServicePresenter constructor
    // parameters, since they are passed purely by position.
    return new SelectServicePresenter(apiProvider.get(), preferencesProvider.get(), selvoDorRepositoryProvider.get(),
            selectionStoreProvider.get(), fareProvider.get(), analyticsProvider.get(), resourcesProvider.get(),
            validatorProvider.get(), dataHolderProvider.get());
  }
}
