/*
 * Dagger factory in which get calls resolve and resolve calls provideNonNull, each step passing
 * the module along. The static forms take the module and provider as arguments, so they also work
 * without a factory instance.
 */
package app.di4;

import permissions.PermissionManagerImpl;
import permissions.PermissionManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PermissionManager from ActivityModule.bindLocationTarget, fed a PermissionManagerImpl drawn
 * from its provider.
 */
public final class ServiceFactory implements Factory<PermissionManager> {
  private final ActivityModule module;

  /**
   * Only read in resolve, where get() is called once per request.
   */
  private final Provider<PermissionManagerImpl> provider;

  public ServiceFactory(ActivityModule module, Provider<PermissionManagerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ServiceFactory create(ActivityModule module,
      Provider<PermissionManagerImpl> provider) {
    return new ServiceFactory(module, provider);
  }

  /**
   * Takes a PermissionManagerImpl from the provider on each call before calling the module.
   */
  public static PermissionManager resolve(ActivityModule module,
      Provider<PermissionManagerImpl> provider) {
    return provideNonNull(module, provider.get());
  }

  public static PermissionManager provideNonNull(ActivityModule module,
      PermissionManagerImpl provider) {
    // checkNotNull throws a NullPointerException with this message if bindLocationTarget returns
    // null, so a null PermissionManager never reaches a caller.
    return Preconditions.checkNotNull(module.bindLocationTarget(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionManager get() {
    // No caching, so whether the same PermissionManager is shared depends on the provider and
    // module.
    return resolve(module, provider);
  }
}
