/*
 * Builds the FooterAdapter for the search results by passing a BusServicesDataSource from the
 * provider into SearchPlacesModule.provideResultsAdapter.
 */
package app.searchplaces.di;

import javax.inject.Provider;
import app.ui.FooterAdapter;
import datasource.BusServicesDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultsAdapterFactory implements Factory<FooterAdapter> {
  private final SearchPlacesModule module;

  private final Provider<BusServicesDataSource> provider;

  public ResultsAdapterFactory(SearchPlacesModule module,
      Provider<BusServicesDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FooterAdapter get() {
    return provideResultsAdapterFromProvider(module, provider);
  }

  public static ResultsAdapterFactory create(SearchPlacesModule module,
      Provider<BusServicesDataSource> provider) {
    return new ResultsAdapterFactory(module, provider);
  }

  public static FooterAdapter provideResultsAdapterFromProvider(SearchPlacesModule module,
      Provider<BusServicesDataSource> provider) {
    // The module method constructs a new FooterAdapter every time, so each call here returns a
    // distinct adapter.
    return provideResultsAdapterNonNull(module, provider.get());
  }

  public static FooterAdapter provideResultsAdapterNonNull(SearchPlacesModule module,
      BusServicesDataSource serviceDetails) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideResultsAdapter(serviceDetails), "Cannot return null from a non-@Nullable @Provides method");
  }
}
