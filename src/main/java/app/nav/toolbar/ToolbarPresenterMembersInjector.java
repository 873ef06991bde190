package app.nav.toolbar;

import app.obvoria.ObvoRiaView;

import s60.b_2;

/**
 * Sets the package visible navigator field on a ToolbarPresenter.
 */
public final class ToolbarPresenterMembersInjector implements b_2<ToolbarPresenter> {
  public static void injectNavigator(ToolbarPresenter instance, ObvoRiaView navigator) {
    instance.navigator = navigator;
  }
}
