package payment;

import com.selridex.app.persistence.PreferencesManager;
import s60.b_2;

public final class PaymentPresenterMembersInjector implements b_2<BasketPaymentRepository> {
  /**
   * Writes the field directly, so it must be accessible from this package and must not be final.
   */
  public static void injectPreferences(BasketPaymentRepository instance, PreferencesManager preferences) {
    instance.preferencesManager = preferences;
  }
}
