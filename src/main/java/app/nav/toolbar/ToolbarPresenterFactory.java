/*
 * Dagger factory for ToolbarPresenter: each get constructs a presenter from the navigation
 * callbacks provider and then field-injects the navigator.
 */
package app.nav.toolbar;

import app.obvoria.ObvoRiaView;
import app.navigation.NavigationCallbacks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolbarPresenterFactory implements Factory<ToolbarPresenter> {
  /**
   * Supplies the NavigationCallbacks that becomes the presenter's listener.
   */
  private final Provider<NavigationCallbacks> presenterProvider;

  private final Provider<ObvoRiaView> navigatorProvider;

  public ToolbarPresenterFactory(Provider<NavigationCallbacks> presenterProvider,
      Provider<ObvoRiaView> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static ToolbarPresenterFactory create(Provider<NavigationCallbacks> presenterProvider,
      Provider<ObvoRiaView> navigatorProvider) {
    return new ToolbarPresenterFactory(presenterProvider, navigatorProvider);
  }

  public static ToolbarPresenter newInstance(Provider<NavigationCallbacks> presenterProvider,
      Provider<ObvoRiaView> navigatorProvider) {
    // The navigator is assigned only after the constructor returns, so the constructor cannot use
    // it; newInstance does both steps, so every instance from get has it assigned.
    ToolbarPresenter instance = new ToolbarPresenter(presenterProvider.get());
    ToolbarPresenterMembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  @Override
  public ToolbarPresenter get() {
    return newInstance(presenterProvider, navigatorProvider);
  }
}
