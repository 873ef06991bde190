/*
 * Factory that turns a PasswordRules provider into a controller.
 */
package app.solvatix.ui;

import app.util2.PasswordRules;
import dagger.internal.Factory;

/**
 * Creates a new SolvaTixController on every get() from PasswordRules.
 */
public final class SolvaTixControllerFactory implements Factory<SolvaTixController> {
  /**
   * Read only inside newInstance, so the PasswordRules value is fetched anew each time a
   * controller is built.
   */
  private final javax.inject.Provider<PasswordRules> passwordRules;

  public SolvaTixControllerFactory(javax.inject.Provider<PasswordRules> passwordRules) {
    this.passwordRules = passwordRules;
  }

  public static SolvaTixControllerFactory create(javax.inject.Provider<PasswordRules> passwordRules) {
    return new SolvaTixControllerFactory(passwordRules);
  }

  public static SolvaTixController newInstance(javax.inject.Provider<PasswordRules> passwordRules) {
    // The controller's only constructor argument is the provided PasswordRules.
    return new SolvaTixController(passwordRules.get());
  }

  @Override
  public SolvaTixController get() {
    return newInstance(passwordRules);
  }
}
