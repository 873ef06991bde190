package app.tabs;

import common.TabRouter;
import v60.d_2;
import app.inject.a_2;

/**
 * Creates a new TabNavigator on every get(); the navigators share no state with each other.
 */
public final class TabNavigatorProvider implements d_2<TabNavigator> {
  private final a_2<TabRouter> routerProvider;

  public TabNavigatorProvider(a_2<TabRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static TabNavigatorProvider create(a_2<TabRouter> routerProvider) {
    return new TabNavigatorProvider(routerProvider);
  }

  /**
   * The router is fetched from the provider once, at construction time.
   */
  public static TabNavigator newInstance(a_2<TabRouter> routerProvider) {
    return new TabNavigator(routerProvider.get());
  }

  @Override
  public TabNavigator get() {
    return newInstance(routerProvider);
  }
}
