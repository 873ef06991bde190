/*
 * Supplies PririRioViewImpl instances to dependency injection. Each build pulls a search
 * controller, a preferences manager and a Context from their providers and passes them to the
 * constructor in that order. Instance get() and the static provideInstance share one construction
 * path.
 */
package app.priririo;

import android.content.Context;

import com.selridex.app.controller.SearchActions;
import com.selridex.app.persistence.PreferencesManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PririRioViewImpl on every get() call and reads each provider at that moment.
 * No instance is cached.
 */
public final class PririRioViewFactory implements Factory<PririRioViewImpl> {
  private final Provider<SearchActions> controllerProvider;

  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<Context> contextProvider;

  public PririRioViewFactory(
      Provider<SearchActions> controllerProvider,
      Provider<PreferencesManager> preferencesProvider,
      Provider<Context> contextProvider) {
    this.controllerProvider = controllerProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static counterpart of the constructor; it wraps the same three providers without reading them.
   */
  public static PririRioViewFactory create(
      Provider<SearchActions> controllerProvider,
      Provider<PreferencesManager> preferencesProvider,
      Provider<Context> contextProvider) {
    return new PririRioViewFactory(controllerProvider, preferencesProvider, contextProvider);
  }

  /**
   * Static entry for callers that hold the providers but no factory. get() delegates here, so both
   * routes build the view identically.
   */
  public static PririRioViewImpl provideInstance(
      Provider<SearchActions> controllerProvider,
      Provider<PreferencesManager> preferencesProvider,
      Provider<Context> contextProvider) {
    // Argument order must match the PririRioViewImpl constructor: controller, preferences,
    // context.
    return new PririRioViewImpl(
        controllerProvider.get(), preferencesProvider.get(), contextProvider.get());
  }

  @Override
  public PririRioViewImpl get() {
    return provideInstance(controllerProvider, preferencesProvider, contextProvider);
  }
}
