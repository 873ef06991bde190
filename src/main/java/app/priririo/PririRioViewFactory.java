package app.priririo;

import android.content.Context;

import com.selridex.app.controller.SearchActions;
import com.selridex.app.persistence.PreferencesManager;

import v60.d_2;
import app.inject.a_2;

/**
 * Builds a new PririRioViewImpl on every get() call and reads each provider at that moment.
 * No instance is cached.
 */
public final class PririRioViewFactory implements d_2<PririRioViewImpl> {
  private final a_2<SearchActions> controllerProvider;

  private final a_2<PreferencesManager> preferencesProvider;

  private final a_2<Context> contextProvider;

  public PririRioViewFactory(
      a_2<SearchActions> controllerProvider,
      a_2<PreferencesManager> preferencesProvider,
      a_2<Context> contextProvider) {
    this.controllerProvider = controllerProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  public static PririRioViewFactory create(
      a_2<SearchActions> controllerProvider,
      a_2<PreferencesManager> preferencesProvider,
      a_2<Context> contextProvider) {
    return new PririRioViewFactory(controllerProvider, preferencesProvider, contextProvider);
  }

  /**
   * Each provider is read once per instance, in constructor argument order.
   */
  public static PririRioViewImpl provideInstance(
      a_2<SearchActions> controllerProvider,
      a_2<PreferencesManager> preferencesProvider,
      a_2<Context> contextProvider) {
    return new PririRioViewImpl(
        controllerProvider.get(), preferencesProvider.get(), contextProvider.get());
  }

  @Override
  public PririRioViewImpl get() {
    return provideInstance(controllerProvider, preferencesProvider, contextProvider);
  }
}
