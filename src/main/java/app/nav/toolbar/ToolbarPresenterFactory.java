package app.nav.toolbar;

import app.obvoria.ObvoRiaView;
import app.navigation.NavigationCallbacks;

import v60.d_2;

import app.inject.a_2;

/**
 * Factory that builds a ToolbarPresenter and then injects its navigator.
 */
public final class ToolbarPresenterFactory implements d_2<ToolbarPresenter> {
  private final a_2<NavigationCallbacks> presenterProvider;

  private final a_2<ObvoRiaView> navigatorProvider;

  public ToolbarPresenterFactory(a_2<NavigationCallbacks> presenterProvider,
      a_2<ObvoRiaView> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static ToolbarPresenterFactory create(a_2<NavigationCallbacks> presenterProvider,
      a_2<ObvoRiaView> navigatorProvider) {
    return new ToolbarPresenterFactory(presenterProvider, navigatorProvider);
  }

  public static ToolbarPresenter newInstance(a_2<NavigationCallbacks> presenterProvider,
      a_2<ObvoRiaView> navigatorProvider) {
    // The navigation callbacks provider is passed as the presenter's listener.
    ToolbarPresenter instance = new ToolbarPresenter(presenterProvider.get());
    // The navigator field must be set before any click reaches the presenter.
    ToolbarPresenterMembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  @Override
  public ToolbarPresenter get() {
    return newInstance(presenterProvider, navigatorProvider);
  }
}
