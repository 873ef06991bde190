/*
 * Dagger factory for RegionPresentationImpl. create wraps three providers in a factory. get asks
 * each provider for a value and hands the values to newInstance. newInstance calls the constructor
 * directly, for callers that already hold the parts.
 */
package com.selridex.regions.ui;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

import regionpresenter.RegionPresenter;

/**
 * Builds a RegionPresentationImpl from its three providers on each get(); it sits in the view's
 * package because the view's constructor is package-private.
 */
public final class RegionPresentationImpl_Factory implements Factory<RegionPresentationImpl> {
  private final Provider<RegionPresenter> presenterProvider;

  private final Provider<RegionAdapter> adapterProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  public RegionPresentationImpl_Factory(Provider<RegionPresenter> presenterProvider,
      Provider<RegionAdapter> adapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  @Override
  public RegionPresentationImpl get() {
    // The providers are queried on every get(), presenter first; whether they return shared or new
    // objects is decided by the providers, not here.
    return newInstance(presenterProvider.get(), adapterProvider.get(), layoutManagerProvider.get());
  }

  public static RegionPresentationImpl_Factory create(Provider<RegionPresenter> presenterProvider,
      Provider<RegionAdapter> adapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
    return new RegionPresentationImpl_Factory(presenterProvider, adapterProvider, layoutManagerProvider);
  }

  public static RegionPresentationImpl newInstance(RegionPresenter presenter, RegionAdapter adapter,
      RecyclerView.LayoutManager layoutManager) {
    // Arguments reach the constructor in the order presenter, adapter, layout manager, matching
    // the provider order used by get.
    return new RegionPresentationImpl(presenter, adapter, layoutManager);
  }
}
