/*
 * Builds a SearchPresenter from seven providers, one for each constructor argument. get()
 * delegates to the static provideSearchPresenter, which calls get() once on each provider and
 * passes the results in constructor order. Every call therefore makes a new presenter, while
 * whether dependencies are shared between presenters depends on how each provider is scoped.
 */
package app.presenter.search;

import app.config2.RemoteConfigProvider;

import app.config4.FeatureFlags;

import app.departures.MultiLegTrainConverter;

import app.departures.TrainCodeMapper;

import app.departures.TrainDeparturesMapper;

import app.inject.Provider;

import dagger.internal.Factory;

import app.rensaren.RensaRenView;

import app.rail.net.TravelApi;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final Provider<RemoteConfigProvider> repositoryProvider;

  private final Provider<FeatureFlags> configProvider;

  private final Provider<TravelApi> trainServiceProvider;

  private final Provider<RensaRenView> viewProvider;

  private final Provider<TrainDeparturesMapper> mapperProvider;

  private final Provider<TrainCodeMapper> locationMapperProvider;

  private final Provider<MultiLegTrainConverter> searchMapperProvider;

  public SearchPresenterFactory(Provider<RemoteConfigProvider> repositoryProvider,
      Provider<FeatureFlags> configProvider, Provider<TravelApi> trainServiceProvider,
      Provider<RensaRenView> viewProvider,
      Provider<TrainDeparturesMapper> mapperProvider,
      Provider<TrainCodeMapper> locationMapperProvider,
      Provider<MultiLegTrainConverter> searchMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.trainServiceProvider = trainServiceProvider;
    this.viewProvider = viewProvider;
    this.mapperProvider = mapperProvider;
    this.locationMapperProvider = locationMapperProvider;
    this.searchMapperProvider = searchMapperProvider;
  }

  /**
   * No presenter is held between calls.
   */
  @Override
  public SearchPresenter get() {
    return provideSearchPresenter(repositoryProvider, configProvider, trainServiceProvider, viewProvider, mapperProvider, locationMapperProvider, searchMapperProvider);
  }

  /**
   * All seven providers have distinct types, so passing them in the wrong order to create or the
   * constructor fails to compile.
   */
  public static SearchPresenterFactory create(Provider<RemoteConfigProvider> repositoryProvider,
      Provider<FeatureFlags> configProvider, Provider<TravelApi> trainServiceProvider,
      Provider<RensaRenView> viewProvider,
      Provider<TrainDeparturesMapper> mapperProvider,
      Provider<TrainCodeMapper> locationMapperProvider,
      Provider<MultiLegTrainConverter> searchMapperProvider) {
    return new SearchPresenterFactory(repositoryProvider, configProvider, trainServiceProvider, viewProvider, mapperProvider, locationMapperProvider, searchMapperProvider);
  }

  public static SearchPresenter provideSearchPresenter(
      Provider<RemoteConfigProvider> repositoryProvider, Provider<FeatureFlags> configProvider,
      Provider<TravelApi> trainServiceProvider, Provider<RensaRenView> viewProvider,
      Provider<TrainDeparturesMapper> mapperProvider,
      Provider<TrainCodeMapper> locationMapperProvider,
      Provider<MultiLegTrainConverter> searchMapperProvider) {
    // Java evaluates the seven get() calls left to right before the constructor runs; if any
    // provider throws, no presenter is created.
    return new SearchPresenter(repositoryProvider.get(), configProvider.get(), trainServiceProvider.get(), viewProvider.get(), mapperProvider.get(), locationMapperProvider.get(), searchMapperProvider.get());
  }
}
