/*
 * Dagger factory that returns the PackageManager from AppModule.providePackageManager for a
 * Context fixed at construction; it stores the Context itself, not a Provider, so each get()
 * passes the same instance, and a null result throws.
 */
package app.di4;

import android.content.Context;
import android.content.pm.PackageManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePackageManagerFactory implements Factory<PackageManager> {
  @Override public PackageManager get() {
    return provide(module, context);
  }

  private final AppModule module;

  private final Context context;

  public ProvidePackageManagerFactory(AppModule module, Context context) {
    this.module = module;
    this.context = context;
  }

  public static PackageManager provide(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePackageManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
