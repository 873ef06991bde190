/*
 * Dagger factory for RouteSearchView: each get() pulls a RouteSearchPresenter from its provider
 * and passes it through AppModule.provideInfo, which returns it unchanged as the view type.
 * provideChecked rejects a null result with NullPointerException, so a null presenter fails here
 * rather than later.
 */
package app.di.modules;

import javax.inject.Provider;

import app.journey.RouteSearchPresenter;
import app.journey.RouteSearchView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoProviderFactory implements Factory<RouteSearchView> {
  private final AppModule module;

  private final Provider<RouteSearchPresenter> infoProvider;

  public InfoProviderFactory(AppModule module, Provider<RouteSearchPresenter> infoProvider) {
    this.module = module;
    this.infoProvider = infoProvider;
  }

  public static InfoProviderFactory create(AppModule module,
      Provider<RouteSearchPresenter> infoProvider) {
    return new InfoProviderFactory(module, infoProvider);
  }

  public static RouteSearchView provide(AppModule module,
      Provider<RouteSearchPresenter> infoProvider) {
    // The presenter is fetched again on each call; whether it is a new instance depends on the
    // provider.
    return provideChecked(module, infoProvider.get());
  }

  public static RouteSearchView provideChecked(AppModule module, RouteSearchPresenter info) {
    return Preconditions.checkNotNull(module.provideInfo(info), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RouteSearchView get() {
    return provide(module, infoProvider);
  }
}
