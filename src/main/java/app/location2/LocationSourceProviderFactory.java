/*
 * Produces the LocationTracker binding. Each get takes a FusedLocationSource from the source
 * provider and passes it through LocationModule.provideLocationSource, which returns it unchanged.
 * The result is then null-checked before it is returned.
 */
package app.location2;

import app.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSourceProviderFactory implements Factory<LocationTracker> {
  private final LocationModule module;

  private final Provider<FusedLocationSource> sourceProvider;

  public LocationSourceProviderFactory(LocationModule module,
      Provider<FusedLocationSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LocationTracker get() {
    return provideLocationSource(module, sourceProvider);
  }

  public static LocationSourceProviderFactory create(LocationModule module,
      Provider<FusedLocationSource> sourceProvider) {
    return new LocationSourceProviderFactory(module, sourceProvider);
  }

  public static LocationTracker provideLocationSource(LocationModule module,
      Provider<FusedLocationSource> locationSourceProvider) {
    // The provider is queried on every call, so whether callers share one source depends on that
    // provider, not on this factory.
    return provideSource(module, locationSourceProvider.get());
  }

  public static LocationTracker provideSource(LocationModule module,
      FusedLocationSource locationSource) {
    // A null result from the module throws NullPointerException with this message instead of
    // returning.
    return Preconditions.checkNotNull(module.provideLocationSource(locationSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
