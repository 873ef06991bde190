/*
 * Dagger factory that obtains LocationPermissionAnalytics by resolving a
 * LocationPermissionPresenter and passing it to AppModule.provideAnalytics. get() hands the stored
 * provider to provideInstance, proxyProvide makes the module call, and a null result throws a
 * NullPointerException carrying the fixed message.
 */
package app.di4;

import app.permissions.LocationPermissionPresenter;
import app.permissions.LocationPermissionAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for LocationPermissionAnalytics, built from a LocationPermissionPresenter.
 */
public final class ProvidePermissionAnalyticsFactory implements Factory<LocationPermissionAnalytics> {
  private final AppModule module;

  private final Provider<LocationPermissionPresenter> locationPermissionPresenterProvider;

  public ProvidePermissionAnalyticsFactory(AppModule module,
      Provider<LocationPermissionPresenter> locationPermissionPresenterProvider) {
    this.module = module;
    this.locationPermissionPresenterProvider = locationPermissionPresenterProvider;
  }

  /**
   * Each call resolves the presenter again and calls the module again, so the factory itself keeps
   * no analytics instance.
   */
  @Override public LocationPermissionAnalytics get() {
    return provideInstance(module, locationPermissionPresenterProvider);
  }

  public static ProvidePermissionAnalyticsFactory create(AppModule module,
      Provider<LocationPermissionPresenter> locationPermissionPresenterProvider) {
    return new ProvidePermissionAnalyticsFactory(module, locationPermissionPresenterProvider);
  }

  public static LocationPermissionAnalytics provideInstance(AppModule module,
      Provider<LocationPermissionPresenter> locationPermissionPresenterProvider) {
    return proxyProvide(module, locationPermissionPresenterProvider.get());
  }

  /**
   * Static so that generated component code can call the module with a presenter it already holds,
   * skipping the provider.
   */
  public static LocationPermissionAnalytics proxyProvide(AppModule instance,
      LocationPermissionPresenter locationPermissionPresenter) {
    return Preconditions.checkNotNull(instance.provideAnalytics(locationPermissionPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
