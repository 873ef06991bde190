package app.di4;

import permissions.LocationTarget;
import permissions.PermissionManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PermissionManager from ActivityModule.bindLocationTarget, fed a LocationTarget drawn
 * from its provider.
 */
public final class ServiceFactory implements Factory<PermissionManager> {
  private final ActivityModule module;

  private final Provider<LocationTarget> provider;

  public ServiceFactory(ActivityModule module, Provider<LocationTarget> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ServiceFactory create(ActivityModule module,
      Provider<LocationTarget> provider) {
    return new ServiceFactory(module, provider);
  }

  /**
   * Takes a LocationTarget from the provider on each call before calling the module.
   */
  public static PermissionManager resolve(ActivityModule module,
      Provider<LocationTarget> provider) {
    return provideNonNull(module, provider.get());
  }

  /**
   * A null PermissionManager from the module raises NullPointerException.
   */
  public static PermissionManager provideNonNull(ActivityModule module,
      LocationTarget provider) {
    return Preconditions.checkNotNull(module.bindLocationTarget(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionManager get() {
    return resolve(module, provider);
  }
}
