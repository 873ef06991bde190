/*
 * Turns a LocationSearchScreenView from the provider into a SearchLocationView through
 * SearchPlacesModule.provideAnalytics, which returns the same object under the narrower type. A
 * provider backed by AnalyticsBindingFactory would complete the chain from LocationSearchScreen to
 * SearchLocationView.
 */
package app.searchplaces.di;

import javax.inject.Provider;
import app.navigation3.SearchLocationView;
import app.search.LocationSearchScreenView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<SearchLocationView> {
  private final SearchPlacesModule module;

  private final Provider<LocationSearchScreenView> provider;

  public AnalyticsFactory(SearchPlacesModule module,
      Provider<LocationSearchScreenView> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchLocationView get() {
    return provideAnalyticsFromProvider(module, provider);
  }

  public static AnalyticsFactory create(SearchPlacesModule module,
      Provider<LocationSearchScreenView> provider) {
    return new AnalyticsFactory(module, provider);
  }

  public static SearchLocationView provideAnalyticsFromProvider(SearchPlacesModule module,
      Provider<LocationSearchScreenView> provider) {
    // Each call asks the provider again; whether that yields a new object depends on how the
    // provider itself is scoped.
    return provideAnalyticsNonNull(module, provider.get());
  }

  public static SearchLocationView provideAnalyticsNonNull(SearchPlacesModule module,
      LocationSearchScreenView instance) {
    return Preconditions.checkNotNull(module.provideAnalytics(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
