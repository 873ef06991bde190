package app.solvatix.ui;

import app.util2.PasswordRules;
import v60.d_2;

/**
 * Creates a new SolvaTixController on every get() from PasswordRules.
 */
public final class SolvaTixControllerFactory implements d_2<SolvaTixController> {
  private final w70.a_2<PasswordRules> passwordRules;

  public SolvaTixControllerFactory(w70.a_2<PasswordRules> passwordRules) {
    this.passwordRules = passwordRules;
  }

  public static SolvaTixControllerFactory create(w70.a_2<PasswordRules> passwordRules) {
    return new SolvaTixControllerFactory(passwordRules);
  }

  public static SolvaTixController newInstance(w70.a_2<PasswordRules> passwordRules) {
    // The PasswordRules are resolved once per controller.
    return new SolvaTixController(passwordRules.get());
  }

  @Override
  public SolvaTixController get() {
    return newInstance(passwordRules);
  }
}
