/*
 * Assigns the PreferencesManager directly into the repository's non-private mPreferencesManager
 * field after construction.
 */
package payment;

import com.selridex.app.persistence.PreferencesManager;

public final class PaymentPresenterMembersInjector {
  public static void injectPreferences(BasketPaymentRepository instance, PreferencesManager preferences) {
    instance.mPreferencesManager = preferences;
  }
}
