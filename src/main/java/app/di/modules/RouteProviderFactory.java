/*
 * Dagger factory for RouteProvider: each get() pulls a RouteSource from its provider and passes it
 * through AppModule.provideRoute, which returns it unchanged as a RouteProvider. provideChecked
 * throws NullPointerException when that result is null, and create and provide give the same
 * result without holding a factory.
 */
package app.di.modules;

import javax.inject.Provider;

import app.routing.RouteProvider;
import app.routing.RouteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteProviderFactory implements Factory<RouteProvider> {
  private final AppModule module;

  private final Provider<RouteSource> infoProvider;

  public RouteProviderFactory(AppModule module, Provider<RouteSource> infoProvider) {
    this.module = module;
    this.infoProvider = infoProvider;
  }

  public static RouteProviderFactory create(AppModule module,
      Provider<RouteSource> infoProvider) {
    return new RouteProviderFactory(module, infoProvider);
  }

  public static RouteProvider provide(AppModule module, Provider<RouteSource> infoProvider) {
    return provideChecked(module, infoProvider.get());
  }

  public static RouteProvider provideChecked(AppModule module, RouteSource info) {
    return Preconditions.checkNotNull(module.provideRoute(info), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RouteProvider get() {
    return provide(module, infoProvider);
  }
}
