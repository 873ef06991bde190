/*
 * Supplies a RouteSearchView by taking a RouteSearchPresenter from the provider and handing it to
 * ControllerModule.provideTrainView, then passing the result through ProvisionChecks.checkNotNull.
 * The static provideTrainView resolves the provider, and provideTrainViewChecked does the module
 * call, so a caller that already holds a presenter can use that method directly.
 */
package app.di.controllers;

import app.inject.Provider;

import app.journey.RouteSearchPresenter;

import app.journey.RouteSearchView;

import dagger.internal.Factory;

import app.provision.ProvisionChecks;

public final class TrainViewProviderFactory implements Factory<RouteSearchView> {
  private final ControllerModule module;

  private final Provider<RouteSearchPresenter> provider;

  public TrainViewProviderFactory(ControllerModule module,
      Provider<RouteSearchPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RouteSearchView get() {
    return provideTrainView(module, provider);
  }

  public static TrainViewProviderFactory create(ControllerModule module,
      Provider<RouteSearchPresenter> provider) {
    return new TrainViewProviderFactory(module, provider);
  }

  public static RouteSearchView provideTrainView(ControllerModule instance,
      Provider<RouteSearchPresenter> provider) {
    // provider.get() runs on every get(), so whether the view is a fresh presenter depends on how
    // that provider is scoped.
    return provideTrainViewChecked(instance, provider.get());
  }

  public static RouteSearchView provideTrainViewChecked(ControllerModule instance,
      RouteSearchPresenter provider) {
    return ProvisionChecks.checkNotNull(instance.provideTrainView(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
