/*
 * Dependency-injection factory that creates a new SmartcardTicketScreen on each get(), taking its
 * navigator from the provider at call time; the provider's type is the ui package's
 * SmartcardTicketView, not this package's interface of the same name.
 */
package app.tickets.smartcard;

import app.tickets.smartcard.ui.SmartcardTicketView;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class SmartcardTicketScreenFactory implements Factory<SmartcardTicketScreen> {
  private final Provider<SmartcardTicketView> navigatorProvider;

  public SmartcardTicketScreenFactory(Provider<SmartcardTicketView> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static SmartcardTicketScreenFactory create(
      Provider<SmartcardTicketView> navigatorProvider) {
    return new SmartcardTicketScreenFactory(navigatorProvider);
  }

  public static SmartcardTicketScreen newInstance(Provider<SmartcardTicketView> navigator) {
    return new SmartcardTicketScreen(navigator.get());
  }

  @Override
  public SmartcardTicketScreen get() {
    return newInstance(navigatorProvider);
  }
}
