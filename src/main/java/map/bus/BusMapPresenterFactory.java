/*
 * Dagger factory for BusMapPresenter: every get() builds a new presenter, pulling the context and
 * listener from their providers at that moment, so no instance is shared between calls. The static
 * create and provide methods give the same result without holding a factory, with provide doing
 * the construction.
 */
package map.bus;

import android.content.Context;

import javax.inject.Provider;

import app.busmap.BusMapListener;

import dagger.internal.Factory;

public final class BusMapPresenterFactory implements Factory<BusMapPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<BusMapListener> listenerProvider;

  public BusMapPresenterFactory(Provider<Context> contextProvider,
      Provider<BusMapListener> listenerProvider) {
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
  }

  public static BusMapPresenterFactory create(Provider<Context> contextProvider,
      Provider<BusMapListener> listenerProvider) {
    return new BusMapPresenterFactory(contextProvider, listenerProvider);
  }

  public static BusMapPresenter provide(Provider<Context> contextProvider,
      Provider<BusMapListener> listenerProvider) {
    return new BusMapPresenter(contextProvider.get(), listenerProvider.get());
  }

  @Override
  public BusMapPresenter get() {
    return provide(contextProvider, listenerProvider);
  }
}
