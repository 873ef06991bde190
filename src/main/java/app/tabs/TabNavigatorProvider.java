/*
 * Factory that builds a new TabNavigator around the router from its provider each time get() is
 * called.
 */
package app.tabs;

import common.TabRouter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TabNavigatorProvider implements Factory<TabNavigator> {
  private final Provider<TabRouter> routerProvider;

  public TabNavigatorProvider(Provider<TabRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static TabNavigatorProvider create(Provider<TabRouter> routerProvider) {
    return new TabNavigatorProvider(routerProvider);
  }

  public static TabNavigator newInstance(Provider<TabRouter> routerProvider) {
    // The provider is asked for a router on every call, so each navigator receives whatever that
    // provider returns at that moment.
    return new TabNavigator(routerProvider.get());
  }

  @Override
  public TabNavigator get() {
    return newInstance(routerProvider);
  }
}
