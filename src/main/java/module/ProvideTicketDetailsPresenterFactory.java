/*
 * Dagger factory for TicketDetailsPresenter. Each get asks the stored provider for a
 * TicketDetailsPresenterImpl and passes it to TicketDetailsModule.provideTicketDetailsPresenter,
 * which returns that same object typed as the interface. The null check turns a null from the
 * module into a NullPointerException with a fixed message.
 */
package module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.inject.Provider;
import presenter2.TicketDetailsPresenter;
import presenter2.TicketDetailsPresenterImpl;

public final class ProvideTicketDetailsPresenterFactory implements Factory<TicketDetailsPresenter> {
  private final TicketDetailsModule module;
  private final Provider<TicketDetailsPresenterImpl> provider;

  public ProvideTicketDetailsPresenterFactory(TicketDetailsModule module, Provider<TicketDetailsPresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideTicketDetailsPresenterFactory create(TicketDetailsModule module,
      Provider<TicketDetailsPresenterImpl> provider) {
    return new ProvideTicketDetailsPresenterFactory(module, provider);
  }

  public static TicketDetailsPresenter proxyProvideTicketDetailsPresenter(TicketDetailsModule instance,
      Provider<TicketDetailsPresenterImpl> provider) {
    return provideTicketDetailsPresenter(instance, provider.get());
  }

  /**
   * The parameter named eligibilityPresenter is the TicketDetailsPresenterImpl taken from the
   * provider; the module binds it to the interface without wrapping it.
   */
  public static TicketDetailsPresenter provideTicketDetailsPresenter(TicketDetailsModule instance,
      TicketDetailsPresenterImpl eligibilityPresenter) {
    return Preconditions.checkNotNull(instance.provideTicketDetailsPresenter(eligibilityPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TicketDetailsPresenter get() {
    return proxyProvideTicketDetailsPresenter(module, provider);
  }
}
