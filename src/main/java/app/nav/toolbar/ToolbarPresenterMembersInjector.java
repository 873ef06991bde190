package app.nav.toolbar;

import app.obvoria.ObvoRiaView;

import dagger.MembersInjector;

/**
 * Sets the package visible navigator field on a ToolbarPresenter.
 */
public final class ToolbarPresenterMembersInjector implements MembersInjector<ToolbarPresenter> {
  public static void injectNavigator(ToolbarPresenter instance, ObvoRiaView navigator) {
    instance.navigator = navigator;
  }
}
