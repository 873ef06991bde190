/*
 * Supplies a BusServicesDataSource with no dependencies: get() calls
 * SearchPlacesModule.provideSearchState, which constructs a new instance each time.
 */
package app.searchplaces.di;

import datasource.BusServicesDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchStateFactory implements Factory<BusServicesDataSource> {
  private final SearchPlacesModule module;

  public SearchStateFactory(SearchPlacesModule module) {
    this.module = module;
  }

  @Override
  public BusServicesDataSource get() {
    return provideSearchStateFromModule(module);
  }

  public static SearchStateFactory create(SearchPlacesModule module) {
    return new SearchStateFactory(module);
  }

  public static BusServicesDataSource provideSearchStateFromModule(SearchPlacesModule module) {
    return provideSearchStateNonNull(module);
  }

  public static BusServicesDataSource provideSearchStateNonNull(SearchPlacesModule module) {
    // A null from the module fails here with NullPointerException, and the static form lets
    // callers skip building a factory.
    return Preconditions.checkNotNull(module.provideSearchState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
