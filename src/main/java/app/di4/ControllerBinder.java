/*
 * Declares one injection target, AuthFragment, for a component to fill in.
 */
package app.di4;

import com.selridex.app.controller.AuthFragment;

public interface ControllerBinder {
  void inject(AuthFragment AuthFragment);
}
