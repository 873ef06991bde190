/*
 * Sets a ToolbarPresenter's navigator field after construction, for the factory.
 */
package app.nav.toolbar;

import app.obvoria.ObvoRiaView;


public final class ToolbarPresenterMembersInjector {
  public static void injectNavigator(ToolbarPresenter instance, ObvoRiaView navigator) {
    instance.navigator = navigator;
  }
}
