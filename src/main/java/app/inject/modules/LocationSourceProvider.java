/*
 * A Dagger factory for LocationSourceView. On each get() it takes a LocationSourcePresenter from
 * the injected Provider, passes it through AppModule.provideLocationSource and null-checks the
 * result. Whether the presenter is a new instance each time depends on how its Provider is bound.
 */
package app.inject.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import locationsource.LocationSourcePresenter;
import locationsource.LocationSourceView;

public final class LocationSourceProvider implements Factory<LocationSourceView> {
  private final AppModule module;

  /**
   * Only queried inside get(), never at construction.
   */
  private final Provider<LocationSourcePresenter> sourceProvider;

  public LocationSourceProvider(AppModule module,
      Provider<LocationSourcePresenter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LocationSourceView get() {
    return provideLocationSource(module, sourceProvider);
  }

  public static LocationSourceProvider create(AppModule module,
      Provider<LocationSourcePresenter> sourceProvider) {
    return new LocationSourceProvider(module, sourceProvider);
  }

  public static LocationSourceView provideLocationSource(AppModule instance,
      Provider<LocationSourcePresenter> sourceProvider) {
    // Calls sourceProvider.get() once per request, so this static path also resolves the presenter
    // from the Provider.
    return provideLocationSourceChecked(instance, sourceProvider.get());
  }

  public static LocationSourceView provideLocationSourceChecked(AppModule instance,
      LocationSourcePresenter source) {
    return Preconditions.checkNotNull(instance.provideLocationSource(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
