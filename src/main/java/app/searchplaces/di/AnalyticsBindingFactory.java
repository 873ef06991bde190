/*
 * Supplies a LocationSearchScreenView by taking a LocationSearchScreen from the provider and
 * passing it to SearchPlacesModule.provideAnalyticsBinding, which returns that same screen. get()
 * and the static helpers follow the same path. Code that holds only the module and a provider can
 * therefore reach the binding without building a factory.
 */
package app.searchplaces.di;

import javax.inject.Provider;
import app.search.LocationSearchScreen;
import app.search.LocationSearchScreenView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsBindingFactory implements Factory<LocationSearchScreenView> {
  private final SearchPlacesModule module;

  private final Provider<LocationSearchScreen> provider;

  public AnalyticsBindingFactory(SearchPlacesModule module,
      Provider<LocationSearchScreen> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LocationSearchScreenView get() {
    return provideAnalyticsBindingFromProvider(module, provider);
  }

  public static AnalyticsBindingFactory create(SearchPlacesModule module,
      Provider<LocationSearchScreen> provider) {
    return new AnalyticsBindingFactory(module, provider);
  }

  public static LocationSearchScreenView provideAnalyticsBindingFromProvider(
      SearchPlacesModule module, Provider<LocationSearchScreen> provider) {
    return provideAnalyticsBindingNonNull(module, provider.get());
  }

  public static LocationSearchScreenView provideAnalyticsBindingNonNull(SearchPlacesModule module,
      LocationSearchScreen instance) {
    // If the module method returns null, this throws NullPointerException with this message, so
    // get() never hands out null.
    return Preconditions.checkNotNull(module.provideAnalyticsBinding(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
